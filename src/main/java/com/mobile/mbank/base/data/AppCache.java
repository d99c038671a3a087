/*
 * Holds process-wide runtime state in one lazily created singleton: a size-bounded LRU of strings
 * used to pass data between native code and H5 pages, an unbounded map for arbitrary objects, the
 * logged-in user, session and token strings, and a weak reference to the latest H5BridgeContext.
 * The putCache and getCache pairs write to and read from the object map, and can also go through
 * AppDatabaseManager's key/value table. The Native2H5 and H5…2Native helpers wrap a value as a
 * JSON object with "key" and "data" fields on write and unwrap "data" on read. setLoginStatus
 * restores the user from SharedPreferenceUtil, and logoout clears it.
 */
package com.mobile.mbank.base.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.mobile.mbank.base.model.UserBean;
import com.mobile.mbank.base.utils.SharedPreferenceUtil;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.HashMap;

/**
 *
 * @description : app运行期间的缓存数据
 *
 */
public class AppCache {
    private static final String TAG = "AppCache";
    /**
     * Capacity of h5CacheMap. Because sizeOf counts String.length(), the limit is 5 * 1024 * 1024
     * = 5,242,880 characters, not bytes.
     */
    private static final int MAX_CACHE_SIZE = 5 * 1024 * 1024;// 5m

    /**
     * volatile, so the double-checked locking in getInstance never hands out a reference before
     * the constructor has finished.
     */
    private static volatile AppCache instance = null;
    // 存放网络请求时返回的结果缓存数据
    private LruCache<String, String> h5CacheMap;
    // 存放固定数据
    private HashMap<String, Object> fixedCacheMap;
    /**
     * Held weakly so this long-lived singleton does not keep a bridge context alive.
     * getH5BridgeContext can return null once it has been collected.
     */
    private WeakReference<H5BridgeContext> h5BridgeContextWeakReference;
    private String MPSImageUrl;// MPS图片地址缓存
    private String PBImageUrl;
    private volatile UserBean userBean;
    private String sessionID;

    private Boolean guideHome = null;
    /**
     * Starts as "" rather than null, so checkShengTongYiToken and checkShiToken return false until
     * a token is set.
     */
    private String shengTongYiTong = "";
    private String shiToken = "";
    private String smartServiceFlag;
    /**
     * null means "not loaded yet". getChinaLifeState fills it from preferences on first use.
     */
    private String chinaLifeState;
    private String myServiceFlag;

    private AppCache() {
        // Once the summed weights pass MAX_CACHE_SIZE, LruCache evicts the least recently used
        // entries. For example, a 1,000-character JSON string uses 1,000 units of the 5,242,880
        // budget.
        h5CacheMap = new LruCache<String, String>(MAX_CACHE_SIZE) {
            @Override
            protected int sizeOf(String key, String value) {
                // Empty values weigh 0. setH5MemoryCache never stores an empty value, so in
                // practice every entry weighs its full length.
                return TextUtils.isEmpty(value) ? 0 : value.length();
            }
        };

        // Plain HashMap with no size limit. Entries stay until they are overwritten under the same
        // key.
        fixedCacheMap = new HashMap<String, Object>();
    }

    public String getShengTongYiTong() {
        return shengTongYiTong;
    }

    public void setShengTongYiTong(String shengTongYiTong) {
        this.shengTongYiTong = shengTongYiTong;
    }

    /**
     * 是否存在shengTongYiTong
     *
     * @return
     */
    public boolean checkShengTongYiToken() {
        return !TextUtils.isEmpty(shengTongYiTong);
    }


    /**
     * 获取shiToken
     *
     * @return
     */
    public String getShiToken() {
        return shiToken;
    }

    /**
     * 存储shiToken
     * @param shiToken
     */
    public void setShiToken(String shiToken) {
        this.shiToken = shiToken;
    }

    /**
     * 是否存在shiToken
     *
     * @return
     */
    public boolean checkShiToken() {
        return !TextUtils.isEmpty(shiToken);
    }

