/*
 * Shows a small wrap-content menu with two entries, placed near the top-right of the window that
 * holds a given view. The constructor runs init, which calls the base setup first. It then
 * inflates the layout, makes the window wrap its content, gives it a transparent background, lets
 * touches outside it count, and wires both entries to this class as their click listener. A tap on
 * either entry closes the menu and shows a short toast naming the chosen center.
 */
package com.mobile.mbank.launcher.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.mbank.base.popupwindow.BasePopupwindow;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.launcher.R;

public class MineMorePopupWindow extends BasePopupwindow implements View.OnClickListener {

    //构造方法
    public MineMorePopupWindow(Activity context) {
        init(context);
    }

    @Override
    protected void init(Activity context) {
        super.init(context);
        // 0 turns off the popup's show and dismiss animations.
        setAnimationStyle(0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View conentView = inflater.inflate(R.layout.popupwindow_mine_more, null);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体外部可点击
        setOutsideTouchable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        //从布局容器中查找出各个控件并设置监听
        TextView tv_customer = (TextView) conentView.findViewById(R.id.tv_customer);
        TextView tv_message = (TextView) conentView.findViewById(R.id.tv_message);
        tv_customer.setOnClickListener(this);
        tv_message.setOnClickListener(this);
        //设置弹出窗体显示的视图
        setContentView(conentView);
    }

    //显示popupWindow
    public void showPopupWindow(View view) {
        if(view!=null){
        // Offsets are converted from dp so the gap looks the same on every screen density: 10dp in
        // from the right edge and 60dp down from the top. A null anchor shows nothing.
        int x = DensityUtil.dp2px(view.getContext(), 10);
        int y = DensityUtil.dp2px(view.getContext(), 60);
        showAtLocation(view, Gravity.TOP | Gravity.RIGHT, x, y);}
    }

    //预留背景回调
    @Override
    public void hideBackground() {

    }

    @Override
    protected void showBackground() {

    }

    @Override
    public void onClick(View view) {
        // Called before the switch, so the menu closes even for an id that matches neither case.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_customer:
                Toast.makeText(view.getContext(), "客服中心", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_message:
                Toast.makeText(view.getContext(), "消息中心", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
