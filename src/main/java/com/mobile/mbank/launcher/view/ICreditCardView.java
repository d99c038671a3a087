/*
 * Callbacks for a credit-card screen: the presenter sets the search hint word, signals that a
 * refresh has ended and hands over the navigation-bar model list.
 */
package com.mobile.mbank.launcher.view;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.rpc.model.MhModelList4InterfaceBean;

import java.util.List;

public interface ICreditCardView extends IBaseView {

    void setSearchWord(String word);
    void refreshFinish();

    /**
     * 导航栏刷新数据
     * @param modelList4InterfaceBeans
     */
    void loadData(List<MhModelList4InterfaceBean> modelList4InterfaceBeans);
}