    /**
     * Double-checked locking: the unsynchronized first check avoids taking the lock once the
     * instance exists, and the second check inside the lock stops two threads from each creating
     * one.
     */
    public static AppCache getInstance() {
        if (instance == null) {
            synchronized (AppCache.class) {
                if (instance == null) {
                    instance = new AppCache();
                }
            }
        }
        return instance;
    }

    /**
     * Writes the preference copy before the field. logoout passes null here, so the stored user
     * and the in-memory user are both replaced.
     */
    public void setUserBean(Context context, UserBean user) {
        SharedPreferenceUtil.getInstance(context).putObject("userBean", user);
        userBean = user;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    /**
     * Resets only the user, the session ID and the two tokens. The image URLs, chinaLifeState and
     * both caches are left as they are.
     */
    public void logoout(Context context) {
        setUserBean(context, null);
        setSessionID("");
        setShengTongYiTong("");
        setShiToken("");
    }

    /**
     * 设置登陆状态
     */
    public void setLoginStatus(Context context) {
        // Reloads the user saved by setUserBean, so isLogin reflects the stored user after a
        // process restart.
        userBean = SharedPreferenceUtil.getInstance(context).getObject("userBean", UserBean.class);
    }

    /**
     * 获取登陆信息
     *
     * @return
     */
    public boolean isLogin() {
        return userBean != null;
    }

    /**
     * h5接口缓存，但是有大小限制
     */
    public void setH5MemoryCache(String key, String value) {
        // An empty or null key is ignored. An empty value removes the entry instead of storing it,
        // so a stored value is never empty.
        if (!TextUtils.isEmpty(key) && h5CacheMap != null) {
            if (TextUtils.isEmpty(value)) {
                h5CacheMap.remove(key);
            } else {
                h5CacheMap.put(key, value);
            }
        }
    }

    /**
     * 获取缓存数据
     */
    public String getH5MemoryCache(String key) {
        // Returns null for an empty key as well as for a miss or an evicted entry.
        return !TextUtils.isEmpty(key) && h5CacheMap != null ? h5CacheMap.get(key) : null;
    }

    /**
     * native对象给h5的赋值方法
     */
    public <T> void setNative2H5MemoryCache(String key, T t) {
        // Wraps the value as {"key": key, "data": t}. For example, key "a" with t = 5 stores
        // {"key":"a","data":5}, and getH5MemoryCache2Native("a") returns "5".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("key", key);
        jsonObject.put("data", t);
        setH5MemoryCache(key, jsonObject.toJSONString());
    }

    /**
     * h5给native对象赋值方法
     *
     * @param key
     * @return
     */
    public String getH5MemoryCache2Native(String key) {
        String memory = null;
        // 检查内存中的缓存
        if (getH5MemoryCache(key) != null) {
            JSONObject jsonObject = JSON.parseObject(getH5MemoryCache(key));
            if (jsonObject != null) {
                Object dataJson = jsonObject.get("data");
                // The "data" field is serialized back to JSON text, so a string value comes back
                // with its JSON quotes.
                memory = JSON.toJSONString(dataJson);
            }
        }
        return memory;
    }

    /**
     * h5给native对象赋值方法
     *
     * @param key
     * @param clazz
     * @return
     */
    public <T> T getH5MemoryCache2Native(String key, Class<T> clazz) {
        // Reads the unwrapped "data" JSON and parses it into clazz. Returns null when the key is
        // missing.
        return getH5MemoryCache2Native(key) == null ? null : (JSON.parseObject(getH5MemoryCache2Native(key), clazz));
    }

    /**
     * 保存数据到内存
     *
     * @param key
     * @param value
     * @param isSaveDatabase
     */
    public void putCache(String key, String value, boolean isSaveDatabase) {
        // The value always goes into the memory map. The database write happens only when
        // isSaveDatabase is true, and a SQLException there is printed and swallowed while the
        // memory copy stays.
        if (!TextUtils.isEmpty(key)) {
            putObject(key, value);

            if (isSaveDatabase) {
                try {
                    putStorageData(key, value);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存数据到内存
     *
     * @param key
     * @param value
     * @param isSaveDatabase
     */
    public void putCache(String key, Object value, boolean isSaveDatabase) {
        if (!TextUtils.isEmpty(key)) {
            putObject(key, value);

            if (isSaveDatabase) {
                try {
                    // A null value is written as "". AppDatabaseManager.saveData then deletes any
                    // existing row for the key, or writes nothing if there is none.
                    if (value == null) {
                        putStorageData(key, "");
                    } else {
                        // This overload is chosen when the argument's static type is not String.
                        // Non-null values are stored as fastjson JSON text, which getCache(key,
                        // clazz, true) later parses back.
                        String jsonData = JSONObject.toJSONString(value);
                        putStorageData(key, jsonData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * 获取缓存数据
     *
     * @param key
     * @param isReadDatabase
     * @return
     */
    public String getCache(String key, boolean isReadDatabase) {
        String memory = null;
        // 检查内存中的缓存
        if (!TextUtils.isEmpty(key)) {
            // The database is consulted only when the map holds nothing (or null) for the key. A
            // value read from the database is not copied into memory by this overload.
            Object objectCache = getObject(key);
            memory = (String) objectCache;

            // 检查数据库的缓存
            if (objectCache == null && isReadDatabase) {
                try {
                    memory = getStorageData(key);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

        return memory;
    }

    /**
     * 获取缓存数据
     *
     * @param key
     * @param clazz
     * @param isReadDatabase
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T> T getCache(String key, Class<T> clazz, boolean isReadDatabase) {
        T t = null;
        // 检查内存中的缓存
        if (!TextUtils.isEmpty(key)) {
            Object objectCache = getObject(key);

            //内存有数据
            if (objectCache != null && clazz != null && objectCache.getClass() == clazz) {
                t = (T) objectCache;
            }

            // 检查数据库的缓存
            if (objectCache == null && isReadDatabase) {
                try {
                    String memory = getStorageData(key);

                    //内存没数据，db有数据
                    if (!TextUtils.isEmpty(memory)) {
                        // A database hit is parsed from JSON into clazz and put in the memory map,
                        // so the next call for this key skips the database.
                        t = JSONObject.parseObject(memory, clazz);
                        putObject(key, t);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return t;
    }

    /**
     * 保存数据到磁盘
     *
     * @param key
     * @param data
     * @throws SQLException
     */
    public void putStorageData(String key, String data) throws SQLException {
        if (!TextUtils.isEmpty(key)) {
            // An empty key is ignored. Otherwise the value is handed to the AppDatabaseManager
            // singleton, which Base64-encodes it and inserts, updates or deletes the row.
            AppDatabaseManager.getInstance().saveData(key, data);
        }
    }

    /**
     * 从磁盘中获取缓存数据
     *
     * @param key
     * @return
     * @throws SQLException
     */
    public String getStorageData(String key) throws SQLException {
        String data = null;
        if (!TextUtils.isEmpty(key)) {
            // Returns null for an empty key or when no row exists.
            data = AppDatabaseManager.getInstance().getData(key);
        }
        return data;
    }

    /**
     * native对象给h5的赋值方法
     */
    public <T> void setNative2H5StorageCache(String key, T t) {
        try {
            // Uses the same {"key", "data"} envelope as setNative2H5MemoryCache, but the envelope
            // is written to the database instead of the LRU. Failures are only logged.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key", key);
            jsonObject.put("data", t);
            putStorageData(key, jsonObject.toJSONString());
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, "setNative2H5StorageCache has error");
        }
    }

    /**
     * h5给native对象赋值方法
     *
     * @param key
     * @return
     */
    public String getH5StorageCache2Native(String key) {
        String storage = null;
        // 检查磁盘中的缓存
        try {
            if (getStorageData(key) != null) {
                JSONObject jsonObject = JSON.parseObject(getStorageData(key));
                // Unwraps "data" the same way as getH5MemoryCache2Native. A missing row or a
                // SQLException gives null.
                if (jsonObject != null) {
                    Object dataJson = jsonObject.get("data");
                    storage = JSON.toJSONString(dataJson);
                }
            }
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, "getH5StorageCache2Native has error");
        }
        return storage;
    }


    /**
     * 保存H5BridgeContext（弱引用）
     *
     * @param h5BridgeContext
     */
    public void setH5BridgeContext(H5BridgeContext h5BridgeContext) {
        // A null argument keeps the previous reference. Otherwise the old reference is cleared
        // before the new one is stored.
        if (h5BridgeContext != null) {
            if (h5BridgeContextWeakReference != null) {
                h5BridgeContextWeakReference.clear();
                h5BridgeContextWeakReference = null;
            }
            h5BridgeContextWeakReference = new WeakReference<H5BridgeContext>(h5BridgeContext);
        }
    }

    public H5BridgeContext getH5BridgeContext() {
        return h5BridgeContextWeakReference != null ? h5BridgeContextWeakReference.get() : null;
    }

    /**
     * 通用putObject
     *
     * @param key
     * @param object
     */
    public void putObject(String key, Object object) {
        if (fixedCacheMap != null && !TextUtils.isEmpty(key)) {
            // A null object is stored as-is. getObject then returns null, the same as for a
            // missing key, so getCache treats the key as absent and may fall back to the database.
            fixedCacheMap.put(key, object);
        }
    }

    /**
     * 通用getObject
     *
     * @param key
     * @return
     */
    public Object getObject(String key) {
        Object object = null;
        if (!TextUtils.isEmpty(key)) {
            object = fixedCacheMap.get(key);
        }
        return object;
    }

    /**
     * 通用putObject
     *
     * @param key
     * @param object
     */
    public void putObject(Class key, Object object) {
        if (key != null) {
            // A Class key is turned into its fully qualified name, so putObject(Foo.class, x) and
            // putObject("<package>.Foo", x) share one slot.
            putObject(key.getName(), object);
        }
    }

    /**
     * 通用getObject
     *
     * @param clazz
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(Class<T> clazz) {
        // The cast is unchecked. The value is returned as whatever was last put under the class
        // name.
        return clazz != null ? ((T) getObject(clazz.getName())) : null;
    }

    /**
     * 设置MPS图片地址
     *
     * @param mpsImageUrl
     */
    public void setMPSImageUrl(String mpsImageUrl) {
        // Empty input is ignored, keeping the previous URL, so this setter cannot clear it.
        // setPBImageUrl behaves the same way.
        if (!TextUtils.isEmpty(mpsImageUrl)) {
            MPSImageUrl = mpsImageUrl;
        }
    }

    public String getMPSImageUrl() {
        return MPSImageUrl;
    }

    public void setPBImageUrl(String picUrl) {
        if (!TextUtils.isEmpty(picUrl)) {
            PBImageUrl = picUrl;
        }
    }

    public String getPBImageUrl() {
        return PBImageUrl;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getSessionID() {
        // Never returns null: an unset or null session ID is reported as "".
        return sessionID != null ? sessionID : "";
    }

    /**
     * 获取chinaLifeState，未设置时从SharedPreferences读取，默认"N"
     *
     * @return
     */
    public String getChinaLifeState() {
        if (chinaLifeState == null) {
            // Loaded once, with "N" as the default when the preference is absent, and then kept in
            // the field.
            chinaLifeState = AppPreference.getInstance().getSharePreferences("chinaLifeState", "N");
        }
        return chinaLifeState;
    }

    public void setChinaLifeState(String chinaLifeState) {
        // null is normalized to "N" before it is persisted, so the field and the preference always
        // hold the same non-null value.
        if (chinaLifeState == null) {
            this.chinaLifeState = "N";
        } else {
            this.chinaLifeState = chinaLifeState;
        }

        AppPreference.getInstance().setSharedPreferences("chinaLifeState", this.chinaLifeState);
    }
}
