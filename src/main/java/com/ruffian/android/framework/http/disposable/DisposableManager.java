/*
 * Tracks running requests by tag, along with a set of tags that were cancelled. add() registers a
 * request and clears any earlier cancel mark for its tag. dispose() marks the tag and disposes its
 * request, and isDisposed() reports true both for a cancelled tag and for a tag with nothing
 * registered. The map and the set are guarded by this object's lock.
 */
package com.ruffian.android.framework.http.disposable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The running requests by tag. A tag once disposed stays disposed until a new request takes it.
 */
public class DisposableManager {
    private static final DisposableManager INSTANCE = new DisposableManager();

    private final Map<String, Disposable> disposables = new LinkedHashMap<>();
    private final Set<String> disposed = new HashSet<>();

    public static DisposableManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String tag, Disposable disposable) {
        disposed.remove(tag);
        disposables.put(tag, disposable);
    }

    public void dispose(String tag) {
        Disposable disposable;
        synchronized (this) {
            disposed.add(tag);
            disposable = disposables.remove(tag);
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public synchronized boolean isDisposed(String tag) {
        return disposed.contains(tag) || !disposables.containsKey(tag);
    }

    public void disposeAll() {
        ArrayList<String> tags;
        synchronized (this) {
            tags = new ArrayList<>(disposables.keySet());
        }
        for (String tag : tags) {
            dispose(tag);
        }
    }
}
