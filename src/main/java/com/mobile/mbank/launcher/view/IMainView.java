/*
 * Callbacks for the main screen: the WEB030029 result or failure bean, a WEB030027 failure, a
 * signature string, and weather responses or errors passed as untyped objects.
 */
package com.mobile.mbank.launcher.view;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.bean.H5ResponseBean;
import com.mobile.mbank.launcher.rpc.model.WEB030029Bean;

public interface IMainView extends IBaseView{
    void onWEB030029Success(WEB030029Bean web030029Bean);

    void onWEB030029Fail(H5ResponseBean h5ResponseBean);

    void onWEB030027Failed(H5ResponseBean h5ResponseBean);

    void successSignature(String signature);

    void onWeatherSuccess(Object response);

    void onWeatherFail(Object error);
}
