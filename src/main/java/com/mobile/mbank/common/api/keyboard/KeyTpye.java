/*
 * String tags for the role of each keyboard key, such as delete, finish, an empty slot, or a
 * switch to the 123, ABC or symbol layout.
 */
package com.mobile.mbank.common.api.keyboard;

/**
 * 按键类型
 */
public class KeyTpye {
    public static final String KEY_UP_CAP = "UP_CAP";
    public static final String KEY_UP = "UP";
    public static final String KEY_NULL = "NULL";
    public static final String KEY_DEL = "DEL";
    public static final String KEY_123 = "123";
    public static final String KEY_ABC = "ABC";
    public static final String KEY_SYMBOL = "symbol";
    public static final String KEY_FINISH = "finish";
    
}
