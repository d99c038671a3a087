/*
 * Horizontal row that fills itself with equal-width grid cells inflated from
 * template_grid_item22_layout. createGrid removes the cells from its previous call, inflates
 * gridCount new ones, adds each as a weight-1 child and returns the list. Callers fill those cells
 * with icons and names. The same list object is reused across calls, so a caller still holding an
 * earlier result sees it cleared and refilled.
 */
package com.mobile.mbank.launcher.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.launcher.R;

import java.util.ArrayList;
import java.util.List;

public class GridLinearLayout22 extends LinearLayout {

    private List<View> gridList;
    private Context mContext;

    public GridLinearLayout22(Context context) {
        super(context);
        init(context);
    }

    public GridLinearLayout22(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridLinearLayout22(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor and sets horizontal orientation so the cells line up in one row.
     */
    public void init(Context context) {
        if (context == null) {
            return;
        }
        mContext = context;
        setOrientation(HORIZONTAL);
        // This replaces any params from XML.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
    }


    public List<View> createGrid(int gridCount, String gridType) {
        // A null or empty type returns null before anything is removed, so cells from an earlier
        // call stay in place.
        if (TextUtils.isEmpty(gridType)) {
            return null;
        }
        if (gridList == null) {
            gridList = new ArrayList<>();
        } else {
            // Removes only the views this class added, so other children of the row are kept.
            for (int i = 0; i < gridList.size(); i++) {
                removeView(gridList.get(i));
            }
            gridList.clear();
        }
        // A gridCount of zero or less adds no cells and returns an empty list.
        for (int i = 0; i < gridCount; i++) {
            LinearLayout groupView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.template_grid_item22_layout, null);
            ImageView ivIcon = groupView.findViewById(R.id.iv_icon);
            TextView tvName = groupView.findViewById(R.id.tv_name);
            // Width 0 with weight 1 shares the row evenly; with four cells, each takes a quarter
            // of the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            // Type "02" drops the icon's top margin and puts a 22 dp bottom margin under the name.
            // Any other non-empty type keeps the template's margins.
            if (gridType.equals("02")) {
                //图文简版
                LinearLayout.LayoutParams ivIconParams = (LinearLayout.LayoutParams) ivIcon.getLayoutParams();
                LinearLayout.LayoutParams tvNameParams = (LinearLayout.LayoutParams) tvName.getLayoutParams();
                ivIconParams.topMargin = 0;
                tvNameParams.bottomMargin = DensityUtil.dp2px(getContext(), 22);
            }
            groupView.setLayoutParams(params);
            gridList.add(groupView);
            addView(groupView);
        }
        return gridList;
    }
}
