// Stands in for the Firebase Realtime Database (com.google.firebase:firebase-database, not
// served): one JSON-like tree in memory (maps, Long, Double, Boolean, String), shared by every
// FirebaseApp of the process, with the value and child listeners the app adds; events arrive on
// the main thread, as in the real SDK. There is no server: the backend replacement, in the same
// process, puts what it holds (e.g. a user's points under users/<uid>/points) in with setValueAt.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();
    static final Object lock = new Object();
    static final TreeMap<String, Object> root = new TreeMap<>();
    static final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) {
        FirebaseDatabase db = instances.get(app.getName());
        if (db == null) {
            db = new FirebaseDatabase();
            instances.put(app.getName(), db);
        }
        return db;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /**
     * Writes a value at a slash-separated path ("users/42/points"), as the server would; null
     * removes it. Maps become branches. The listeners concerned are told on the main thread.
     */
    public static void setValueAt(String path, Object value) {
        String[] keys = DatabaseReference.keys(DatabaseReference.normalize(path));
        synchronized (lock) {
            if (keys.length == 0) {
                root.clear();
                Object plain = plain(value);
                if (plain instanceof Map) {
                    root.putAll((Map<String, Object>) plain);
                }
            } else {
                Map<String, Object> node = root;
                for (int i = 0; i < keys.length - 1; i++) {
                    Object next = node.get(keys[i]);
                    if (!(next instanceof Map)) {
                        if (value == null) {
                            return;
                        }
                        next = new TreeMap<String, Object>();
                        node.put(keys[i], next);
                    }
                    node = (Map<String, Object>) next;
                }
                Object plain = plain(value);
                if (plain == null) {
                    node.remove(keys[keys.length - 1]);
                } else {
                    node.put(keys[keys.length - 1], plain);
                }
                prune(root, keys, 0);
            }
            for (Registration r : registrations) {
                r.changed();
            }
        }
    }

    /** Empties the tree and forgets every listener (a fresh install, e.g. between tests). */
    public static void reset() {
        synchronized (lock) {
            root.clear();
            registrations.clear();
        }
    }

    static Object valueAt(String[] keys) {
        Object node = root.isEmpty() ? null : root;
        for (String key : keys) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                copy.put((String) e.getKey(), copy(e.getValue()));
            }
            return copy;
        }
        return value;
    }

    static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    /** Numbers become Long or Double, maps branches; empty branches are no value. */
    private static Object plain(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> branch = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = plain(e.getValue());
                if (child != null) {
                    branch.put(String.valueOf(e.getKey()), child);
                }
            }
            return branch.isEmpty() ? null : branch;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        return value;
    }

    private static void prune(Map<String, Object> node, String[] keys, int i) {
        if (i >= keys.length - 1) {
            return;
        }
        Object child = node.get(keys[i]);
        if (child instanceof Map) {
            prune((Map<String, Object>) child, keys, i + 1);
            if (((Map<?, ?>) child).isEmpty()) {
                node.remove(keys[i]);
            }
        }
    }

    /** A listener added on a path, with what it was last told. */
    abstract static class Registration {
        final DatabaseReference ref;
        final Object listener;

        Registration(DatabaseReference ref, Object listener) {
            this.ref = ref;
            this.listener = listener;
        }

        abstract void changed();
    }
}
