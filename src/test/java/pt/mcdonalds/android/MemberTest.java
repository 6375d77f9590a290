package pt.mcdonalds.android;

import backend.State;

/** Base of the tests of the member's screens: a logged-in member (screens closed after each test and dialog taps: BackendTest). */
public abstract class MemberTest extends BackendTest {

    /** A member with points, logged in. */
    static State.Account loggedIn(String phone, int points) {
        return logIn(member(phone, points));
    }

    /** A member with points in the backend. */
    static State.Account member(String phone, int points) {
        State.Account a = backend.createAccount(phone, "secret12", "Rita Lopes");
        synchronized (backend.state()) {
            backend.state().addEntry(a, 1, points, null);
        }
        return a;
    }

    /** Stores the member's session the way LoginCallback does. */
    static State.Account logIn(State.Account a) {
        logIn(a.phone);
        return a;
    }
}
