/*
 * Builds the H5 page title bar from the h5_navigation_bar layout. It holds the left back and close
 * buttons, a text or image title, and two right-hand option containers. Callers pass JSON to
 * setLeftMenu, setRightMenu, setMiddleTitle and showLeftMenu. Clicks go back through the stored
 * H5BridgeContext objects as results with an "index", or to h5Page as the "h5ToolbarBack" event.
 * Right-side widgets sit in parallel lists where index 0 is the second container (h5NavOptions1)
 * and index 1 the first (h5NavOptions), while a single menu uses the first container's fields
 * directly. Icons come either from a URL downloaded on a worker thread or from a "data:image/png;"
 * base64 string.
 */
package com.mobile.mbank.h5service.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Param;
import com.alipay.mobile.nebula.util.H5ImageUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5StatusBarUtils;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.view.H5TitleBarFrameLayout;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.IH5TinyPopMenu;
import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.h5service.R;
import com.mobile.mbank.h5service.manager.H5TitleManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 全局实现标题栏，构造时将自身注册到H5TitleManager
 */
public class H5TitleViewImpl implements H5TitleView, View.OnClickListener {

    private static final String TAG = "H5TitleViewImpl";
    // 占位控件，实现透明状态栏需要
    private View statusBarAdjustView;

    // 相关上下文
    private Context mContext;
    /**
     * Left buttons by position: 0 is back and 1 is close, matching the "index" values onClick
     * reports. setLeftMenu maps its "menus" array onto these two entries, so that array may hold
     * at most two items.
     */
    private List<ImageTextButton> leftMenuist = new ArrayList<>();
    private H5Page h5Page;
    /**
     * Number of right slots setOptionMenu last filled (1 or 2). onClick reads it so the first
     * container reports "0" when it holds the only menu and "1" when it holds the second of two.
     */
    private int rightMenusSize;
    /**
     * Ordered second container first, then first container, the same order as the four widget
     * lists below.
     */
    public List<View> h5NavOptionsList = new ArrayList<View>();

    /**
     * Parallel lists: index 0 is always the widget inside h5NavOptions1 and index 1 the one inside
     * h5NavOptions, so an index-based call such as setBtIcon(bmp, 0) changes btIcon1.
     */
    public List<TextView> btMenuList = new ArrayList<TextView>();
    public List<ImageButton> btIconList = new ArrayList<ImageButton>();
    public List<TextView> btTextList = new ArrayList<TextView>();
    public List<ImageTextButton> btIconTextList = new ArrayList<ImageTextButton>();

    /**
     * Bridge context from the last setLeftMenu with a non-null param; the close button, and back
     * when not overridden, answer through it.
     */
    private H5BridgeContext leftBridge;
    /**
     * Bridge context from the last setRightMenu with non-empty params; both right containers
     * answer through it.
     */
    private H5BridgeContext rightBridge;
    /**
     * Starts true, so back clicks raise the page event until setLeftMenu passes "override": false.
     */
    private boolean leftBackOverride = true;

    /**
     * 布局文件
     */
    private H5TitleBarFrameLayout contentView;

    /**
     * 当前标题
     */
    private String title;

    /**
     * 标题栏相关UI
     */
    private LinearLayout mTitleBar;
    private TextView mTitleView;
    private TextView mSubTitleView;
    private ImageView mTitleImageView;
    private ImageTextButton mCloseButton;
    private ImageTextButton mBackButton;
    private View vDivider;
    private View hDivider;
    // 右侧第一个按钮容器
    public View h5NavOptions;
    // 右侧第二个按钮容器
    public View h5NavOptions1;

    // 按钮
    public ImageButton btIcon;
    public TextView btText;
    public TextView btMenu;
    public ImageTextButton btIconText;

    public ImageButton btIcon1;
    public TextView btText1;
    public TextView btMenu1;
    public ImageTextButton btIconText1;

