package com.ta.utdid2.device;

import android.content.Context;
import android.util.Base64;

import com.ta.utdid2.common.utils.StringUtils;
import com.ta.utdid2.store.SharedStore;

import java.security.SecureRandom;

/**
 * Keeps the device id in the store file "utdid"; the id is made on the first load.
 */
public class UtdidStorage {

    static final String STORE = "utdid";
    static final String KEY_UTDID = "utdid";

    public static synchronized UtdidInfo loadInfo(Context context) {
        SharedStore.EditorBuilder store = SharedStore.open(context, STORE);
        String utdid = store.getString(KEY_UTDID);
        if (StringUtils.isEmpty(utdid)) {
            // 18 random bytes give the 24 characters of an id.
            byte[] bytes = new byte[18];
            new SecureRandom().nextBytes(bytes);
            utdid = Base64.encodeToString(bytes, Base64.NO_WRAP);
            store.edit().putString(KEY_UTDID, utdid).commit();
        }
        return new UtdidInfo(utdid);
    }
}
