// Stand-in for the Nebula H5 container's H5TitleView (part of the mPaaS host): the title bar the container shows above a page and sets up from the page's options.
package com.alipay.mobile.nebula.view;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Param;

public interface H5TitleView {

    String getTitle();

    void setTitle(String title);

    void setSubTitle(String subTitle);

    void setImgTitle(Bitmap imgTitle, String contentDescription);

    void setImgTitle(Bitmap imgTitle);

    void showCloseButton(boolean show);

    void showBackButton(boolean show);

    void showOptionMenu(boolean show);

    View getContentView();

    ColorDrawable getContentBgView();

    TextView getMainTitleView();

    TextView getSubTitleView();

    void setOptionType(H5Param.OptionType type);

    void setOptionType(H5Param.OptionType type, int index, boolean ctrlIndex);

    void setBtIcon(Bitmap icon, int index);

    void setOptionMenu(JSONObject params);

    void showTitleLoading(boolean show);

    void showTitleDisclaimer(boolean show);

    void setH5Page(H5Page page);

    View getDivider();

    View getHdividerInTitle();

    View getPopAnchor();

    void resetTitleColor(int color);

    void switchToWhiteTheme();

    void switchToBlueTheme();

    void setTitleTxtColor(int color);

    void releaseViewList();

    void openTranslucentStatusBarSupport(int bottomViewHeight);

    void switchToTitleBar();

    View setTitleBarSearch(Bundle params);

    void setBackCloseBtnImage(String image);

    View getOptionMenuContainer();

    void setIH5TinyPopMenu(IH5TinyPopMenu menu);

    void setTitleView(View view);
}