    private int visibleOptionNum = 0;

    /**
     * Registers with H5TitleManager first, then looks up every child view and fills the parallel
     * lists. Title, subtitle, title image, back, close and the three widgets of each right
     * container get this as listener; btMenu and btMenu1 do not.
     */
    public H5TitleViewImpl(Context context) {

        mContext = context;

        H5TitleManager.getInstance().setH5TitleBar(this);

        ViewGroup parent = null;
        // With a non-Activity context, parent stays null and the layout is inflated without parent
        // layout params.
        if (context instanceof Activity) {
            parent = (ViewGroup) (((Activity) mContext).findViewById(android.R.id.content));
        }

        // attachToRoot is false, so the parent only supplies layout params; the bar is not added
        // to it here and is reached through getContentView.
        contentView = (H5TitleBarFrameLayout) LayoutInflater.from(context).inflate(R.layout.h5_navigation_bar, parent, false);
        // openTranslucentStatusBarSupport compares this background colour with Color.WHITE to
        // choose the status-bar dark mode.
        contentView.getContentBgView().setColor(context.getResources().getColor(R.color.h5_white_custom));
        contentView.setVisibility(View.VISIBLE);

        // 网页标题
        mTitleBar = (LinearLayout) contentView.findViewById(R.id.h5_rl_title_bar);

        mTitleView = (TextView) contentView.findViewById(R.id.h5_tv_title);
        mTitleView.setOnClickListener(this);

        mSubTitleView = (TextView) contentView.findViewById(R.id.h5_tv_subtitle);
        mSubTitleView.setOnClickListener(this);

        mTitleImageView = (ImageView) contentView.findViewById(R.id.h5_tv_title_img);
        mTitleImageView.setOnClickListener(this);
        // 网页左上角关闭按钮
        mCloseButton = (ImageTextButton) contentView.findViewById(R.id.h5_nav_close);
        mCloseButton.setOnClickListener(this);
        // 网页左上角返回按钮
        mBackButton = (ImageTextButton) contentView.findViewById(R.id.h5_tv_nav_back);
        mBackButton.setVisibility(View.VISIBLE);
        mBackButton.setOnClickListener(this);
        // 标题栏分割线
        vDivider = contentView.findViewById(R.id.h5_v_divider);
        hDivider = contentView.findViewById(R.id.h5_h_divider_intitle);
        // 标题栏右上角工具栏
        h5NavOptions = contentView.findViewById(R.id.h5_nav_options);
        h5NavOptions1 = contentView.findViewById(R.id.h5_nav_options1);

        // 占位控件
        statusBarAdjustView = contentView.findViewById(R.id.h5_status_bar_adjust_view);

        btIcon = (ImageButton) contentView.findViewById(R.id.h5_bt_image);
        btText = (TextView) contentView.findViewById(R.id.h5_bt_text);
        btMenu = (TextView) contentView.findViewById(R.id.h5_bt_options);
        btIconText = (ImageTextButton) contentView.findViewById(R.id.h5_bt_image_text);

        btIcon1 = (ImageButton) contentView.findViewById(R.id.h5_bt_image1);
        btText1 = (TextView) contentView.findViewById(R.id.h5_bt_text1);
        btMenu1 = (TextView) contentView.findViewById(R.id.h5_bt_options1);
        btIconText1 = (ImageTextButton) contentView.findViewById(R.id.h5_bt_image1_text1);
        // Order matters: the second container and its widgets are added first so they take index
        // 0, the index setOptionMenu gives menus[0] when there are two items.
        h5NavOptionsList.add(h5NavOptions1);
        h5NavOptionsList.add(h5NavOptions);

        btIconList.add(btIcon1);
        btIconList.add(btIcon);

        btTextList.add(btText1);
        btTextList.add(btText);

        btMenuList.add(btMenu1);
        btMenuList.add(btMenu);

        btIconTextList.add(btIconText1);
        btIconTextList.add(btIconText);

        // These positions are the ones setLeftMenu writes into and the "index" values onClick
        // sends: "0" for back, "1" for close.
        leftMenuist.add(0, mBackButton);
        leftMenuist.add(1, mCloseButton);
        btText.setOnClickListener(this);
        btIcon.setOnClickListener(this);
        btIconText.setOnClickListener(this);
        btText1.setOnClickListener(this);
        btIcon1.setOnClickListener(this);
        btIconText1.setOnClickListener(this);
    }

