/*
 * Callbacks for an investment screen: it gets a search word, refresh start and end signals, and
 * template groups flagged as cached. Callers can also ask it to redraw and can reach its
 * LinearLayout content container.
 */
package com.mobile.mbank.launcher.view;

import android.widget.LinearLayout;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

import java.util.List;

public interface IInvestmentView extends IBaseView{

    void setSearchWord(String word);

    void refreshFinish();

    /**
     * 刷新列表数据
     * @param dataList 数据
     */
    void setDateList(List<TemplateGroupInfo> dataList, boolean isCache);

    void setRefreshing();

    void refreshView();

    LinearLayout getContentView();
}
