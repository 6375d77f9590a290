// Stands in for the Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a
// path in the in-memory tree, where value and child listeners are added and removed.
package com.google.firebase.database;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        String child = normalize(pathString);
        if (child.isEmpty()) {
            throw new IllegalArgumentException("Invalid path: " + pathString);
        }
        return new DatabaseReference(path.isEmpty() ? child : path + "/" + child);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** The listener hears the value now and after each change, on the main thread. */
    public void addValueEventListener(ValueEventListener listener) {
        // This method and addChildEventListener return void, whereas the real methods return the
        // listener they were given.
        add(new ValueRegistration(this, listener));
    }

    /** The listener hears each child now (as added) and each later addition, change and removal. */
    public void addChildEventListener(ChildEventListener listener) {
        add(new ChildRegistration(this, listener));
    }

    private static void add(FirebaseDatabase.Registration r) {
        synchronized (FirebaseDatabase.lock) {
            FirebaseDatabase.registrations.add(r);
            r.changed();
        }
    }

    public void removeEventListener(ValueEventListener listener) {
        remove(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        remove(listener);
    }

    private void remove(Object listener) {
        synchronized (FirebaseDatabase.lock) {
            for (Iterator<FirebaseDatabase.Registration> it = FirebaseDatabase.registrations.iterator(); it.hasNext(); ) {
                FirebaseDatabase.Registration r = it.next();
                if (r.listener == listener && r.ref.path.equals(path)) {
                    it.remove();
                }
            }
        }
    }

    private static Map<String, Object> children(String path) {
        Map<String, Object> children = new LinkedHashMap<>();
        Object value = FirebaseDatabase.valueAt(keys(path));
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.put((String) e.getKey(), FirebaseDatabase.copy(e.getValue()));
            }
        }
        return children;
    }

    /** Added, changed and removed children, in key order, each added one after its predecessor. */
    private static void tell(ChildEventListener listener, Map<String, Object> before, Map<String, Object> now) {
        for (Map.Entry<String, Object> e : before.entrySet()) {
            if (!now.containsKey(e.getKey())) {
                listener.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : now.entrySet()) {
            if (!before.containsKey(e.getKey())) {
                listener.onChildAdded(new DataSnapshot(e.getKey(), e.getValue()), previous);
            } else if (!Objects.equals(before.get(e.getKey()), e.getValue())) {
                listener.onChildChanged(new DataSnapshot(e.getKey(), e.getValue()), previous);
            }
            previous = e.getKey();
        }
    }

    private static boolean isRegistered(FirebaseDatabase.Registration r) {
        synchronized (FirebaseDatabase.lock) {
            return FirebaseDatabase.registrations.contains(r);
        }
    }

    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String key : (path == null ? "" : path).split("/")) {
            if (!key.isEmpty()) {
                if (key.matches(".*[.#$\\[\\]].*")) {
                    throw new DatabaseException("Invalid Firebase Database path: " + path);
                }
                sb.append(sb.length() == 0 ? "" : "/").append(key);
            }
        }
        return sb.toString();
    }

    static String[] keys(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    static final class ValueRegistration extends FirebaseDatabase.Registration {
        private Object last = new Object();

        ValueRegistration(DatabaseReference ref, ValueEventListener listener) {
            super(ref, listener);
        }

        @Override
        void changed() {
            final Object now = FirebaseDatabase.copy(FirebaseDatabase.valueAt(keys(ref.path)));
            if (Objects.equals(now, last)) {
                return;
            }
            last = now;
            FirebaseDatabase.post(new Runnable() {
                @Override
                public void run() {
                    if (isRegistered(ValueRegistration.this)) {
                        ((ValueEventListener) listener).onDataChange(new DataSnapshot(ref.getKey(), now));
                    }
                }
            });
        }
    }

    static final class ChildRegistration extends FirebaseDatabase.Registration {
        private Map<String, Object> last = new LinkedHashMap<>();

        ChildRegistration(DatabaseReference ref, ChildEventListener listener) {
            super(ref, listener);
        }

        @Override
        void changed() {
            final Map<String, Object> before = last;
            final Map<String, Object> now = children(ref.path);
            if (now.equals(before)) {
                return;
            }
            last = now;
            FirebaseDatabase.post(new Runnable() {
                @Override
                public void run() {
                    if (isRegistered(ChildRegistration.this)) {
                        tell((ChildEventListener) listener, before, now);
                    }
                }
            });
        }
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
