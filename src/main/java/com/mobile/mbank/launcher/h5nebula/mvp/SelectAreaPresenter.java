/*
 * Looks up province or city area codes over RPC and sends the result to the area selection view.
 * The search type from the latest call is stored in a field. The single shared callback reads that
 * field when the response arrives and picks the province or city path from it.
 */
package com.mobile.mbank.launcher.h5nebula.mvp;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.rpc.RpcRequestModel;
import com.mobile.mbank.launcher.rpc.request.Mp5464DoPostReq;

public class SelectAreaPresenter extends BasePresenter<ISelectAreaView>{

    /**
     * 查找类型，1：获取省份编码，其他：获取城市编码
     */
    private int mSearchType;

    /**
     * Type 1 requests province codes; any other value requests the cities under areaCode.
     */
    public void getCityCodeList(int SearchType , String areaCode){
        mSearchType = SearchType;
        Mp5464DoPostReq request = RpcRequestModel.getMp5464Request(SearchType,areaCode);
        // Province lookups turn on the request's read-database-and-continue flag, and city lookups
        // turn database reads off.
        if(SearchType == 1) {
            request.setAllowReadDbAndContinue(true);
        }else{
            request.setIsAllowReadDb(false);
        }
        performTaskForProgress(request, Mp5464ResultBean.class,callback);
    }

    /**
     * One callback serves every call. It routes by mSearchType as it stands when the response
     * arrives, so it follows the type of the most recent call.
     */
    private OnTaskCallback<Mp5464ResultBean> callback = new OnTaskCallback<Mp5464ResultBean>() {
        @Override
        public void onResponse(Mp5464ResultBean response) {
            if (response != null && response.body != null && getView() != null) {
                if(mSearchType == 1) {
                    getView().onProvinceCodeResult(response.body.BODY_EAreaCode_ARRAY);
                }else{
                    // A city response whose header carries an error message shows a dialog titled
                    // with that message, and the view gets no city list.
                    if(response.header != null && !TextUtils.isEmpty(response.header.errorMsg)){

                        BaseDialog.Builder builder = new BaseDialog.Builder(getView().getParentContext());
                        builder.setTitle(response.header.errorMsg)
                                .setRightButton(R.string.confirm,new DialogInterface.OnClickListener(){
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                        return;
                    }
                    getView().onCityCodeResult(response.body.BODY_EAreaCode_ARRAY);
                }
            }
        }

        @Override
        public boolean onFailure(int code, String msg) {
            return false;
        }
    };
}
