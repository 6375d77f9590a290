/*
 * Success listener for the custom-token sign-in task; it forwards success to an optional
 * AuthCallback.
 */
package app.auth.firebase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

public class AuthSuccessListener implements OnSuccessListener<AuthResult> {

  public final AuthCallback callback;

  public AuthSuccessListener(final FirebaseAuthManager firebaseAuthManager, final AuthCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(final AuthResult authResult) {
    // A null callback is allowed, in which case success is not reported further.
    if (callback != null) {
      callback.onComplete();
    }
  }
}
