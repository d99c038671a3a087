package com.mobile.mbank.template.api.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * 使用者可实现此接口,
 * 使用者只需要在onBind()方法对UI进行数据绑定即可
 */
public interface MZViewHolder<T> {

    /**
     * 创建View
     * @param context 上下文
     * @return 返回根布局
     */
    View createView(Context context);

    /**
     * 绑定数据
     * @param context 上下文
     * @param position 位置
     * @param data 数据
     */
    void onBind(Context context, int position, T data);
}
