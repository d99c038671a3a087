/*
 * Buffers typed writes, removals and a clear request, then applies them in one batch to the owning
 * EditorBuilder's data map on commit. Each put, remove or clear only records into this editor's
 * own fields under its monitor, and nothing reaches the owner's data until commit. Commit takes
 * SharedStore.lock and then the editor's lock. It applies the clear first and then the buffered
 * entries, persists, and calls change listeners only after both locks are released.
 */
package com.ta.utdid2.store;

import com.ta.utdid2.store.SharedStore.EditorBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SharedEditor implements Store.Editor {
    final EditorBuilder owner;
    private final Map<String, Object> values;
    /**
     * Set by clear() and consumed by the next commit, so a clear lands before the buffered puts of
     * the same batch.
     */
    private boolean pendingClear;

    public SharedEditor(EditorBuilder owner) {
        this.owner = owner;
        this.values = new HashMap();
        this.pendingClear = false;
    }

    @Override
    public final Store.Editor putString(String key, String value) {
        synchronized (this) {
            this.values.put(key, value);
            return this;
        }
    }

    @Override
    public final Store.Editor putInt(String key, int value) {
        synchronized (this) {
            this.values.put(key, value);
            return this;
        }
    }

    @Override
    public final Store.Editor putLong(String key, long value) {
        synchronized (this) {
            this.values.put(key, value);
            return this;
        }
    }

    @Override
    public final Store.Editor putFloat(String key, float value) {
        synchronized (this) {
            this.values.put(key, value);
            return this;
        }
    }

    @Override
    public final Store.Editor putBoolean(String key, boolean value) {
        synchronized (this) {
            this.values.put(key, value);
            return this;
        }
    }

    @Override
    public final Store.Editor remove(String key) {
        synchronized (this) {
            // the editor itself marks a key for removal on commit
            this.values.put(key, this);
            return this;
        }
    }

    @Override
    public final Store.Editor clear() {
        synchronized (this) {
            this.pendingClear = true;
            return this;
        }
    }

    @Override
    public final boolean commit() {
        boolean persisted = false;
        boolean hasListeners;
        Set<Store.OnChangeListener> listenerSet = null;
        List<String> modifiedKeys = null;
        // Locks are always taken in the order SharedStore.lock then this editor, and this is the
        // order any other code holding both would have to follow.
        synchronized (SharedStore.lock) {
            if (this.owner.listeners.size() > 0) {
                hasListeners = true;
            } else {
                hasListeners = false;
            }
            if (hasListeners) {
                modifiedKeys = new ArrayList();
                // The listeners are copied into a snapshot so the callbacks made after the lock is
                // released iterate a set that later registrations cannot change.
                listenerSet = new HashSet(this.owner.listeners.keySet());
            }
            synchronized (this) {
                // Because the clear runs first, clear() followed by putInt("a", 1) leaves only "a"
                // in the data.
                if (this.pendingClear) {
                    this.owner.data.clear();
                    this.pendingClear = false;
                }
                for (Map.Entry<String, Object> entry : this.values.entrySet()) {
                    String k = entry.getKey();
                    Object v = entry.getValue();
                    // The identity check against this editor picks out the removal marker stored
                    // by remove(). Any other value, including null, goes through put.
                    if (v == this) {
                        this.owner.data.remove(k);
                    } else {
                        this.owner.data.put(k, v);
                    }
                    if (hasListeners) {
                        modifiedKeys.add(k);
                    }
                }
                // Emptying the buffer lets the editor be reused. A second commit with no new edits
                // writes nothing new but still calls persist.
                this.values.clear();
            }
            // applyChanges runs only when persist succeeds, and that same flag is what commit
            // returns.
            persisted = this.owner.persist();
            if (persisted) {
                this.owner.applyChanges(true);
            }
        }
        if (hasListeners) {
            // Keys are reported in the reverse of the map's iteration order, and removed keys
            // notify just like written ones. Because the calls happen outside both locks, a
            // listener can edit and commit again without waiting on this thread.
            for (int i = modifiedKeys.size() - 1; i >= 0; i--) {
                String modifiedKey = modifiedKeys.get(i);
                for (Store.OnChangeListener listener : listenerSet) {
                    if (listener != null) {
                        listener.onChanged(this.owner, modifiedKey);
                    }
                }
            }
        }
        return persisted;
    }
}