    /**
     * 设置左侧的返回或者关闭按钮，可同时设置
     */
    public void setLeftMenu(JSONObject param, H5BridgeContext h5BridgeContext) {
        // A null param changes nothing, keeping the previous bridge and override flag.
        if (param != null) {
            leftBridge = h5BridgeContext;
            // override为true时，返回事件发送给页面，否则通过bridge回调
            leftBackOverride = H5Utils.getBoolean(param, "override", true);
            if (param.containsKey("menus")) {
                LoggerFactory.getTraceLogger().info("setLeftMenu", param.toJSONString());
                JSONArray menus = param.getJSONArray("menus");

                // Entries go by position: menus[0] configures back and menus[1] close. A third
                // entry makes leftMenuist.get throw IndexOutOfBoundsException.
                for (int i = 0; i < menus.size(); i++) {
                    JSONObject jo = menus.getJSONObject(i);
                    leftMenuist.get(i).setMenuJson(jo);
                }
            } else {
                // Without "menus", the whole param object configures the back button only.
                mBackButton.setMenuJson(param);
            }

        }

    }

    /**
     * 控制左侧返回和关闭按钮的显示或者隐藏
     */
    public void showLeftMenu(JSONObject param) {

        // Only the string "true" shows both buttons. Any other value, including "false", hides
        // both; they cannot be toggled separately here.
        if (H5Utils.getString(param, "show").equals("true")) {

            if (mBackButton != null)
                mBackButton.setVisibility(View.VISIBLE);
            if (mCloseButton != null)
                mCloseButton.setVisibility(View.VISIBLE);
        } else {
            if (mBackButton != null)
                mBackButton.setVisibility(View.GONE);
            if (mCloseButton != null)
                mCloseButton.setVisibility(View.GONE);
        }

    }

