// Stand-in for Firebase Realtime Database (not served by any registry): one tree of values per process,
// shared by every reference, that stores what is set and tells the listeners on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    /**
     * The whole tree lives in memory only and is gone when the process ends, while Firebase keeps
     * it on its server.
     */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    /** A listener held with the path it listens at; value listeners may hear once only. */
    static final class Registration {
        final List<String> path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        final boolean once;

        Registration(List<String> path, ValueEventListener valueListener, ChildEventListener childListener, boolean once) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.once = once;
        }
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    synchronized void write(List<String> path, Object value) {
        List<Registration> related = new ArrayList<>();
        List<Object> before = new ArrayList<>();
        for (Registration registration : registrations) {
            if (related(registration.path, path)) {
                related.add(registration);
                before.add(read(registration.path));
            }
        }
        // Values other than maps are stored as given, so a bean stays a bean, while Firebase turns
        // beans into maps of their properties.
        root = replace(root, path, 0, copy(value));
        for (int i = 0; i < related.size(); i++) {
            Object after = read(related.get(i).path);
            if (!Objects.equals(before.get(i), after)) tell(related.get(i), before.get(i), after);
        }
    }

    synchronized void listen(Registration registration) {
        if (!registration.once) registrations.add(registration);
        tell(registration, null, read(registration.path));
    }

    private void tell(Registration registration, Object before, Object after) {
        if (registration.valueListener != null) {
            final DataSnapshot snapshot = new DataSnapshot(after);
            final ValueEventListener listener = registration.valueListener;
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            });
            return;
        }
        // Only added, changed and removed events are sent; onChildMoved and onCancelled never are,
        // unlike Firebase.
        Map<String, Object> old = children(before), now = children(after);
        String previous = null;
        for (Map.Entry<String, Object> child : now.entrySet()) {
            if (!old.containsKey(child.getKey())) postChild(registration.childListener, 0, child.getValue(), previous);
            else if (!child.getValue().equals(old.get(child.getKey())))
                postChild(registration.childListener, 1, child.getValue(), previous);
            previous = child.getKey();
        }
        for (Map.Entry<String, Object> child : old.entrySet()) {
            if (!now.containsKey(child.getKey())) postChild(registration.childListener, 2, child.getValue(), null);
        }
    }

    private void postChild(final ChildEventListener listener, final int event, Object value, final String previousKey) {
        final DataSnapshot snapshot = new DataSnapshot(value);
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (event == 0) listener.onChildAdded(snapshot, previousKey);
                else if (event == 1) listener.onChildChanged(snapshot, previousKey);
                else listener.onChildRemoved(snapshot);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : new TreeMap<String, Object>();
    }

    private static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    private static Object replace(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) return value;
        Map<String, Object> map = new TreeMap<>(children(node));
        Object child = replace(map.get(path.get(depth)), path, depth + 1, value);
        if (child == null) map.remove(path.get(depth));
        else map.put(path.get(depth), child);
        return map.isEmpty() ? null : map;
    }

    /** Maps are copied deeply so that no caller holds the stored tree; leaves are kept as given. */
    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        // Children come in plain string order of their keys, while Firebase puts keys that are
        // integers first, in numeric order.
        Map<String, Object> map = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) map.put(String.valueOf(entry.getKey()), child);
        }
        return map.isEmpty() ? null : map;
    }
}
