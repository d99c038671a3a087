/*
 * Cycles a TextView through a list of text items, showing each for 250 ms. startAniming sets the
 * flag and shows the next item. While the flag is on, each setText call posts a delayed task on a
 * main-looper handler, and that task advances curPos and calls setText again, which keeps the loop
 * going. stopAniming and detaching drop pending tasks, and reattaching resumes on the current
 * item. Start and stop return early when not called on the main thread.
 */
package com.mobile.mbank.common.api.scan.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

/**
 *
 * 可以循环播放的文本框
 *
 */
public class CirclePlayTextView extends TextView {

    /**
     * 动画是否在进行
     */
    private boolean animing;

    /**
     * 循环播放的数据
     */
    private List<CharSequence> advs;

    /**
     * 当前播放的游标
     */
    private int curPos = -1;

    /**
     * 用于延时运行
     */
    private Handler handler;

    /**
     * 最近一次setText使用的BufferType
     */
    private BufferType storeBufferType = BufferType.NORMAL;

    public CirclePlayTextView(Context context) {
        super(context);
        init();
    }

    public CirclePlayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CirclePlayTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 开启动画
     */
    public void startAniming() {
        if(advs==null || advs.size() <= 0) {
            return;
        }

        if(Looper.getMainLooper() != Looper.myLooper()) {
            return;
        }

        // Drops any pending step so that calling start twice does not run two loops at once.
        handler.removeCallbacksAndMessages(null);
        animing = true;
        // After a stop curPos is -1, so this gives index 0; with three items and curPos 2 it wraps
        // to 0.
        curPos = (curPos + 1) % advs.size();
        setText(advs.get(curPos), storeBufferType);
    }

    /**
     * 停止动画
     */
    public void stopAniming() {
        if(Looper.getMainLooper() != Looper.myLooper()) {
            return;
        }

        handler.removeCallbacksAndMessages(null);
        animing = false;
        // Reset so the next start begins at the first item.
        curPos = -1;
    }

    /**
     * 设置播放内容
     * @param advs 循环播放的数据
     */
    public void setAdvs(List<CharSequence> advs) {
        this.advs = advs;
    }

    /**
     * 清空播放内容
     */
    public void clearAdvs() {
        if(advs != null) {
            advs.clear();
        }
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        LoggerFactory.getTraceLogger().debug("CircleTextView", "setText(" + text + ", " + type + ")");
        // Remembered so that later starts and reattachment reuse the caller's buffer type.
        storeBufferType = type;
        super.setText(text, type);

        if(!animing || advs==null || advs.isEmpty()) {
            return;
        }

        // The loop ends only when callbacks are removed, because each run calls setText, which
        // posts the next run.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list may have been cleared through clearAdvs or replaced with null while
                // this step waited.
                if(advs==null || advs.isEmpty()) {
                    return;
                }
                curPos = (curPos + 1) % advs.size();
                setText(advs.get(curPos), type);
            }
        }, 250);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(animing) {
            // Shows the current item again and schedules the next step, without advancing.
            handler.removeCallbacksAndMessages(null);
            setText(getText(), storeBufferType);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending steps are dropped while off screen, but animing stays true so onAttachedToWindow
        // can resume.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
