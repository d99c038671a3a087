/*
 * Base presenter that holds its view only through a weak reference and runs RPC tasks for it.
 * attachView must come before a task call for any view-side effect to happen; after detachView or
 * garbage collection getView returns null and the view steps are skipped. Both task methods pass
 * the response through a login-expiry check before the caller's callback, and on failure let the
 * callback claim the error before falling back to a code-based toast. A login-expiry response logs
 * out, shows one tips dialog and, on confirm, sends a local broadcast with LOGIN_INVALID_ACTION.
 */
package com.mobile.mbank.base.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.base.api.R;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.base.model.BaseResponseBean;
import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.base.net.RpcTaskHelper;
import com.mobile.mbank.base.net.interfaces.IResponseCallback;
import com.mobile.mbank.base.utils.ToastUtil;
import com.mobile.mbank.base.view.IBaseView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 表现层基类
 */
public abstract class BasePresenter<V extends IBaseView> {

    private  static final String TAG = "BasePresenter" ;

    /**
     * Weak, so a presenter outliving its view does not keep it alive; read it only through
     * getView.
     */
    private Reference<V> mView ;
    private BaseDialog baseDialog;

    public void attachView(V view){
        mView = new WeakReference<V>(view);
    }

    /**
     * 与View断开连接，防止内存泄漏
     */
    public void detachView(){
        // Clearing and nulling makes isViewAttached false and getView null at once; calling it
        // twice is harmless.
        if(mView != null){
            mView.clear() ;
            mView = null ;
        }
    }

    /**
     * 判断View是否与Presenter连接
     * @return
     */
    public boolean isViewAttached(){
        return mView != null && mView.get() != null;
    }


