package com.mobile.mbank.launcher.reservation.view;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.reservation.model.NavigationBean;

/**
 * @function: 底部显示view
 */

public interface INavigationView extends IBaseView {
    /*路径规划结果*/
    void onNavigationResult(NavigationBean navigationBean);
}
