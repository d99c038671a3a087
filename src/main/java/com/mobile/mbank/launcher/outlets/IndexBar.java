package com.mobile.mbank.launcher.outlets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mobile.mbank.launcher.reservation.widget.SideIndexBar;

import java.util.List;

/**
 * The index column beside the outlet cities. Touching an entry shows it in the pressed-hint view
 * and scrolls the list to the first city of that letter ("热门" scrolls to the top, where the
 * hot-city header sits).
 */
public class IndexBar extends SideIndexBar implements SideIndexBar.OnIndexTouchedChangedListener {

    private List<BankingOutletsBodyBean.CityAndProvinceBean> mSourceDatas;
    private int mHeaderViewCount;
    private LinearLayoutManager mLayoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnIndexChangedListener(this);
    }

    public void setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public void setmPressedShowTextView(TextView pressedShowTextView) {
        setOverlayTextView(pressedShowTextView);
    }

    /**
     * @param needRealIndex   show the given entries instead of "#" and A-Z
     * @param headerViewCount rows the list shows above the first city
     */
    public void setIndexData(boolean needRealIndex, List<BankingOutletsBodyBean.CityAndProvinceBean> sourceDatas,
                             List<String> indexDatas, int headerViewCount) {
        if (needRealIndex && indexDatas != null) {
            setIndexItems(indexDatas);
        }
        mSourceDatas = sourceDatas;
        mHeaderViewCount = headerViewCount;
    }

    @Override
    public void onIndexChanged(String index, int position) {
        if (mLayoutManager == null) {
            return;
        }
        int target = 0;
        if (mSourceDatas != null) {
            for (int i = 0; i < mSourceDatas.size(); i++) {
                if (index.equals(mSourceDatas.get(i).getPinyinFirstHead())) {
                    target = i + mHeaderViewCount;
                    break;
                }
            }
        }
        mLayoutManager.scrollToPositionWithOffset(target, 0);
    }
}
