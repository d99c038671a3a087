/*
 * Pages a fixed list of caller-supplied views in a ViewPager and handles clicks on the tiles in
 * the first two pages. instantiateItem adds the page to the container. For positions 0 and 1 it
 * also registers this adapter as the click listener on their tiles, so the layouts at those
 * positions must contain those ids. onClick throttles repeated taps with Tools.isNotFastClick. The
 * rl_no_house tile starts LoginUtil's login flow, and every other tile shows a one-button dialog
 * saying the feature is not yet available.
 */
package com.mobile.mbank.launcher.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.widget.CommonAlertDialog;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * The page views serve as the pager's keys: instantiateItem returns the view and
     * isViewFromObject compares by identity.
     */
    private List<View> viewList;
    Context mContext;
    CommonAlertDialog dialog;

    public ExamplePagerAdapter(List<View> viewList, Context mContext) {
        this.viewList = viewList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        // A view can have only one parent, so destroyItem has to remove it before the pager
        // instantiates the same position again.
        container.addView(view);
        // Listeners are set again each time the page is instantiated. If the page lacks one of
        // these ids, findViewById returns null and setOnClickListener throws.
        if (position == 0) {
            RelativeLayout personal_real_estate = view.findViewById(R.id.personal_real_estate);
            LinearLayout ll_booking = view.findViewById(R.id.ll_booking);
            LinearLayout ll_progress = view.findViewById(R.id.ll_progress);
            RelativeLayout rl_no_house = view.findViewById(R.id.rl_no_house);
            LinearLayout ll_spouse = view.findViewById(R.id.ll_spouse);
            personal_real_estate.setOnClickListener(this);
            ll_booking.setOnClickListener(this);
            ll_progress.setOnClickListener(this);
            rl_no_house.setOnClickListener(this);
            ll_spouse.setOnClickListener(this);
        } else if (1 == position) {
            RelativeLayout enterprrise_opening_rl = view.findViewById(R.id.enterprrise_opening_rl);
            RelativeLayout loan_rl = view.findViewById(R.id.loan_rl);
            enterprrise_opening_rl.setOnClickListener(this);
            loan_rl.setOnClickListener(this);
        }
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the stored view for the position rather than the passed object; the two are the
        // same instance.
        container.removeView(viewList.get(position));
    }

    @Override
    public void onClick(View view) {
        // Every case except rl_no_house builds a new dialog into the shared dialog field. Each OK
        // handler dismisses whatever dialog that field holds when it is pressed.
        switch (view.getId()) {
            case R.id.enterprrise_opening_rl:
                // Tools.isNotFastClick drops repeated taps; the timing rule lives in Tools.
                if (Tools.isNotFastClick()) {
                    dialog = new CommonAlertDialog.Builder(mContext).setMessage("暂未实现，敬请关注！").setTitle("").setOkButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                        }
                    }).build();
                    dialog.show();
                }
                break;
            case R.id.loan_rl:
                if (Tools.isNotFastClick()) {
                    dialog = new CommonAlertDialog.Builder(mContext).setMessage("暂未实现，敬请关注！").setTitle("").setOkButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                        }
                    }).build();
                    dialog.show();
                }
                break;
            case R.id.personal_real_estate:
                if (Tools.isNotFastClick()) {
                    dialog = new CommonAlertDialog.Builder(mContext).setMessage("暂未实现，敬请关注！").setTitle("").setOkButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                        }
                    }).build();
                    dialog.show();
                }
                break;
            case R.id.ll_booking:
                if (Tools.isNotFastClick()) {
                    dialog = new CommonAlertDialog.Builder(mContext).setMessage("暂未实现，敬请关注！").setTitle("").setOkButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                        }
                    }).build();
                    dialog.show();
                }
                break;
            case R.id.ll_progress:
                if (Tools.isNotFastClick()) {
                    dialog = new CommonAlertDialog.Builder(mContext).setMessage("暂未实现，敬请关注！").setTitle("").setOkButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                        }
                    }).build();
                    dialog.show();
                }
                break;
            case R.id.rl_no_house:
                if (Tools.isNotFastClick()) {
                    // Passes false and 37 to LoginUtil.loginEvent, which does the login handling;
                    // no dialog is shown for this tile.
                    LoginUtil.getInstance(mContext).loginEvent(false, 37);
                }
                break;
            case R.id.ll_spouse:
                if (Tools.isNotFastClick()) {
                    dialog = new CommonAlertDialog.Builder(mContext).setMessage("暂未实现，敬请关注！").setTitle("").setOkButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialog.dismiss();
                        }
                    }).build();
                    dialog.show();
                }
                break;
        }

    }
}
