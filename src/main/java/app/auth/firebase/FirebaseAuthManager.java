/*
 * Wraps Firebase authentication and the realtime database around a second app registered as
 * "[CUSTOM]". initialize copies the default app's options, adds the database URL from resources
 * and registers that app. getApp then resolves it lazily, falling back to the default app until it
 * exists. signInWithToken signs in with a custom token only when nobody is signed in. addListener
 * and addEntry track database listeners, so release can detach them, sign out and drop the cached
 * reference.
 */
package app.auth.firebase;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import pt.mcdonalds.R;

public class FirebaseAuthManager {

  /**
   * Cached root reference from getDatabase; release sets it back to null.
   */
  public DatabaseReference database;

  /**
   * Set only once the "[CUSTOM]" lookup in getApp succeeds.
   */
  public FirebaseApp app;

  /**
   * Created on the first add call and set back to null by release.
   */
  public ArrayList<ValueEventListener> pendingListeners;
  public ArrayList<ChildEventListener> pendingEntries;

  /**
   * Registered on each sign-in attempt and removed by release; it reacts only when a current user
   * exists.
   */
  public FirebaseAuth.AuthStateListener authStateListener =
      new FirebaseAuth.AuthStateListener() {

        @Override
        public void onAuthStateChanged(FirebaseAuth auth) {
          FirebaseUser user = auth.getCurrentUser();

          if (user != null) {
            String message = "Firebase user is logged in: " + user.getUid();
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

    // Every option is copied from the default app except the database URL.
    FirebaseOptions options = app.getOptions();
    String apiKey = options.getApiKey();
    String applicationId = options.getApplicationId();
    String gcmSenderId = options.getGcmSenderId();
    String storageBucket = options.getStorageBucket();
    String projectId = options.getProjectId();

    options =
        new FirebaseOptions.Builder()
            .setApiKey(apiKey)
            .setApplicationId(applicationId)
            .setDatabaseUrl(application.getResources().getString(R.string.firebase_database_url))
            .setGcmSenderId(gcmSenderId)
            .setStorageBucket(storageBucket)
            .setProjectId(projectId)
            .build();

    // Registered under the name "[CUSTOM]", apart from the default app. getApp() returns this
    // instance once it exists.
    FirebaseApp.initializeApp(application, options, "[CUSTOM]");
  }

  /**
   * Returns the database, creating it on first use.
   *
   * @return Database.
   */
  public DatabaseReference getDatabase() {
    if (database == null) {
      // If called before initialize, this caches the default app's database until release clears
      // it.
      database = FirebaseDatabase.getInstance(getApp()).getReference();
    }

    return database;
  }

  public void signInWithToken(String token, Activity activity, final AuthCallback callback) {
    // An empty token or an existing session returns without calling the callback.
    if (TextUtils.isEmpty(token) || isLoggedIn()) {
      return;
    }

    final FirebaseAuth auth = FirebaseAuth.getInstance(getApp());
    final Task<AuthResult> task = auth.signInWithCustomToken(token);

    // Activity-scoped listeners are dropped when the activity stops, so a result arriving later
    // reaches neither listener.
    task.addOnSuccessListener(activity, new AuthSuccessListener(this, callback));

    // Adds the failure listener to the task for the given activity.
    final AuthFailureListener failureListener = new AuthFailureListener(this);
    task.addOnFailureListener(activity, failureListener);

    auth.addAuthStateListener(authStateListener);
  }

  public boolean isLoggedIn() {
    final FirebaseAuth auth = FirebaseAuth.getInstance(getApp());

    return auth.getCurrentUser() != null;
  }

  public void addListener(final DatabaseReference databaseReference, final ValueEventListener listener) {
    if (pendingListeners == null) {
      pendingListeners = new ArrayList<>();
    }

    // The same listener is never registered twice; with a null reference nothing is tracked or
    // attached.
    if (databaseReference != null && !pendingListeners.contains(listener)) {
      pendingListeners.add(listener);
      databaseReference.addValueEventListener(listener);
    }
  }

  public void removeListener(final DatabaseReference databaseReference, final ValueEventListener listener) {
    // Removal needs the list, so it does nothing until addListener has run at least once.
    if (databaseReference != null && listener != null && pendingListeners != null) {
      pendingListeners.remove(listener);
      databaseReference.removeEventListener(listener);
    }
  }

  public void addEntry(final DatabaseReference databaseReference, final ChildEventListener entry) {
    if (pendingEntries == null) {
      pendingEntries = new ArrayList<>();
    }

    if (databaseReference != null && !pendingEntries.contains(entry)) {
      pendingEntries.add(entry);
      databaseReference.addChildEventListener(entry);
    }
  }

  public void removeEntry(final DatabaseReference databaseReference, final ChildEventListener entry) {
    if (databaseReference != null && entry != null && pendingEntries != null) {
      pendingEntries.remove(entry);
      databaseReference.removeEventListener(entry);
    }
  }

  public String getCurrentUserId() {
    FirebaseUser user = FirebaseAuth.getInstance(getApp()).getCurrentUser();

    // Returns null whenever no user is signed in to the app from getApp.
    return isLoggedIn() && user != null ? user.getUid() : null;
  }

  /**
   * getDatabase runs inside the loops before database is cleared, so the reference is still cached
   * there.
   */
  public void release() {
    if (pendingListeners != null) {
      for (final ValueEventListener listener : pendingListeners) {
        getDatabase().removeEventListener(listener);
      }

      pendingListeners.clear();
      pendingListeners = null;
    }

    if (pendingEntries != null) {
      for (final ChildEventListener entry : pendingEntries) {
        getDatabase().removeEventListener(entry);
      }

      pendingEntries.clear();
      pendingEntries = null;
    }

    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(getApp());
    firebaseAuth.signOut();
    firebaseAuth.removeAuthStateListener(authStateListener);

    // Drops the database reference so it is recreated on next use.
    database = null;
  }

  public void signOut() {
    // Signing out also detaches every tracked database listener.
    release();
  }

  /**
   * Returns the "[CUSTOM]" app registered by initialize(), cached after the first lookup. Until it
   * is registered, the default app is returned without being cached.
   */
  public final FirebaseApp getApp() {
    if (app == null) {
      try {
        app = FirebaseApp.getInstance("[CUSTOM]");
      } catch (IllegalStateException e) {
        return FirebaseApp.getInstance();
      }
    }

    return app;
  }
}
