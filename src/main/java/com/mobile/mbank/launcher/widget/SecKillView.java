/*
 * Countdown display that shows hours, minutes and seconds in three TextViews from view_seckill.
 * setTime fills the fields from a count of seconds. start runs a Timer that sends a message to the
 * view's Handler every second, and handleMessage lowers the displayed time by reading the text
 * back. When hours, minutes and seconds all wrap past zero on one tick, the timer stops and the
 * fields reset to 0. stop cancels the Timer so that start can create a new one.
 */
package com.mobile.mbank.launcher.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.launcher.R;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class SecKillView extends LinearLayout {
    private Context context;
    private TextView tv_hour_decade, tv_min_decade, tv_sec_decade;
    private Timer timer;

    /**
     * Created without a Looper argument, so messages are handled on the thread that built the
     * view. The Timer thread only sends messages and never touches the TextViews.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 秒表-1
            countDown();
        }

    };

    public SecKillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // 绑定布局文件
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = inflater.inflate(R.layout.view_seckill, this);

        // 分别为3个显示时间的TextView设置引用
        tv_hour_decade = (TextView) mView.findViewById(R.id.tv_hour_decade);
        tv_min_decade = (TextView) mView.findViewById(R.id.tv_min_decade);
        tv_sec_decade = (TextView) mView.findViewById(R.id.tv_sec_decade);
    }

    /**
     * 启动定时器程序
     */
    public void start() {
        // The null check stops a second start from launching another timer. The first tick fires
        // at once, then one every 1000 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0x00);
                }
            }, 0, 1000);
        }
    }

    /**
     * 关闭定时器程序
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * 设置时间
     */
    public void setTime(long value) {

        // Worked example: 3725 gives hour 1, min 2 and sec 5, shown as 01, 02 and 05.
        int hour = (int) value / 3600;
        int min = (int) value % 3600 / 60;
        int sec = ((int) value % 3600) % 60;
        // 数值小于10就在十位上补0
        tv_hour_decade.setText(hour < 10 ? ("0" + hour) : ("" + hour));
        tv_min_decade.setText(min < 10 ? ("0" + min) : ("" + min));
        tv_sec_decade.setText(sec < 10 ? ("0" + sec) : ("" + sec));
    }

    /**
     * 恢复默认时间0:0:0
     */
    public void setTime0() {
        tv_hour_decade.setText("0");
        tv_min_decade.setText("0");
        tv_sec_decade.setText("0");
    }

    /**
     * 秒表进行-1操作
     */
    private void countDown() {

        // Short-circuit chain: minutes drop only when seconds wrap, and hours drop only when
        // minutes also wrap. From 00:01:00 a tick gives 00:00:59. From 00:00:00 all three wrap, so
        // the timer stops and the fields reset.
        if (isCarry4Decade(tv_sec_decade) // 进行秒位-1操作
                && isCarry4Decade(tv_min_decade) // 判断分钟位是否要进位
                && isCarry4Decade(tv_hour_decade) // 判断小时位是否要进位
                ) {// 如果小时位归0或者更小则停止计时
            stop();
            setTime0();
        }

    }

    /**
     * 秒表指定位-1
     *
     * @return 是否要进位
     */

    private boolean isCarry4Decade(TextView textView) {

        // 要减1的TextView
        int val = Integer.valueOf(textView.getText().toString());

        // Decrements the parsed value. Below zero it writes 59 and reports a carry; otherwise it
        // writes the value padded to two digits.
        boolean flag = false;
        val--;
        // 是否要进位
        if (val < 0) {
            val = 59;
            textView.setText("" + val);
            flag = true;
        } else {
            if (val < 10) {
                textView.setText("0" + val);
            } else {
                textView.setText("" + val);
            }
        }
        return flag;
    }

}