    /**
     * 设置标题的内容，可设置为文字或图片
     */
    public void setMiddleTitle(JSONObject param) {

        // A non-empty "title" wins: the text and optional colour are applied and "img" is ignored.
        // Only an empty title falls through to the image branch.
        if (param != null) {
            String title = H5Utils.getString(param, "title");
            String style = H5Utils.getString(param, "color");

            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
                // A missing "color", or one that Color.parseColor does not accept, keeps the
                // current title colour.
                try {
                    setTitleTxtColor(Color.parseColor(style));
                } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                    // keep the current title colour
                }
            } else {
                String icon = H5Utils.getString(param, "img");
                // Any value containing "http" anywhere is downloaded asynchronously. Everything
                // else is cut to its "data:image/png;" part and decoded at once, so a string
                // without that marker is passed on as "".
                if (icon.contains("http")) {
                    setImgTitle(icon);
                } else {
                    setImgTitle(H5ImageUtil.base64ToBitmap(ImageBase64Utils.iconUtil(icon)));
                }
            }
        }

    }


    public void setRightMenu(JSONObject params, H5BridgeContext bridge) {
        // A JSONObject with no keys serialises to "{}", not an empty string. It therefore reaches
        // setOptionMenu, which shows the first container with neither text nor icon set.
        if (params == null || TextUtils.isEmpty(params.toJSONString())) {
            h5NavOptions.setVisibility(View.GONE);
            h5NavOptions1.setVisibility(View.GONE);
        } else {
            // The bridge is replaced only on this path; hiding both containers keeps the previous
            // rightBridge.
            rightBridge = bridge;
            setOptionMenu(params);
        }

    }

    /**
     * Callback for setURLImage. success runs on the UI thread after a bitmap is fetched and never
     * runs when the download fails.
     */
    private abstract class ImgCall {
        abstract void success(Bitmap pBitmap);
    }

    /**
     * A null path changes nothing. Otherwise the bar switches to image mode at once, before the
     * download ends, so the image view shows its previous bitmap, or none, until success sets the
     * new one.
     */
    private void setImgTitle(String path){
        if (path != null){
            setURLImage(path, new ImgCall() {
                @Override
                void success(Bitmap pBitmap) {
                    mTitleImageView.setImageBitmap(pBitmap);
                }
            });
            mTitleImageView.setVisibility(View.VISIBLE);
            mTitleView.setVisibility(View.GONE);
            mSubTitleView.setVisibility(View.GONE);
        }
        H5Log.d(TAG, "ivImageTitle width " + mTitleImageView.getWidth()
                + ", ivImageTitle height " + mTitleImageView.getHeight());

    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        // Only the text changes. Visibility left by an earlier image title is not restored here,
        // and getTitle returns this value even then.
        this.title = title;
        mTitleView.setText(title);
    }

    @Override
    public void setSubTitle(String subTitle) {
        // Shows the subtitle view on every call, also for an empty string.
        mSubTitleView.setVisibility(View.VISIBLE);
        mSubTitleView.setText(subTitle);
    }

    @Override
    public void setImgTitle(Bitmap imgTitle, String opt) {

    }
    @Override
    public void setImgTitle(Bitmap imgTitle) {
        // A null bitmap leaves the current title mode and views as they are.
        if (imgTitle != null) {
            H5Log.d(TAG, "imgTitle width " + imgTitle.getWidth()
                    + ", imgTitle height " + imgTitle.getHeight());
            mTitleImageView.setImageBitmap(imgTitle);
            mTitleImageView.setVisibility(View.VISIBLE);
            mTitleView.setVisibility(View.GONE);
            mSubTitleView.setVisibility(View.GONE);
        }
        H5Log.d(TAG, "ivImageTitle width " + mTitleImageView.getWidth()
                + ", ivImageTitle height " + mTitleImageView.getHeight());
    }

    /**
     * The show argument is ignored; showLeftMenu with "true" is what can make close visible again.
     */
    @Override
    public void showCloseButton(boolean show) {
        // 始终隐藏
        mCloseButton.setVisibility(View.GONE);
        return;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public ColorDrawable getContentBgView() {
        return contentView.getContentBgView();
    }

    @Override
    public TextView getMainTitleView() {
        return mTitleView;
    }

    @Override
    public TextView getSubTitleView() {
        return mSubTitleView;
    }

    @Override
    public void showBackButton(boolean show) {
        mBackButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides both containers whatever show is; only setOptionMenu makes them visible again.
     */
    @Override
    public void showOptionMenu(boolean show) {

        h5NavOptions1.setVisibility(View.GONE);
        h5NavOptions.setVisibility(View.GONE);
    }

    @Override
    public void setOptionType(H5Param.OptionType optionType) {
        // Index 0 with ctrlIndex true targets the widgets in h5NavOptions1 only.
        setOptionType(optionType, 0, true);
    }

    @Override
    public void setOptionType(H5Param.OptionType optionType, int index, boolean ctrlIndex) {

        // Exactly one flag is true for ICON, TEXT or MENU, and none for any other type, which
        // hides all three kinds. Text is hidden with GONE but icon and menu with INVISIBLE, so
        // those keep their space. Example: TEXT at index 0 makes btText1 VISIBLE and btIcon1 and
        // btMenu1 INVISIBLE.
        boolean showIcon = (optionType == H5Param.OptionType.ICON) ? true : false;
        boolean showText = (optionType == H5Param.OptionType.TEXT) ? true : false;
        boolean showTextAndImage = (optionType == H5Param.OptionType.MENU) ? true : false;

        ctrlbtText(index, showText ? View.VISIBLE : View.GONE, ctrlIndex);
        ctrlbtIcon(index, showIcon ? View.VISIBLE : View.INVISIBLE, ctrlIndex);
        ctrlbtMenu(index, showTextAndImage ? View.VISIBLE : View.INVISIBLE, ctrlIndex);

    }

    private boolean isOutOfBound(int index, int size) {
        // True for an empty list or when index exceeds size. An index equal to size passes so the
        // ctrlIndex false loops can cover every item: index 2 on the two-entry lists changes both.
        return size == 0 || size < index;
    }

    /**
     * ctrlIndex true changes the single widget at index. False changes every widget below index
     * and leaves index itself alone, so index 0 then changes nothing.
     */
    private void ctrlbtText(int index, int visible, boolean ctrlIndex) {
        if (isOutOfBound(index, btTextList.size())) {
            return;
        }
        if (ctrlIndex) {
            btTextList.get(index).setVisibility(visible);
        } else {
            //小于index的全部控件的显隐
            for (int i = 0; i < index; i++) {
                btTextList.get(i).setVisibility(visible);
            }
        }

    }

    /**
     * Same index rules as ctrlbtText, applied to the icon list.
     */
    private void ctrlbtIcon(int index, int visible, boolean ctrlIndex) {
        if (isOutOfBound(index, btIconList.size())) {
            return;
        }
        if (ctrlIndex) {
            btIconList.get(index).setVisibility(visible);
        } else {
            //小于index的全部控件的显隐
            for (int i = 0; i < index; i++) {
                btIconList.get(i).setVisibility(visible);
            }
        }

    }

    /**
     * Same index rules as ctrlbtText, applied to the menu list.
     */
    private void ctrlbtMenu(int index, int visible, boolean ctrlIndex) {
        if (isOutOfBound(index, btMenuList.size())) {
            return;
        }
        if (ctrlIndex) {
            btMenuList.get(index).setVisibility(visible);
        } else {
            //小于index的全部控件的显隐
            for (int i = 0; i < index; i++) {
                btMenuList.get(i).setVisibility(visible);
            }
        }
    }

    @Override
    public void showTitleLoading(boolean show) {

    }

    @Override
    public void showTitleDisclaimer(boolean show) {

    }

    @Override
    public void setBtIcon(Bitmap btIcon, int index) {

        // Index 0 sets btIcon1 and index 1 sets btIcon. After releaseViewList empties the list,
        // this returns without effect.
        if (isOutOfBound(index, btIconList.size())) {
            return;
        }
        btIconList.get(index).setImageBitmap(btIcon);
    }

    @Override
    public void setH5Page(H5Page p) {
        h5Page = p;
        // onClick does nothing until a page is set here; the page's WebView also loses zoom
        // support.
        if (h5Page != null) {
            h5Page.getWebView().getSettings().setSupportZoom(false);
        }
    }

    @Override
    public void setOptionMenu(JSONObject params) {
        // A missing "reset" counts as false.
        boolean reset = H5Utils.getBoolean(params, "reset", false);
        H5Utils.getBoolean(params, "override", false);
        JSONArray menuList = H5Utils.getJSONArray(params, "menus", null);

        // Reset hides the second container and applies the MENU type to list index 0. h5NavOptions
        // visibility and rightMenusSize keep their values.
        if (reset) {
            //重置
            h5NavOptions1.setVisibility(View.GONE);
            setOptionType(H5Param.OptionType.MENU, 0, true);
            visibleOptionNum = 1;
        } else {
            //应用
            int menusSize = 0;
            if (menuList != null && !menuList.isEmpty()) {
                // At most two items are applied: with three menus, only menus[0] and menus[1] are
                // used.
                if (menuList.size() > 2) {
                    menusSize = 2;
                } else {
                    menusSize = menuList.size();
                }
                // One item goes to the first container's fixed fields, and clicks there report
                // "0".
                if (menusSize == 1) {
                    rightMenusSize = 1;
                    h5NavOptions.setVisibility(View.VISIBLE);
                    h5NavOptions1.setVisibility(View.GONE);

                    JSONObject menusItem = menuList.getJSONObject(0);
                    setOptionMenuInternal(menusItem, 0 ,1);
                } else {
                    rightMenusSize = 2;
                    h5NavOptions.setVisibility(View.VISIBLE);
                    h5NavOptions1.setVisibility(View.VISIBLE);

                    // With two items, menus[0] goes to list index 0 (h5NavOptions1) and menus[1]
                    // to index 1 (h5NavOptions). onClick therefore reports "0" for the second
                    // container and "1" for the first, matching item order.
                    for (int i = 0; i < menusSize; i++) {
                        JSONObject menusItem = menuList.getJSONObject(i);
                        setOptionMenuInternal(menusItem, i, 2);
                    }
                }

            } else {
                //只有一个button
                h5NavOptions.setVisibility(View.VISIBLE);
                h5NavOptions1.setVisibility(View.GONE);
                menusSize = 1;
                // params itself is read as the single item, so its "text", "icon" and "color" keys
                // describe the button.
                setOptionMenuInternal(params, 0, 1);
                visibleOptionNum = menusSize;
            }
        }
    }

    /**
     * With menusSize 1, the first container's fixed fields are used and index is ignored;
     * otherwise index picks from the parallel lists. Which of text and icon are non-empty chooses
     * text, icon or icon-with-text. When both are empty, only the colour can change.
     */
    private void setOptionMenuInternal(JSONObject params, final int index, final int menusSize) {
        String text = H5Utils.getString(params, "text");
        final String icon = H5Utils.getString(params, "icon");
        H5Utils.getString(params, "redDot");
        H5Utils.getString(params, "contentDesc");
        String style = H5Utils.getString(params, "color");
        // The color applies only to the text widget. An unparseable value keeps the current
        // text colour.
        if (!TextUtils.isEmpty(style)) {
            try {
                if (menusSize == 1) {
                    btText.setTextColor(Color.parseColor(style));
                } else {
                    btTextList.get(index).setTextColor(Color.parseColor(style));
                }
            } catch (IllegalArgumentException e) {
                // keep the current text colour
            }
        }

        // Emptiness is tested before trimming, so "  ok " shows "ok". A text of only spaces still
        // takes this branch and shows an empty label.
        if (text != null && !TextUtils.isEmpty(text) && (icon == null || TextUtils.isEmpty(icon))) {
            //文字按钮
            text = text.trim();

            if (menusSize == 1) {
                btText.setVisibility(View.VISIBLE);
                btText.setText(text);
                btIcon.setVisibility(View.GONE);
                btIconText.setVisibility(View.GONE);
            } else {
                btTextList.get(index).setText(text);
                btTextList.get(index).setVisibility(View.VISIBLE);
                btIconList.get(index).setVisibility(View.GONE);
                btIconTextList.get(index).setVisibility(View.GONE);
            }
        } else if (icon != null && !TextUtils.isEmpty(icon) && (text == null || TextUtils.isEmpty(text))) {
            //图片按钮
            if (!isOutOfBound(index, btIconList.size())) {
                if (icon.contains("http")) {
                    // The bitmap arrives later on the UI thread. Until then, and after a failed
                    // download, the slot stays as it was.
                    setURLImage(icon, new ImgCall() {
                        @Override
                        void success(Bitmap pBitmap) {
                            if(menusSize == 1) {
                                btIcon.setVisibility(View.VISIBLE);
                                btIcon.setImageBitmap(pBitmap);

                            } else {
                                btIconList.get(index).setVisibility(View.VISIBLE);
                                btIconList.get(index).setImageBitmap(pBitmap);
                            }
                        }
                    });
                } else {
                    // Non-URL icons are decoded at once, on the calling thread, from their
                    // "data:image/png;" part.
                    if(menusSize == 1) {
                        btIcon.setVisibility(View.VISIBLE);
                        btIcon.setImageBitmap(H5ImageUtil.base64ToBitmap(ImageBase64Utils.iconUtil(icon)));

                    } else {
                        btIconList.get(index).setVisibility(View.VISIBLE);
                        btIconList.get(index).setImageBitmap(H5ImageUtil.base64ToBitmap(ImageBase64Utils.iconUtil(icon)));
                    }
                }
            }
        } else if (icon != null && !TextUtils.isEmpty(icon) && text != null && !TextUtils.isEmpty(text)) {
            //文字图片
            if (menusSize == 1) {
                // The ImageTextButton receives the whole item JSON, not the text and icon values
                // read above.
                btIconText.setVisibility(View.VISIBLE);
                btIcon.setVisibility(View.GONE);
                btText.setVisibility(View.GONE);
                btIconText.setMenuJson(params);
            } else {
                btTextList.get(index).setVisibility(View.GONE);
                btIconList.get(index).setVisibility(View.GONE);
                btIconTextList.get(index).setVisibility(View.VISIBLE);
                btIconTextList.get(index).setMenuJson(params);
            }
        }
    }



    @Override
    public View getDivider() {
        return vDivider;
    }

    @Override
    public View getHdividerInTitle() {
        return hDivider;
    }

    @Override
    public View getPopAnchor() {
        // The pop anchor is the first container's menu widget.
        return btMenu;
    }

    @Override
    public void resetTitleColor(int pageBgColor) {

    }

    @Override
    public void switchToWhiteTheme() {

    }

    @Override
    public void switchToBlueTheme() {

    }

    @Override
    public void releaseViewList() {
        // Only these four lists are emptied; the fields still reference the views. Afterwards
        // setBtIcon and setOptionType return at the isOutOfBound check.
        if (h5NavOptionsList != null) {
            h5NavOptionsList.clear();
        }
        if (btIconList != null) {
            btIconList.clear();
        }
        if (btTextList != null) {
            btTextList.clear();
        }
        if (btMenuList != null) {
            btMenuList.clear();
        }
    }

    @Override
    public void openTranslucentStatusBarSupport(int bottomViewHeight) {
        // 如果支持透明状态栏且高度不为0
        if(H5StatusBarUtils.isSupport()) {
            int statusHeight = H5StatusBarUtils.getStatusBarHeight(mContext);
            if(statusHeight != 0) {
                // The spacer's parent must be a LinearLayout, because this cast sits outside the
                // try.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarAdjustView.getLayoutParams();
                params.height = statusHeight;
                statusBarAdjustView.setLayoutParams(params);
                statusBarAdjustView.setVisibility(View.VISIBLE);
                // 设置状态栏字体颜色
                try {
                    StatusBarUtil.setStatusColor((Activity)mContext, Color.TRANSPARENT);
                    // The ARGB comparison is exact: only a background of exactly Color.WHITE turns
                    // dark mode on, and any other colour turns it off. A non-Activity context
                    // throws ClassCastException at these casts, which the catch logs.
                    if(contentView.getContentBgView().getColor() == Color.WHITE) {
                        StatusBarUtil.setStatusBarDarkMode(((Activity)mContext).getWindow(), true);
                    } else {
                        StatusBarUtil.setStatusBarDarkMode(((Activity)mContext).getWindow(), false);
                    }
                } catch (Exception e) {
                    H5Log.e("H5TitleViewImpl",e);
                }
            }
        }
    }

    @Override
    public void switchToTitleBar() {

    }

    @Override
    public View setTitleBarSearch(Bundle params) {
        return null;
    }

    @Override
    public void setBackCloseBtnImage(String img) {

    }

    @Override
    public void setTitleTxtColor(int color) {
        // Title and subtitle always share one colour.
        mTitleView.setTextColor(color);
        mSubTitleView.setTextColor(color);
    }

    @Override
    public View getOptionMenuContainer() {
        // Returns only the first container.
        return h5NavOptions;
    }

    @Override
    public void setIH5TinyPopMenu(IH5TinyPopMenu mTinyPopMenu) {

    }

    @Override
    public void setTitleView(final View view) {

    }

    @Override
    public void onClick(View v) {

        // All clicks are ignored until setH5Page has supplied a page.
        if (h5Page == null) {
            return;
        }

        if (v == mBackButton) {
            //标记是返回按钮点击事件
            String eventName = "h5ToolbarBack";
            JSONObject params = new JSONObject();

            JSONObject result = new JSONObject();
            result.put("index", "0");
            // With override on, the page gets "h5ToolbarBack" with empty params and result goes
            // unused. Otherwise the bridge gets {"index":"0"} through the callback-kept variant.
            // leftBackOverride turns false only through setLeftMenu, which stores leftBridge in
            // the same call.
            if (leftBackOverride) {
                if (!TextUtils.isEmpty(eventName)) {
                    h5Page.sendEvent(eventName, params);
                }
            } else {
                leftBridge.sendBridgeResultWithCallbackKept(result);
            }

        } else if (v == mCloseButton) {
            //标记是点击左边关闭按钮
            JSONObject result = new JSONObject();
            result.put("index", "1");
            // Close reports index "1", matching its position in leftMenuist, to the page that set
            // the left menu.
            if (leftBridge != null) {
                leftBridge.sendBridgeResult(result);
            }
        } else if (v.equals(btIcon) || v.equals(btText) || v.equals(btIconText)) {
            //标记是点击右边第一个按钮
            if (h5NavOptions.getVisibility() != View.GONE) {
                JSONObject result = new JSONObject();
                if (rightMenusSize == 1) {
                    result.put("index", "0");
                } else {
                    result.put("index", "1");
                }
                rightBridge.sendBridgeResultWithCallbackKept(result);
            }

        } else if (v.equals(btIcon1) || v.equals(btText1) || v.equals(btIconText1)) {
            //标记是点击右边第二个按钮
            if (h5NavOptions1.getVisibility() != View.GONE) {
                JSONObject result = new JSONObject();
                result.put("index", "0");
                rightBridge.sendBridgeResultWithCallbackKept(result);
            }

        } else if (v.equals(btMenu) || v.equals(btMenu1)) {
            //标记是点击右边菜单
            JSONObject params = new JSONObject();
            params.put("fromMenu", true);
            params.put("index", v.equals(btMenu) ? 0 : 1);

        } else if (v.equals(mTitleView)) {
            //标记是点击title视图

        } else if (v.equals(mSubTitleView)) {
            //标记是点击子标题视图

        }
    }

    /*
     *
     * 网络获取图片方法
     * */
    public void setURLImage(final String url, final ImgCall imgCall) {
        // Each call downloads on a new thread, and success is posted to the UI thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    URL myurl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) myurl.openConnection();
                    // 10000 ms for connecting and 10000 ms for each read.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoInput(true);
                    conn.setUseCaches(true);
                    conn.connect();
                    int code = conn.getResponseCode();
                    // Only status 200 reaches the callback. Any other code, or an exception, ends
                    // the thread after printing the stack trace, and success is never called.
                    if (code == 200) {
                        InputStream is = conn.getInputStream();
                        // decodeStream gives null for data it cannot decode, and that null still
                        // reaches success.
                        final Bitmap bmp = BitmapFactory.decodeStream(is);
                        is.close();
                        // Calls for the same view can finish in either order; the bitmap posted
                        // last is the one that stays.
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                imgCall.success(bmp);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
