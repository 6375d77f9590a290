package app.auth.firebase;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import c.c.a.a.k.c9;
import c.c.a.a.k.g7;
import c.c.a.a.k.ha;
import c.c.a.a.k.t8;
import c.c.a.a.n.i_2;
import c.c.a.a.n.m;
import c.c.b.d.f_2;
import c.c.b.d.l;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

import pt.mcdonalds.R;

/**
 * Remembers the listeners and entries it registers, so release() can detach them and reset the
 * database.
 */
public class FirebaseAuthManager {

  public c.c.b.d.d_2 database;

  public FirebaseApp app;

  public ArrayList<l> pendingListeners;
  public ArrayList<c.c.b.d.a_2> pendingEntries;

  public FirebaseAuth.d_2 authStateListener =
      new FirebaseAuth.d_2() {

        @Override
        public void a(FirebaseAuth auth) {
          c.c.b.c.b_2 user = auth.a();

          if (user != null) {
            String message = "Firebase user is logged in: " + ((g7) user).b.a_5;
          }
        }
      };

  /**
   * Registers a custom Firebase app that uses the configured database URL.
   *
   * @param application Application whose resources provide the database URL.
   */
  public static void initialize(final Application application) {
    FirebaseApp app = FirebaseApp.getInstance();

    if (app == null) {
      return;
    }

    c.c.b.b_2 options = app.c();
    String apiKey = options.b;
    String applicationId = options.a_5;
    String gcmSenderId = options.c_4;
    String storageBucket = options.d;
    String projectId = options.e;
    String name = options.f;

    options =
        new c.c.b.b_2(
            apiKey,
            applicationId,
            application.getResources().getString(R.string.firebase_database_url),
            storageBucket,
            projectId,
            name);

    // Registered under the name "[CUSTOM]", apart from the default app. getApp() still returns the
    // default instance.
    FirebaseApp.a(application, options, "[CUSTOM]");
  }

  /**
   * Returns the database, creating it on first use.
   *
   * @return Database.
   */
  public c.c.b.d.d_2 getDatabase() {
    // Created lazily. release() nulls it, so the next call builds a new one.
    if (database == null) {
      f_2 app = f_2.a(getApp());
      app.a();
      database = new c.c.b.d.d_2(app.c_4, c9.d);
    }

    return database;
  }

  public void signInWithToken(String token, Activity activity, final AuthCallback callback) {
    // An empty token or an already signed-in user makes this a no-op, and the callback is not
    // invoked.
    if (TextUtils.isEmpty(token) || isLoggedIn()) {
      return;
    }

    final FirebaseAuth auth = FirebaseAuth.getInstance(getApp());
    final c.c.a.a.n.d_2<c.c.b.c.a_2> task = auth.a(token);

    // The callback runs only on success. The failure listener never reaches it.
    task.a(activity, new AuthSuccessListener(this, callback));

    // Adds the failure listener to the task for the given activity.
    final AuthFailureListener failureListener = new AuthFailureListener(this);
    final m taskImpl = (m) task;
    final i_2 failureEntry = new i_2<>(c.c.a.a.n.f_2.a, failureListener);
    taskImpl.b.a(failureEntry);
    m.a_2.a(activity).a(failureEntry);
    taskImpl.d();

    // Removed again in release().
    auth.a(authStateListener);
  }

  public boolean isLoggedIn() {
    final FirebaseAuth auth = FirebaseAuth.getInstance(getApp());

    return auth.a() != null;
  }

  public void addListener(final c.c.b.d.d_2 databaseReference, final l listener) {
    if (pendingListeners == null) {
      pendingListeners = new ArrayList<>();
    }

    // A listener already in the list, by equals, is not registered twice. A null reference skips
    // registration, but the list is still created.
    if (databaseReference != null && !pendingListeners.contains(listener)) {
      pendingListeners.add(listener);
      databaseReference.b(
          new ha(databaseReference.a, listener, databaseReference.a()));
    }
  }

  public void removeListener(final c.c.b.d.d_2 databaseReference, final l listener) {
    // After release() the list is null, so removal does nothing.
    if (databaseReference != null && listener != null && pendingListeners != null) {
      pendingListeners.remove(listener);
      databaseReference.a(listener);
    }
  }

  public void addEntry(final c.c.b.d.d_2 databaseReference, final c.c.b.d.a_2 entry) {
    if (pendingEntries == null) {
      pendingEntries = new ArrayList<>();
    }

    if (databaseReference != null && !pendingEntries.contains(entry)) {
      pendingEntries.add(entry);
      databaseReference.b(
          new t8(databaseReference.a, entry, databaseReference.a()));
    }
  }

  public void removeEntry(final c.c.b.d.d_2 databaseReference, final c.c.b.d.a_2 entry) {
    if (databaseReference != null && entry != null && pendingEntries != null) {
      pendingEntries.remove(entry);
      databaseReference.a(entry);
    }
  }

  public String getCurrentUserId() {
    c.c.b.c.b_2 user = FirebaseAuth.getInstance(getApp()).a();

    // Returns null when no user is signed in.
    return isLoggedIn() && user != null ? ((g7) user).b.a_5 : null;
  }

  /**
   * Tracked listeners and entries are detached through getDatabase(), so they must have been added
   * on that same reference.
   */
  public void release() {
    if (pendingListeners != null) {
      for (final l listener : pendingListeners) {
        getDatabase().a(listener);
      }

      pendingListeners.clear();
      pendingListeners = null;
    }

    if (pendingEntries != null) {
      for (final c.c.b.d.a_2 entry : pendingEntries) {
        getDatabase().a(entry);
      }

      pendingEntries.clear();
      pendingEntries = null;
    }

    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(getApp());
    firebaseAuth.b();
    firebaseAuth.b(authStateListener);

    // Drops the database reference so it is recreated on next use.
    database = null;
  }

  /**
   * Cached after the first non-null result. If there is no default app it stays null and is looked
   * up again on the next call.
   */
  public final FirebaseApp getApp() {
    if (app == null) {
      app = FirebaseApp.getInstance();
    }

    return app;
  }
}
