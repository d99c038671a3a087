/*
 * Loads pages of a policy list, and the details of one entry, over RPC for an IPolicyViewZW. Both
 * public methods first check the network through the view's host activity, then move to a
 * TaskScheduleService worker thread. There they build a request with the common header and call
 * the Userinfo_serviceClient proxy. The response string is passed through Html.fromHtml before any
 * use. getPolicyList parses the response and reports to the view, while getListDetail only logs
 * it. Both methods cast getView() to NewBasePresenterFragment, so the view must be such a
 * fragment.
 */
package com.mobile.mbank.launcher.presenter;

import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.google.gson.Gson;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.Tools;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.fragment.NewBasePresenterFragment;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.GC13002BodyResultBean;
import com.mobile.mbank.launcher.rpc.model.GC13002ResultBean;
import com.mobile.mbank.launcher.rpc.request.GC13001DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC13001RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC13001RequestParam;
import com.mobile.mbank.launcher.rpc.request.GC13002DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC13002RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC13002RequestParam;
import com.mobile.mbank.launcher.view.IPolicyViewZW;

public class PolicyPresenterZW extends BasePresenter<IPolicyViewZW> {

    IPolicyViewZW iPolicyViewZW;

    GC13002ResultBean gc13002ResultBean;
    GC13002BodyResultBean gc13002BodyResultBean;


    /**
     * Requests one page. offset, limit and categories are sent unchanged. The view gets no
     * callback when the network check fails or the response is null; when anything throws, it gets
     * failed with a general message.
     */
    public void getPolicyList(final String offset,final String limit,final  String categories) {
        // The cast needs the view to be a NewBasePresenterFragment. When the check fails, nothing
        // is scheduled and the view hears nothing.
        if (AppUtil.isNetAvailable(((NewBasePresenterFragment) getView()).getActivity(), true)) {
            LauncherApplicationAgent agent;
            MicroApplicationContext microAppContext;
            TaskScheduleService taskService;
            agent = LauncherApplicationAgent.getInstance();
            microAppContext = agent.getMicroApplicationContext();
            // The scheduler is looked up by interface name in the micro-application context on
            // each call, not cached in a field.
            taskService = (TaskScheduleService) microAppContext.findServiceByInterface(TaskScheduleService.class.getName());

            // success below is called from this worker thread; failed is posted to the UI thread,
            // where its toast can show.
            taskService.parallelExecute(new Runnable() {
                public void run() {
                    RpcService rpcService;
                    // The RPC service is looked up inside the worker, so the blocking call below
                    // never runs on the calling thread.
                    rpcService = (RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                    Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                    GC13002DoPostReq gc13002DoPostReq = new GC13002DoPostReq();
                    GC13002RequestParam gc13002RequestParam = new GC13002RequestParam();
                    // A fresh common header is built for every request.
                    gc13002RequestParam.header = Tools.getCommonHeader();

                    GC13002RequestBody gc13002RequestBody=new GC13002RequestBody();

                    gc13002RequestBody.offset=offset;
                    gc13002RequestBody.limit=limit;
                    gc13002RequestBody.categories=categories;

                    gc13002RequestParam.body=gc13002RequestBody;

                    gc13002DoPostReq._requestBody = gc13002RequestParam;
                    try {
                        // Blocking network call; it is safe here only because run() executes on
                        // the worker thread.
                        String responseStr = demoAppClient.postGC13002(gc13002DoPostReq);
                        if (responseStr!=null){
                            // Html.fromHtml turns HTML entities in the reply back into plain
                            // characters, and toString drops the span markup. This makes
                            // entity-encoded JSON readable for Gson.
                            Spanned res = Html.fromHtml(responseStr);
                            String stringData = res.toString();
                            // Gson returns null for an empty string, which the check below handles
                            // by returning without telling the view.
                            GC13002ResultBean resultBean = new Gson().fromJson(stringData,GC13002ResultBean.class);
                            if (resultBean == null) {
                                return;
                            }
                            // offset must not be null, or equals throws and the catch reports the
                            // general failure. For example, offset "0" sets isRefresh true, while
                            // offset "20" sets it false, so the view can tell a first page from a
                            // later one.
                            if(offset.equals("0")){
                                resultBean.body.isRefresh=true;
                            }else{
                                resultBean.body.isRefresh=false;
                            }
                            // The requested categories are copied into the result, so the view
                            // knows which category this page answers.
                            resultBean.body.categories=categories;
                            if (getView() != null) {
                                // Only errorCode "0" counts as success. A null body or errorCode
                                // throws NullPointerException here, which ends in the general
                                // failure message.
                                if (resultBean!=null && resultBean.body.errorCode.equals("0")) {
                                    getView().success(resultBean.body);
                                } else if(resultBean!=null) {
                                    // The message is copied into a final local so the posted
                                    // Runnable can capture it.
                                    final String errorMsg = resultBean.body.errorMsg;
                                    UIHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The view is checked again on the UI thread, because
                                            // it can be detached between the post and the run.
                                            if (getView() != null) {
                                                getView().failed(errorMsg);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception lands here, including RPC errors and malformed JSON, and
                        // the server's own message is not available.
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() != null) {
                                    getView().failed("网络繁忙，请稍后再试！");
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Fetches the details for one id. The reply is only written to the log under "postData", and
     * the view gets no callback on success or failure.
     */
    public void getListDetail(final String id) {
        if (AppUtil.isNetAvailable(((NewBasePresenterFragment) getView()).getActivity(), true)) {
            LauncherApplicationAgent agent;
            MicroApplicationContext microAppContext;
            TaskScheduleService taskService;
            agent = LauncherApplicationAgent.getInstance();
            microAppContext = agent.getMicroApplicationContext();
            taskService = (TaskScheduleService) microAppContext.findServiceByInterface(TaskScheduleService.class.getName());

            taskService.parallelExecute(new Runnable() {
                public void run() {
                    RpcService rpcService;
                    rpcService = (RpcService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                    Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);
                    GC13001DoPostReq gc13001DoPostReq = new GC13001DoPostReq();
                    GC13001RequestParam gc13001RequestParam = new GC13001RequestParam();
                    GC13001RequestBody gc13001RequestBody=new GC13001RequestBody();
                    gc13001RequestBody.id=id;
                    gc13001RequestParam.body=gc13001RequestBody;
                    gc13001RequestParam.header = Tools.getCommonHeader();
                    gc13001DoPostReq._requestBody = gc13001RequestParam;
                    try {
                        String response=demoAppClient.postGC13001(gc13001DoPostReq);
                        Spanned res = Html.fromHtml(response);
                        String stringData = res.toString();
                        // Exceptions from the call or the parsing are caught below and dropped
                        // without a log line.
                        Log.e("postData",stringData);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }
}
