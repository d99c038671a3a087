/*
 * Shows a full-screen, transparent dialog that invites the user to turn on gesture or fingerprint
 * unlock. The variant is chosen by whether guidePage is exactly "Gesture". Every way to close it,
 * whether one of the three buttons or the back key, writes null to the "openGuide" preference
 * before it dismisses. Only the settings button also opens an H5 settings page, through
 * H5NebulaHeplerService.
 */
package com.mobile.mbank.launcher.service;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.launcher.R;

public class GuideDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private String guidePage;

    private ImageView ivNotRemind;

    private ImageView ivOpenIcon;

    private ImageView ivGoSetting;

    private ImageView ivIgnore;

    private H5NebulaHeplerService h5NebulaHeplerService;

    public GuideDialog(@NonNull Context context,String guidePage) {
        // Uses the dialog_gudie theme. guidePage picks the gesture or fingerprint variant.
        super(context, R.style.dialog_gudie);
        this.guidePage = guidePage;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_layout);
        // Set after setContentView so that the window fills the screen with no visible background
        // of its own.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Touches outside the dialog do nothing. The back key is handled in onBackPressed.
        setCanceledOnTouchOutside(false);
        init();
    }

    private void init(){

        ivNotRemind = (ImageView) findViewById(R.id.iv_not_remind);
        ivOpenIcon = (ImageView) findViewById(R.id.iv_open_icon);
        ivGoSetting = (ImageView) findViewById(R.id.iv_go_setting);
        ivIgnore = (ImageView) findViewById(R.id.iv_ignore);

        // ivOpenIcon gets no click listener. It only shows the variant's image.
        ivNotRemind.setOnClickListener(this);
        ivGoSetting.setOnClickListener(this);
        ivIgnore.setOnClickListener(this);

        // Null or any value other than "Gesture" selects the fingerprint image and page.
        if("Gesture".equals(guidePage)){

            ivOpenIcon.setImageResource(R.mipmap.ic_guide_open_gesture);
        }else{

            ivOpenIcon.setImageResource(R.mipmap.ic_guide_open_fingerprint);
        }

        // The lookup may return null. The settings click then skips opening a page but still
        // clears the preference and dismisses.
        h5NebulaHeplerService = (H5NebulaHeplerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                findServiceByInterface(H5NebulaHeplerService.class.getName());
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.iv_not_remind:


                String cellphone = AppCache.getInstance().getUserBean().cellphone;


                AppPreference.getInstance().setSharedPreferences("openGuide",null);

                dismiss();

                break;

            // Opens the settings page that matches the variant, then closes the dialog the same
            // way as the other buttons.
            case R.id.iv_go_setting:

                if("Gesture".equals(guidePage)){

                    if(h5NebulaHeplerService != null){
                        h5NebulaHeplerService.startH5Page(context,"/ynet_account/gesture_setting/index.html",false);
                    }
                }else {

                    if(h5NebulaHeplerService != null){

                        h5NebulaHeplerService.startH5Page(context,"/ynet_account/finger_setting/finger_index.html",false);
                    }
                }

                AppPreference.getInstance().setSharedPreferences("openGuide",null);
                dismiss();

                break;

            case R.id.iv_ignore:

                AppPreference.getInstance().setSharedPreferences("openGuide",null);
                dismiss();

                break;
        }
    }

    @Override
    public void onBackPressed() {

        // super is not called. This does the same clearing and dismiss as the buttons, so the back
        // key cannot close the dialog without updating the preference.
        AppPreference.getInstance().setSharedPreferences("openGuide",null);
        dismiss();
    }
}
