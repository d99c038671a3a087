// Stand-in for mPaaS's APSharedPreferences (storage): a preferences file whose puts are written on commit.
package com.alipay.android.phone.mobilesdk.storage.sp;

import android.content.SharedPreferences;

public class APSharedPreferences {

    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    APSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public APSharedPreferences putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public boolean commit() {
        return editor.commit();
    }
}
