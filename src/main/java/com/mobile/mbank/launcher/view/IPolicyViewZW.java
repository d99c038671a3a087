/*
 * Callbacks for a policy request, which receive the GC13002 result bean or a failure message.
 */
package com.mobile.mbank.launcher.view;

import com.mobile.mbank.base.view.IBaseView;
import com.mobile.mbank.launcher.rpc.model.GC13002BodyResultBean;

public interface IPolicyViewZW extends IBaseView{
    void success(GC13002BodyResultBean bodyResultBean);

    void failed(String message);
}
