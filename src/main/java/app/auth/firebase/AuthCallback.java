/*
 * Single completion hook called once a Firebase sign-in succeeds.
 */
package app.auth.firebase;

public interface AuthCallback {

  void onComplete();
}
