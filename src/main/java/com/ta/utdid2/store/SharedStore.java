package com.ta.utdid2.store;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stores kept as JSON files in the app's files directory. A file may be written by another of the
 * app's processes (push runs in its own), so a store reads its file again once it has changed.
 */
public final class SharedStore {

    static final Object lock = new Object();
    private static final Map<String, EditorBuilder> stores = new HashMap<>();

    /**
     * One instance for each file.
     */
    public static EditorBuilder open(Context context, String name) {
        synchronized (lock) {
            File file = new File(context.getFilesDir(), name);
            EditorBuilder store = stores.get(file.getPath());
            if (store == null) {
                store = new EditorBuilder(file);
                stores.put(file.getPath(), store);
            }
            return store;
        }
    }

    public static final class EditorBuilder {
        final Map<String, Object> data = new HashMap<>();
        final Map<Store.OnChangeListener, Object> listeners = new WeakHashMap<>();
        private final File file;
        /**
         * The file's time stamp when data was last read from it or written to it.
         */
        private long syncedAt = -1;

        EditorBuilder(File file) {
            this.file = file;
        }

        /**
         * Null when the key holds no string.
         */
        public String getString(String key) {
            synchronized (lock) {
                reloadIfChanged();
                Object value = data.get(key);
                return value instanceof String ? (String) value : null;
            }
        }

        public Store.Editor edit() {
            synchronized (lock) {
                reloadIfChanged();
            }
            return new SharedEditor(this);
        }

        boolean persist() {
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(new JSONObject(data).toString().getBytes("UTF-8"));
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        /**
         * After a write: data and file agree, so the next read need not load the file.
         */
        EditorBuilder applyChanges(boolean synced) {
            syncedAt = synced ? file.lastModified() : -1;
            return this;
        }

        private void reloadIfChanged() {
            if (file.lastModified() == syncedAt) {
                return;
            }
            data.clear();
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                byte[] bytes = new byte[(int) file.length()];
                in.readFully(bytes);
                JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    data.put(key, json.get(key));
                }
            } catch (IOException | JSONException e) {
                // no file yet, or not readable: the store starts empty
            }
            syncedAt = file.lastModified();
        }
    }
}
