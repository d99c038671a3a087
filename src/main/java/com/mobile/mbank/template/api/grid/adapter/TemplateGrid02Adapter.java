/*
 * Renders a grid floor whose products wrap into a vertical GridLayoutManager, with the column
 * count chosen by mType. onInitView sets the floor's top and bottom padding from its dp margins,
 * builds the RecyclerView with spacing, and installs a TemplateGridDataAdapter loaded with the
 * first style's products, whose taps go to PushUtil. setDataToUI later retrieves that adapter from
 * the RecyclerView and passes it the group, so it relies on onInitView having run first.
 */
package com.mobile.mbank.template.api.grid.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.mobile.mbank.base.adapter.CommonViewHolder;
import com.mobile.mbank.template.api.R;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;
import com.mobile.mbank.template.api.common.api.model.TemplateProductInfo;
import com.mobile.mbank.template.api.common.util.OnItemClickListener;
import com.mobile.mbank.template.api.common.util.PushUtil;
import com.mobile.mbank.template.api.grid.util.SpaceItemDecoration;

/**
 * 单排多宫格布局样式
 */
public class TemplateGrid02Adapter extends TemplateGroupAdapter {

    public TemplateGrid02Adapter(Context context, String type) {
        super(context, type);
    }

    @Override
    protected int getItemLayoutId(TemplateGroupInfo info) {
        return R.layout.template_grid_02;
    }

    @Override
    protected void onInitView(CommonViewHolder commonViewHolder, final TemplateGroupInfo item) throws Exception {
        LinearLayout parent = commonViewHolder.getView(R.id.template_gird_02_parent);
        // topMargin and bottomMargin are dp strings parsed to floats; for example, "12" at density
        // 2.0 gives 12 × 2 + 0.5 = 24.5, truncated to 24 px. A non-numeric value makes parseFloat
        // throw, and the exception leaves onInitView through its throws clause.
        parent.setPadding(0, dip2px(Float.parseFloat(item.topMargin)), 0, dip2px(Float.parseFloat(item.bottomMargin)));
        RecyclerView gridRecyclerView = commonViewHolder.getView(R.id.template_gird_recycler);
        GridLayoutManager layoutManager = getLayoutManager();
        // Vertical orientation with a fixed span count wraps products into rows; ten products in
        // five columns make two rows.
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        gridRecyclerView.setLayoutManager(layoutManager);
        gridRecyclerView.setItemAnimator(new DefaultItemAnimator());
        gridRecyclerView.setHasFixedSize(true);
        // The second spacing argument is 8 dp in pixels, for example 22 px at density 2.75 (8 ×
        // 2.75 + 0.5 = 22.5, truncated).
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0, dip2px(8));

        gridRecyclerView.addItemDecoration(itemDecoration);
        TemplateGridDataAdapter adapter = new TemplateGridDataAdapter(mContext, R.layout.template_grid_item_02);
        // 只加载第一组数据
        adapter.setDateList(item.styleInfoList.get(0).productList, true);
        gridRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object obj) {
                // obj is the tag the data adapter stored for the tapped cell, which is the
                // TemplateProductInfo at that position.
                PushUtil.push(mContext, item.floorType, item.styleType, (TemplateProductInfo) obj);
            }
        });
    }

    private GridLayoutManager getLayoutManager() {
        GridLayoutManager layoutManager = null;
        // Types 08 and 04 get four columns, and types 10 and 05 get five; any other type leaves
        // the manager null.
        switch (mType) {
            case "08":
            case "04":
                layoutManager = new GridLayoutManager(mContext, 4);
                break;
            case "10":
            case "05":
                layoutManager = new GridLayoutManager(mContext, 5);
                break;
        }
        return layoutManager;
    }

    @Override
    protected void setDataToUI(CommonViewHolder commonViewHolder, TemplateGroupInfo item) throws Exception {
        RecyclerView gridRecyclerView = commonViewHolder.getView(R.id.template_gird_recycler);
        // The cast expects the TemplateGridDataAdapter that onInitView installed.
        TemplateGridDataAdapter adapter = (TemplateGridDataAdapter) gridRecyclerView.getAdapter();
        adapter.setData(item);
    }

    /**
     * Converts dp to pixels by scaling with display density and adding 0.5 before the int cast,
     * which rounds positive values to nearest. For example, 5 dp at density 1.5 is 7.5, plus 0.5
     * is 8.0, giving 8 px.
     */
    public int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
