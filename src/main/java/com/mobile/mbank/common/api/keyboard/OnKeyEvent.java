/*
 * Callbacks a keyboard raises to its host: switch to a named layout, or delete all content.
 */
package com.mobile.mbank.common.api.keyboard;

public interface OnKeyEvent {
    /**
     * 切换键盘
     * @param keyboardType
     */
    void onChangeListener(String keyboardType);

    /**
     * 删除内容
     */
    void onDelAllListener();

}
