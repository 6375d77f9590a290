package app.auth.firebase;

/**
 * Forwards only success. A null callback makes success a no-op.
 */
public class AuthSuccessListener implements c.c.a.a.n.c_2<c.c.b.c.a_2> {

  public final AuthCallback callback;

  public AuthSuccessListener(final FirebaseAuthManager firebaseAuthManager, final AuthCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(final c.c.b.c.a_2 authResult) {
    if (callback != null) {
      callback.onComplete();
    }
  }
}
