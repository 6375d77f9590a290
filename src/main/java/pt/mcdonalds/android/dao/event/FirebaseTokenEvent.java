/*
 * Event carrying a Firebase token or an error. Both paths record the caller's hash, so a receiver
 * can compare it with its own hash.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;

public class FirebaseTokenEvent extends BaseEvent {

    public String mFirebaseToken;
    public int mCallerHash;

    public FirebaseTokenEvent(String mFirebaseToken, int callerHash) {
        this.mFirebaseToken = mFirebaseToken;
        this.mCallerHash = callerHash;
    }

    /**
     * The token stays null on this path.
     */
    public FirebaseTokenEvent(McDonaldsResponseError error, int callerHash) {
        super(error);
        this.mCallerHash = callerHash;
    }

    public int getCallerHash() {
        return this.mCallerHash;
    }

    public String getToken() {
        return this.mFirebaseToken;
    }

    /**
     * Prints only the token and omits the caller hash and the error.
     */
    @Override
    public String toString() {
        return "firebaseToken = " + mFirebaseToken;
    }
}
