/*
 * Failure listener that FirebaseAuthManager.signInWithToken attaches to the custom-token sign-in
 * task.
 */
package app.auth.firebase;

import com.google.android.gms.tasks.OnFailureListener;

public class AuthFailureListener implements OnFailureListener {

  public AuthFailureListener(FirebaseAuthManager firebaseAuthManager) {}

  @Override
  public void onFailure(final Exception e) {
  }
}
