package com.ta.utdid2.store;

/**
 * A store of typed values, changed through an Editor that applies its changes on commit.
 */
public interface Store {

    interface Editor {
        Editor putString(String key, String value);

        Editor putInt(String key, int value);

        Editor putLong(String key, long value);

        Editor putFloat(String key, float value);

        Editor putBoolean(String key, boolean value);

        Editor remove(String key);

        Editor clear();

        /**
         * True when the changes reached the file.
         */
        boolean commit();
    }

    interface OnChangeListener {
        void onChanged(SharedStore.EditorBuilder store, String key);
    }
}
