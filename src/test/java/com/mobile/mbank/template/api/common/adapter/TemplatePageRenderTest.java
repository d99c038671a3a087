/*
 * Builds floors of TemplateGroupInfo in memory, binds them through TemplateAdapter into a
 * RecyclerView laid out at a fixed size, and inspects the rows. It checks which adapter each floor
 * got, read from the row's template_group_adapter tag, and that the data's text reached TextViews.
 * It also checks that two floors of one style keep their own progress-bar colours. The group,
 * child and product helpers fill only the fields a case needs, and render lays out all rows at
 * once without a frame.
 */
package com.mobile.mbank.template.api.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.banner.BannerView;
import com.mobile.mbank.template.api.banner.adapter.TemplateBannerAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateChildInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateProductInfo;
import com.mobile.mbank.template.api.custom.adapter.TemplateBannerGrid02Adapter;
import com.mobile.mbank.template.api.finance.adapter.TemplateFinance1Adapter;
import com.mobile.mbank.template.api.grid.adapter.TemplateGrid02Adapter;
import com.mobile.mbank.template.api.image.adapter.TemplateImage2Adapter;
import com.mobile.mbank.template.api.news.adapter.TemplateNews01Adapter;
import com.mobile.mbank.template.api.title.adapter.TemplateTitle1Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemplatePageRenderTest {

    @Test
    public void pageOfServerTemplatesRendersEachFloorWithItsAdapter() {
        // ordernNum "3" on the single child of floor 04/01, the floor expected to use
        // TemplateTitle1Adapter.
        TemplateChildInfo title = child("3");
        title.title = "热门服务";
        title.contentType = "1";
        TemplateGroupInfo grid = group("02", "04", child(null));
        grid.topMargin = "10";
        grid.bottomMargin = "10";
        // The grid's products are set on its first child, so both menu names must appear as text.
        grid.styleInfoList.get(0).productList = Arrays.asList(product("社保查询"), product("公积金"));
        TemplateChildInfo news1 = child(null);
        news1.instructions = "办事指南更新";
        TemplateChildInfo news2 = child(null);
        news2.instructions = "预约服务上线";
        TemplateChildInfo finance = child(null);
        finance.fieldset1 = "稳健理财";
        finance.fieldset2 = "4.20%";
        TemplateGroupInfo financeGroup = group("08", "03", finance);
        financeGroup.isGap = "0";
        TemplateGroupInfo banner = group("01", "01", child(null), child(null));
        banner.cycleType = "0";
        TemplateChildInfo page = child(null);
        page.contentType = "1";
        TemplateChildInfo tiles = child(null);
        tiles.contentType = "2";
        tiles.productList = Arrays.asList(product("预约挂号"));

        // Read in order with expected: 04/01 title, 05/02 image, 02/04 grid, 03/01 news, 08/03
        // finance, 01/01 banner, 12/02 banner grid, and then 13/01 and 02/09 both on
        // TemplateDefaultAdapter.
        List<TemplateGroupInfo> groups = Arrays.asList(group("04", "01", title), group("05", "02", child(null), child(null)),
                grid, group("03", "01", news1, news2), financeGroup, banner, group("12", "02", page, tiles),
                group("13", "01", child(null)), group("02", "09", child(null)));
        RecyclerView list = render(groups);

        Class<?>[] expected = {TemplateTitle1Adapter.class, TemplateImage2Adapter.class, TemplateGrid02Adapter.class,
                TemplateNews01Adapter.class, TemplateFinance1Adapter.class, TemplateBannerAdapter.class,
                TemplateBannerGrid02Adapter.class, TemplateDefaultAdapter.class, TemplateDefaultAdapter.class};
        for (int i = 0; i < expected.length; i++) {
            // This is null for a row that was never laid out; the 20000-pixel height in render
            // keeps all nine rows laid out.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(expected[i], row.getTag(R.id.template_group_adapter).getClass());
        }
        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        // The collected texts are the failure message, so a missing one shows what did render.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("热门服务", "社保查询", "公积金", "办事指南更新",
                "预约服务上线", "稳健理财", "4.20%", "预约挂号")));
        BannerView bannerView = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.template_banner);
        // The banner's two children give its pager, BannerView's first child, exactly 2 pages.
        assertEquals(2, ((ViewPager) bannerView.getChildAt(0)).getAdapter().getCount());
        // Floor 13/01 on the default adapter renders as a bare View, not a subclass.
        assertEquals(View.class, list.findViewHolderForAdapterPosition(7).itemView.getClass());
    }

    @Test
    public void floorsOfOneStyleKeepTheirOwnProgressBarColours() {
        TemplateChildInfo product = child(null);
        product.fieldset8 = "0.5";
        // The same child object is reused in both floors, so each colour has to come from its own
        // group's color field.
        TemplateGroupInfo red = group("09", "02", product);
        red.isProgressBar = "1";
        red.color = "#FF0000";
        TemplateGroupInfo blue = group("09", "02", product);
        blue.isProgressBar = "1";
        blue.color = "#0000FF";
        RecyclerView list = render(Arrays.asList(red, blue));

        // "#FF0000" comes back with full alpha as 0xFFFF0000.
        assertEquals(0xFFFF0000, progressBarColour(list, 0));
        assertEquals(0xFF0000FF, progressBarColour(list, 1));
    }

    private static RecyclerView render(List<TemplateGroupInfo> groups) {
        // Each call builds a new activity. The EXACTLY measure specs plus layout make the
        // RecyclerView create and bind every view holder at once.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TemplateAdapter adapter = new TemplateAdapter(activity);
        list.setAdapter(adapter);
        adapter.setDataList(groups);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static int progressBarColour(RecyclerView list, int floor) {
        // Reads the first card of the floor's inner list and its view_progress_1 background.
        RecyclerView cards = list.findViewHolderForAdapterPosition(floor).itemView.findViewById(R.id.rv_template_regular_item_list);
        View bar = cards.getChildAt(0).findViewById(R.id.view_progress_1);
        return ((GradientDrawable) bar.getBackground()).getColor().getDefaultColor();
    }

    private static TemplateGroupInfo group(String floorType, String styleType, TemplateChildInfo... children) {
        TemplateGroupInfo group = new TemplateGroupInfo();
        group.floorType = floorType;
        group.styleType = styleType;
        // Arrays.asList is fixed-size, so the children are copied into an ArrayList that can grow.
        group.styleInfoList = new ArrayList<>(Arrays.asList(children));
        return group;
    }

    private static TemplateChildInfo child(String ordernNum) {
        TemplateChildInfo child = new TemplateChildInfo();
        child.ordernNum = ordernNum;
        return child;
    }

    private static TemplateProductInfo product(String menuName) {
        TemplateProductInfo product = new TemplateProductInfo();
        product.menuName = menuName;
        return product;
    }

    /**
     * Depth-first. Any TextView subclass adds its text, and other ViewGroups are recursed. Order
     * does not matter, since the result is matched with containsAll.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