    public V getView(){
        return mView != null?mView.get():null ;
    }
    /**
     * 统一处理任务，不提供进度条，返回回调结果
     * @param request
     * @param responseClass
     * @param onTaskCallback
     */
    public void performTaskNProgress(@NonNull BaseRequest request, @NonNull Class responseClass,
                                                 @NonNull final OnTaskCallback onTaskCallback){
        RpcTaskHelper.getInstance().performTask(request,responseClass,new IResponseCallback() {
            @Override
            public void onResponse(Object response) {
                isLoginInvalid(response) ;
                onTaskCallback.onResponse(response);
            }
            @Override
            public void onFailure(int code, String error) {
                // The callback returns true when it has handled the failure itself; false lets
                // taskErrorProcess show the default toast.
                boolean flag = onTaskCallback.onFailure(code,error);
                if(!flag){
                    taskErrorProcess(code,error);
                }
            }
        });
    }
    /**
     * 统一处理任务，提供进度条，返回回调结果
     * @param request
     * @param responseClass
     * @param onTaskCallback
     */
    public void performTaskForProgress(@NonNull BaseRequest request, @NonNull Class responseClass,
                                                final @NonNull OnTaskCallback onTaskCallback){
        // The dialog shown here is dismissed in both onResponse and onFailure, before the caller's
        // callback runs, but only if the view is still attached then.
        if(getView() != null){
            getView().showProgressDialog();
        }
         RpcTaskHelper.getInstance().performTask(request,responseClass,new IResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if(getView() != null){
                    getView().dismissProgressDialog();
                }
                isLoginInvalid(response) ;
                onTaskCallback.onResponse(response);
            }

            @Override
            public void onFailure(int code, String error) {
                if(getView() != null){
                    getView().dismissProgressDialog();
                }
                boolean flag = onTaskCallback.onFailure(code,error);
                if(!flag){
                    taskErrorProcess(code,error);
                }
            }
        });
    }

    private void taskErrorProcess(int code, String error){
        if(getView() != null){
            // Nothing is shown once the view is gone, since the toast needs the view's context.
            showTipsToast(getView().getParentContext(),error,code);
        }
    }

    /**
     * 处理登录信息判断是否登录过期
     * @param response
     */
    private void isLoginInvalid(Object response) {
        if(response != null && response instanceof BaseResponseBean) {
            BaseResponseBean baseResponseBean = (BaseResponseBean)response ;
            // Only BaseResponseBean responses are checked; when the header error code equals this
            // value and a view is attached, a logged-in user is logged out and a dialog with the
            // header's error message is shown.
            if(baseResponseBean != null && baseResponseBean.header != null && baseResponseBean.header.errorCode .equals("MP100007") && getView() != null){
                //清除缓存，并且跳转登录页面
                if(AppCache.getInstance().isLogin()){
                    AppCache.getInstance().logoout(getView().getParentContext());
                }
                showTipsDialog(baseResponseBean.header.errorMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        LoggerFactory.getTraceLogger().debug("BasePresenter",LOGIN_INVALID_ACTION);
                        //通知未登录
                        Intent intent = new Intent(LOGIN_INVALID_ACTION);
                        intent.putExtra("data","INVALID");
                        // Sent through LocalBroadcastManager, so only receivers registered in this
                        // process for LOGIN_INVALID_ACTION get it, with the extra data set to
                        // INVALID.
                        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getView().getParentContext()) ;
                        localBroadcastManager.sendBroadcast(intent);

                    }
                });
            }
        }
    }
    /**
     * 弹出提示
     * @param msg
     */
    private void showTipsDialog(String msg) {
        showTipsDialog(msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private void showTipsToast(Context context, String msg, int code) {
        // Maps failure codes to a network toast: 0, 1, 6 to 10 and 13 give a generic network
        // error, 2 and 15 cannot connect, 3 a certificate and phone-time hint, 4 and 5 a weak
        // network, 16 cannot connect try later, 18 rate limited; other codes below 400 show
        // nothing.
        switch (code){
            case 0:
            case 1:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 13:
                ToastUtil.showToast(context,ToastUtil.FAIL,"网络出错，请稍后再试");
                break;
            case 2:
            case 15:
                ToastUtil.showToast(context,ToastUtil.FAIL,"网络无法连接");
                break;
            case 3:
                ToastUtil.showToast(context,ToastUtil.FAIL,"客户端证书有误，请检查手机的时间设置是否准确。");
                break;
            case 4:
            case 5:
                ToastUtil.showToast(context,ToastUtil.FAIL,"网络不给力");
                break;
            case 16:
                ToastUtil.showToast(context,ToastUtil.FAIL,"网络无法连接，请稍后再试");
                break;
            case 18:
                ToastUtil.showToast(context,ToastUtil.FAIL,"网络限流，请稍后再试");
                break;
        }
        // Checked after the switch, whose codes are all below 19, so a code gets at most one
        // toast: 404 gives the cannot-connect toast, 503 the try-later one, and 500 itself
        // neither.
        if(code>=400 && code<500){
            ToastUtil.showToast(context,ToastUtil.FAIL,"网络无法连接");
        }else if(500<code && code<600){
            ToastUtil.showToast(context,ToastUtil.FAIL,"网络无法连接，请稍后再试");
        }
    }

    /**
     * 弹出提示框，可以重写，设置一个按钮的参数
     * @param onClickListener
     */
    private synchronized void showTipsDialog(String msg, DialogInterface.OnClickListener onClickListener) {
        // Synchronized and skipped while a dialog is still showing, so repeated expiry responses
        // show one dialog; an empty message or a missing view shows nothing.
        if(!TextUtils.isEmpty(msg) && getView() != null &&(baseDialog == null || !baseDialog.isShowing())) {
            BaseDialog.Builder builder = new BaseDialog.Builder(getView().getParentContext());
            baseDialog = builder.setTitle(R.string.title_tips) .setContent(msg).setRightButton(
                    R.string.confirm, onClickListener).create();
            baseDialog.show();
        }
    }

    /**
     * Public page name, empty until setTdPageName is called; this class never reads it.
     */
    public String tdName = "" ;
    public void setTdPageName(String tdPageName) {
        this.tdName = tdPageName ;
    }
    /**
     * Implemented per task by callers; onResponse receives the response after the login-expiry
     * check has already run.
     */
    public interface OnTaskCallback<T>{
        /***
         * 任务返回统一处理
         * @param response
         */
        public void onResponse(T response);
        /**
         * 任务失败后统一处理
         * @param code
         * @param msg
         * @return
         */
        public boolean onFailure(int code, String msg) ;
    }

    public static final String LOGIN_INVALID_ACTION = "LOGIN_INVALID_ACTION";
}
