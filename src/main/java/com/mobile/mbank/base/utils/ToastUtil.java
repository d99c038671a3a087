/*
 * Shows short messages as Android toasts in three ways: plain system toasts centred on screen, a
 * custom view with a success or failure icon, and a configurable toast built from icon, image URL,
 * position, transparency and duration. The int-message overloads read a string resource from the
 * context, and the two-argument overloads delegate with the short duration. createToast only
 * builds and returns the toast, and showing it is left to the caller.
 */
package com.mobile.mbank.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.base.api.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ToastUtil
{
    /**
     * Values for the type argument of showToast. NONE hides the icon, SUCCESS picks the success
     * icon, and any other value gets the failure icon.
     */
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;
    public static final int NONE = 4;
    private static final String TAG = "ToastUtil";

    public static void showCenterToast(Context context, String message, int duration)
    {
        Toast toast = Toast.makeText(context, message, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenterToast(Context context, int tip, int duration)
    {
        // tip is a string resource id; an unknown id makes getString throw
        // Resources.NotFoundException.
        Toast toast = Toast.makeText(context, context.getResources().getString(tip), duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenterToast(Context context, String message)
    {
        showCenterToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showCenterToast(Context context, int message)
    {
        showCenterToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, @ToastType int type, String message)
    {
        Toast toast = new Toast(context);
        View toastView = LayoutInflater.from(context).inflate(R.layout.toast_view_layout, null);
        ImageView toastImg = (ImageView) toastView.findViewById(R.id.iv_icon);
        TextView toastTxt = (TextView) toastView.findViewById(R.id.tv_msg);

        if (type != NONE)
        {
            toastImg.setBackgroundResource(
                    type == SUCCESS ? R.mipmap.ic_toast_success : R.mipmap.ic_toast_fail);

            // With an icon, the message is forced onto one line of at most 15 ems and cut with an
            // ellipsis at the end.
            toastTxt.setEllipsize(TextUtils.TruncateAt.END);
            toastTxt.setMaxEms(15);
            toastTxt.setSingleLine(true);
        } else
        {
            // Without an icon, the text gets a 20 dp top margin converted to pixels by
            // DensityUtil. The cast assumes tv_msg sits in a LinearLayout.
            toastImg.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) toastTxt.getLayoutParams();
            lp.topMargin = DensityUtil.dp2px(context, 20);
            toastTxt.setLayoutParams(lp);
        }
        toastTxt.setText(message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The duration here is always short, whatever the caller wants.
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * SOURCE retention means the annotation is dropped at compile time and has no effect at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastType
    {

    }

    /**
     * Returns null when context is null. toastAlpha goes to Drawable.setAlpha, so 0 is fully
     * transparent and 255 is opaque; toastDuration goes straight to Toast.setDuration.
     */
    public static Toast createToast(Context context, String message, int toastIcon,
            String toastIconUrl, String toastPosition, int toastAlpha, int toastDuration)
    {
        Toast toast = null;
        if (context == null)
        {
            LoggerFactory.getTraceLogger().info(TAG, "show toast error context null");
            return null;
        }
        View toastView = null;
        // The text-only layout is used only when there is neither an icon resource (0 means none)
        // nor a non-empty icon URL.
        if (toastIcon == 0 && TextUtils.isEmpty(toastIconUrl))
        {
            //only text
            toastView = LayoutInflater.from(context).inflate(R.layout.view_h5_toast_text, null);
        } else
        {
            // 有text也有icon
            toastView = LayoutInflater.from(context).inflate(R.layout.toast_view_layout, null);
            ImageView toastImg = (ImageView) toastView.findViewById(R.id.iv_icon);

            // A resource icon wins over a URL when both are given.
            if (toastIcon != 0)
            {
                toastImg.setImageResource(toastIcon);
                toastImg.setVisibility(View.VISIBLE);
            }else if(!TextUtils.isEmpty(toastIconUrl)){
                ImageUtil.setH5ImageUrl(toastImg, toastIconUrl);
                toastImg.setVisibility(View.VISIBLE);
            }else {
                //未设置icon
                toastImg.setVisibility(View.GONE);
            }
        }

        // Both layouts must contain a view with id tv_msg for this lookup to succeed.
        TextView toastTxt = (TextView) toastView.findViewById(R.id.tv_msg);
        if (TextUtils.isEmpty(message)){
            toastTxt.setVisibility(View.GONE);
        }else{
            toastTxt.setText(message);
            toastTxt.setVisibility(View.VISIBLE);
        }
        // Alpha changes only the layout's background drawable, not the text or icon.
        if (toastView.getBackground() != null){
            toastView.getBackground().setAlpha(toastAlpha);
        }

        toast = new Toast(context);

        // "top" places the toast a quarter of the screen height below the top edge, for example
        // 480 px down on a 1920 px screen. "bottom" and any other value keep the toast's default
        // gravity.
        if ("top".equals(toastPosition))
        {
            toast.setGravity(Gravity.TOP, 0, WindowUtils.getScreenHeight(context) / 4);
        } else if ("center".equals(toastPosition))
        {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else if ("bottom".equals(toastPosition))
        {
        }
            toast.setDuration(toastDuration);

        toast.setView(toastView);
        return toast;
    }
}
