/*
 * Keeps strings in memory in an LruCache that is sized by the length of each value. Both set
 * methods ignore an empty key or value. remove gives back the value it dropped.
 */
package com.mobile.mbank.h5service.provider;

import android.text.TextUtils;
import android.util.LruCache;

import com.alipay.mobile.nebula.provider.H5CacheProvider;

public class H5CacheProviderImpl implements H5CacheProvider {
    private static final String TAG = "H5CacheProviderImpl";
    /**
     * The limit is 2 * 1048576 = 2,097,152 size units. sizeOf counts only value characters, so
     * about two million characters of values fit before the least recently used entries are
     * evicted. Keys are not counted.
     */
    private LruCache<String, String> mCache = new LruCache<String, String>(2 * 1048576) {

        @Override
        protected int sizeOf(String key, String value) {
            // An empty value counts as zero, though set never stores one.
            return !TextUtils.isEmpty(value) ? value.length() : 0;
        }

        @Override
        protected void entryRemoved(boolean evicted, String key, String oldValue, String newValue) {
            super.entryRemoved(evicted, key, oldValue, newValue);
        }
    };

    @Override
    public void set(String key, String value, boolean cacheMemory) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        // When cacheMemory is false, nothing is stored.
        if (cacheMemory) {
            set(key, value);
        }
    }
    

    @Override
    public void set(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        mCache.put(key, value);        
    }
    
    @Override
    public String get(String key) {
        return mCache.get(key);
    }

    
    @Override
    public String remove(String key){
        // An empty key returns "". A key that is not in the cache returns null from get.
        String url = "";
        if (!TextUtils.isEmpty(key)) {
            url = mCache.get(key);
            mCache.remove(key);
        }
        return url;
    }
    
    
    @Override
    public boolean has(String key) {
        // The get call also marks the entry as recently used.
        return mCache.get(key) != null;
    }

}
