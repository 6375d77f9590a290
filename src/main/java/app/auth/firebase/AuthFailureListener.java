package app.auth.firebase;

/**
 * Ignores the manager it is given. A failure never reaches the AuthCallback.
 */
public class AuthFailureListener implements c.c.a.a.n.b_2 {

  public AuthFailureListener(FirebaseAuthManager firebaseAuthManager) {}

  @Override
  public void a(final Exception e) {
    String message = "Firebase authentication has failed. " + e.getMessage();
  }
}
