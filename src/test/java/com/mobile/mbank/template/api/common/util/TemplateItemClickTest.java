/*
 * Registers a recording H5 service and opens pages four ways: a tap on a grid cell, a tap on a
 * banner page, AmrUtil.openAmr with an enum and with paths, and AmrUtil.openUrl. The recorded
 * calls are then compared as one ordered list, so each route has to hit exactly one recorded
 * method. RecordingH5Service is public and static so that TemplateHelpersTest can reuse it. The
 * list is laid out at 1080 by 1920 before the clicks, so the view holders being tapped already
 * exist.
 */
package com.mobile.mbank.template.api.common.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Listener;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemplateItemClickTest {

    /**
     * The H5 service at the template module's edge: records what it is asked to open.
     */
    public static class RecordingH5Service extends H5NebulaHeplerService {
        /**
         * One string per call, as the kind followed by its arguments, kept in call order.
         */
        public final List<String> calls = new ArrayList<>();

        /**
         * Each call makes a new instance and registers it under the base class's name. A test must
         * read the calls of the instance it got back.
         */
        public static RecordingH5Service register() {
            RecordingH5Service service = new RecordingH5Service();
            LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                    .registerService(H5NebulaHeplerService.class.getName(), service);
            return service;
        }

        @Override public void startApp(Bundle bundle) {
            // Records app id, url and the showProgress flag from the bundle.
            calls.add("app " + bundle.getString("appId") + " " + bundle.getString("url") + " " + bundle.getBoolean("showProgress"));
        }
        @Override public void startUrl(Context context, String url) { calls.add("url " + url); }
        @Override public void startH5Page(Context context, String linkType, String link, boolean isNeedLogin) {
            calls.add("page " + linkType + " " + link + " " + isNeedLogin);
        }
        /**
         * Unrecorded overloads do nothing, so a route through any of them leaves calls unchanged
         * and the list comparison fails.
         */
        @Override public void startH5Page(Context context, String url) { }
        @Override public void startH5Page(Context context, String url, boolean isNeedLogin) { }
        @Override public void startH5Page(H5Bundle bundle) { }
        @Override public void startH5Page(Context context, String url, Bundle params, H5Listener listener) { }
        @Override public void startH5PageForSearchLink(Context context, String linkType, String c_Type, String id, String... extra) { }
        @Override public void startH5PageForGridLink(Context context, String link) { }
        @Override public void startH5PageForGridLink(Context context, String link, boolean isNeedLogin) { }
        @Override public View createH5View(Context context, String url) { return null; }
        @Override protected void onCreate(Bundle params) { }
        @Override protected void onDestroy(Bundle params) { }
    }

    @Test
    public void tappedGridItemBannerPageAndAmrEntriesOpenTheirH5Pages() {
        RecordingH5Service h5 = RecordingH5Service.register();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TemplateProductInfo product = new TemplateProductInfo();
        product.menuName = "社保查询";
        // jumpType "3" with loginFlag "1" is expected to record "page 02 … true".
        product.jumpType = "3";
        product.menuUrl = "https://zwfw.example/social.html";
        product.loginFlag = "1";
        TemplateChildInfo child = new TemplateChildInfo();
        child.productList = Collections.singletonList(product);
        TemplateGroupInfo grid = new TemplateGroupInfo();
        grid.floorType = "02";
        grid.styleType = "05";
        grid.topMargin = "0";
        grid.bottomMargin = "0";
        grid.styleInfoList = new ArrayList<>(Collections.singletonList(child));
        TemplateChildInfo page = new TemplateChildInfo();
        // picLinkType "3" with isLoginNeeded "0" is expected to record "page 02 … false".
        page.picLinkType = "3";
        page.picLink = "https://zwfw.example/banner.html";
        page.isLoginNeeded = "0";
        TemplateGroupInfo banner = new TemplateGroupInfo();
        banner.floorType = "01";
        banner.styleType = "01";
        banner.cycleType = "1";
        banner.styleInfoList = new ArrayList<>(Collections.singletonList(page));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TemplateAdapter adapter = new TemplateAdapter(activity);
        list.setAdapter(adapter);
        adapter.setDataList(Arrays.asList(grid, banner));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // The grid row holds its own RecyclerView of cells. The first cell's item parent takes the
        // click.
        RecyclerView cells = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.template_gird_recycler);
        cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_template_grid_item_02_parent).performClick();
        // BannerView's first child is the pager, and the pager's first child is the page that
        // takes the click.
        ViewGroup pager = (ViewGroup) ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.template_banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        // Code 20193003 resolves to an entry that opens as an app with the reservation index and
        // showProgress true.
        AmrUtil.openAmr(activity, AmrEnum.getAmrEnum(20193003));
        AmrUtil.openAmr(activity, AmrEnum.GUIDANCE, "/guidance/bod_guidance/detail.html");
        // An empty path falls back to the guidance index, as the fifth expected entry shows.
        AmrUtil.openAmr(activity, AmrEnum.GUIDANCE, "");
        // openUrl takes the "url" route, not startApp.
        AmrUtil.openUrl(activity, "https://zwfw.example/notice.html");

        assertEquals(Arrays.asList("page 02 https://zwfw.example/social.html true",
                "page 02 https://zwfw.example/banner.html false",
                "app 20193003 /reservation/bod_reservation/index.html true",
                "app 20193001 /guidance/bod_guidance/detail.html true",
                "app 20193001 /guidance/bod_guidance/index.html true",
                "url https://zwfw.example/notice.html"), h5.calls);
    }
}
