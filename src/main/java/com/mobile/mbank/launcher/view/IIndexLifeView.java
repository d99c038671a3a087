/*
 * Callbacks for the index life screen: it gets a search word, refresh start and end signals, and
 * template group lists marked as cached or freshly loaded.
 */
package com.mobile.mbank.launcher.view;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.template.api.common.api.model.TemplateGroupInfo;

import java.util.List;

public interface IIndexLifeView extends IBaseView{
    void setSearchWord(String word);

    void setRefreshing();

    /**
     * 刷新列表数据
     *
     * @param dataList 数据
     */
    void setDateList(List<TemplateGroupInfo> dataList, boolean isCache);

    void refreshFinish();
}
