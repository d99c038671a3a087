/*
 * Presents home-screen data to an IHomeView by sending RPC calls through the mPaaS framework
 * services and posting the results back through UIHandler. web080101 first checks a
 * shared-preferences cache of the product list, and calls the network only when no refresh was
 * requested and that cache is empty. INN000003 always calls the network and caches its successful
 * body in a separate entry. getSocialCardUrl stores a URL in UserUtil without touching the view,
 * and getNews hands an OkHttp request to a callback the caller supplies. The RPC methods cast
 * getView() to NewBasePresenterFragment and read its activity before any null check, so the view
 * must be attached when they are called. The RPC work runs on TaskScheduleService threads, and
 * each view callback is checked for a null view because the view may detach while a request is in
 * flight.
 */
package com.mobile.mbank.launcher.presenter;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.google.gson.Gson;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.UIHandler;
import com.mobile.mbank.launcher.fragment.NewBasePresenterFragment;
import com.mobile.mbank.launcher.rpc.Userinfo_serviceClient;
import com.mobile.mbank.launcher.rpc.model.GC12002ResultBean;
import com.mobile.mbank.launcher.rpc.model.INN000003Response;
import com.mobile.mbank.launcher.rpc.model.WEB080101Bean;
import com.mobile.mbank.launcher.rpc.model.WEB080101Request;
import com.mobile.mbank.launcher.rpc.model.WEB080101RequestBody;
import com.mobile.mbank.launcher.rpc.model.WEB080101ResponsePro;
import com.mobile.mbank.launcher.rpc.request.GC12002DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC12002RequestBody;
import com.mobile.mbank.launcher.rpc.request.GC12002RequestParam;
import com.mobile.mbank.launcher.rpc.request.WEB080101DoPostReq;
import com.mobile.mbank.launcher.utils.CacheManager;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.view.IHomeView;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 首页
 */

public class HomePresenter extends BasePresenter<IHomeView> {
    /**
     * Holds the refresh flag passed to web080101. It is reassigned at the start of every call and
     * reset to false once the cache is cleared, so it does not decide anything in a later call.
     */
    boolean isHandledRefresh = false;

    /**
     * Loads the selling-product list in one of three ways. A refresh request only empties the
     * cached JSON. A valid cached WEB080101Bean is handed straight to onWEB080101Success. An empty
     * cache triggers the investAndFinancialList RPC, whose successful body is cached for the next
     * call. The progress dialog appears only on the network path.
     */
    public void web080101(final WEB080101RequestBody mloginRequest, final String tip, boolean isHandledRefreshParam) {
        isHandledRefresh = isHandledRefreshParam;
        //是否需要刷新缓存数据
        if (isHandledRefresh) {
            // Writing an empty string clears the entry, so the next call with the flag off finds
            // it empty and goes to the network. This call itself sends no request.
            CacheManager.setWEB080101SP("", ((NewBasePresenterFragment) HomePresenter.this.getView()).getActivity());
            isHandledRefresh = false;
        } else {
            if (!Tools.isEmpty(CacheManager.getWEB080101SP(((NewBasePresenterFragment) HomePresenter.this.getView()).getActivity()))) {
                // The cached string is the JSON of a successful response body written further
                // down, so it is read back as WEB080101Bean rather than as the full response
                // wrapper.
                WEB080101Bean response = new Gson().fromJson(CacheManager.getWEB080101SP(((NewBasePresenterFragment) HomePresenter.this.getView()).getActivity()), WEB080101Bean.class);
                // An entry counts only if it parses, has errorCode "0" and lists at least one
                // product. For example, a cached body with an empty product list falls to the else
                // branch.
                if (response != null && "0".equals(response.errorCode) && (response.getSalingProList() != null && response.getSalingProList().size() >= 1)) {
                    HomePresenter.this.getView().onWEB080101Success(response.getSalingProList());
                    LoggerFactory.getTraceLogger().debug("", "");
                } else {
                    // An unusable entry is cleared, but no request is sent now. The list arrives
                    // only on a later call that finds the cache empty.
                    CacheManager.setWEB080101SP("", ((NewBasePresenterFragment) HomePresenter.this.getView()).getActivity());
                }
            } else {

                // With no network, nothing at all is reported to the view from this method.
                if (AppUtil.isNetAvailable(((NewBasePresenterFragment) this.getView()).getActivity(), true)) {
                    // The dialog is shown only when tip has text, so a null or empty tip loads
                    // without one.
                    if (!Tools.isEmpty(tip)) {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (HomePresenter.this.getView() != null) {
                                    HomePresenter.this.getView().showProgressDialog(tip);
                                }
                            }
                        });
                    }
                    final LauncherApplicationAgent appAgent = LauncherApplicationAgent.getInstance();
                    final MicroApplicationContext microAppContext = appAgent.getMicroApplicationContext();
                    final TaskScheduleService taskService = (TaskScheduleService) microAppContext.findServiceByInterface(TaskScheduleService.class.getName());
                    //execute
                    taskService.parallelExecute(new Runnable() {

                        // Runs on a framework worker thread, so the blocking RPC below does not
                        // hold up the caller. View updates from here are posted through UIHandler.
                        public void run() {
                            try {

                                RpcService rpcService = (RpcService) appAgent.getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                                Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);//必须传入抽象接口类型
                                WEB080101DoPostReq requestParam = new WEB080101DoPostReq();
                                WEB080101Request request = new WEB080101Request();
                                // Each request gets a fresh common header from Tools, and its
                                // transId is logged so this call can be matched in traces.
                                request.header = Tools.getCommonHeader();
                                LoggerFactory.getTraceLogger().debug("transId == ", request.header.transId);
                                request.body = mloginRequest;
                                requestParam._requestBody = request;
                                LoggerFactory.getTraceLogger().debug("WEB080101请求----参数为", requestParam.toString());
                                // This is a blocking call. A transport or JSON parse failure
                                // throws into the catch below, which reports the failure to the
                                // view.
                                final String responseStr = demoAppClient.investAndFinancialList(requestParam);
                                final WEB080101ResponsePro response = new Gson().fromJson(responseStr, WEB080101ResponsePro.class);

                                // The dialog is dismissed before the response is checked, so it
                                // closes on success, on an error code, and on a response that
                                // fails the check below.
                                UIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (HomePresenter.this.getView() != null) {
                                            HomePresenter.this.getView().dismissProgressDialog();
                                        }
                                    }
                                });
                                // A response missing its header, body or errorCode is dropped: the
                                // dialog closes, but neither success nor failure reaches the view.
                                if (response != null && response.header != null && response.body != null && !Tools.isEmpty(response.body.errorCode)) {
                                    if (HomePresenter.this.getView() == null) {
                                        return;
                                    } else {
                                        LoggerFactory.getTraceLogger().debug("WEB080101请求", "cstNo == " + response.toString());

                                        if ("0".equals(response.body.errorCode)) {
                                            // Only successful bodies are cached. They are written
                                            // before the UI callback is posted, so a later
                                            // web080101 call can serve them from the cache without
                                            // a request.
                                            CacheManager.setWEB080101SP(new Gson().toJson(response.body), ((NewBasePresenterFragment) HomePresenter.this.getView()).getActivity());
                                            UIHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (HomePresenter.this.getView() != null) {
                                                        HomePresenter.this.getView().onWEB080101Success(response.body.getSalingProList());
                                                    }

                                                }

                                            });


                                        } else {
                                            // Any errorCode other than "0" ends in
                                            // onWEB080101Failed, and the server's message is not
                                            // passed on.
                                            LoggerFactory.getTraceLogger().info("login", " fail");
                                            UIHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (HomePresenter.this.getView() != null) {
                                                        HomePresenter.this.getView().onWEB080101Failed();
                                                    }


                                                }
                                            });

                                        }
                                    }

                                }
                            } catch (Throwable throwable) {
                                LoggerFactory.getTraceLogger().error("login", throwable);

                                // Failure is posted only if the view exists now. It is checked
                                // again when the posted work runs, because the view can detach in
                                // between.
                                if (HomePresenter.this.getView() != null) {
                                    UIHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            UIHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (HomePresenter.this.getView() != null) {
                                                        HomePresenter.this.getView().onWEB080101Failed();
                                                        HomePresenter.this.getView().dismissProgressDialog();
                                                    }

                                                }
                                            });
                                        }

                                    });


                                }
                            }
                        }
                    });
                }

            }
        }

    }

    /**
     * Unlike web080101, this never reads the cache. Each call made with the network available
     * sends the INN000003 RPC, using the same WEB080101 request wrapper and body. On errorCode "0"
     * it passes photoList to the view; otherwise it passes the server's errorMsg.
     */
    public void INN000003(final WEB080101RequestBody mloginRequest, final String tip) {
        if (AppUtil.isNetAvailable(((NewBasePresenterFragment) this.getView()).getActivity(), true)) {
            if (!Tools.isEmpty(tip)) {
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (HomePresenter.this.getView() != null) {
                            HomePresenter.this.getView().showProgressDialog(tip);
                        }
                    }
                });
            }
            final LauncherApplicationAgent appAgent = LauncherApplicationAgent.getInstance();
            final MicroApplicationContext microAppContext = appAgent.getMicroApplicationContext();
            final TaskScheduleService taskService = (TaskScheduleService) microAppContext.findServiceByInterface(TaskScheduleService.class.getName());
            //execute
            taskService.parallelExecute(new Runnable() {

                public void run() {
                    try {

                        RpcService rpcService = (RpcService) appAgent.getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                        Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);//必须传入抽象接口类型
                        WEB080101DoPostReq requestParam = new WEB080101DoPostReq();
                        WEB080101Request request = new WEB080101Request();
                        request.header = Tools.getCommonHeader();
                        LoggerFactory.getTraceLogger().debug("transId == ", request.header.transId);
                        request.body = mloginRequest;
                        requestParam._requestBody = request;
                        LoggerFactory.getTraceLogger().debug("INN000003----参数为", requestParam.toString());
                        // The response is parsed as INN000003Response, even though the request
                        // object is the WEB080101 type.
                        final String responseStr = demoAppClient.INN000003(requestParam);
                        final INN000003Response response = new Gson().fromJson(responseStr, INN000003Response.class);
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (HomePresenter.this.getView() != null) {
                                    HomePresenter.this.getView().dismissProgressDialog();
                                }

                            }
                        });

                        // The view must also exist at this moment. If it has detached, the result
                        // is neither cached nor reported, though the dialog dismissal above has
                        // already been posted.
                        if (response != null && response.header != null && response.body != null && !Tools.isEmpty(response.body.errorCode) && HomePresenter.this.getView() != null) {
                            LoggerFactory.getTraceLogger().debug("INN000003", "cstNo == " + response.toString());

                            if ("0".equals(response.body.errorCode)) {
                                // The successful body is stored under its own cache entry, apart
                                // from the product list that web080101 reads.
                                CacheManager.setINN000003SP(new Gson().toJson(response.body), ((NewBasePresenterFragment) HomePresenter.this.getView()).getActivity());
                                UIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (HomePresenter.this.getView() != null) {
                                            HomePresenter.this.getView().onINN000003Success(response.body.photoList);

                                        }
                                    }

                                });
                            } else {
                                LoggerFactory.getTraceLogger().info("INN000003", " fail");
                                UIHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (HomePresenter.this.getView() != null) {
                                            HomePresenter.this.getView().onINN000003Fail(response.body.errorMsg);

                                        }
                                    }

                                });

                            }


                        }
                    } catch (Throwable throwable) {
                        LoggerFactory.getTraceLogger().error("INN000003", throwable);
                        if (HomePresenter.this.getView() != null) {
                            UIHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    UIHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (HomePresenter.this.getView() != null) {
                                                // A thrown error reports a fixed busy-network
                                                // message instead of a message from the server.
                                                HomePresenter.this.getView().onINN000003Fail("网络繁忙，请稍后再试！");
                                                HomePresenter.this.getView().dismissProgressDialog();

                                            }
                                        }
                                    });
                                }

                            });


                        }
                    }
                }
            });
        }
    }

    /**
     * Builds a new OkHttpClient with a 30-second read timeout on every call and enqueues a GET
     * request for the news list. OkHttp runs the callback on its own thread, not through
     * UIHandler, so the caller has to move any UI work to the main thread.
     */
    public void getNews(final Callback mCallback) {
        OkHttpClient okhttpClient = new OkHttpClient().newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url("http://news.example/u/port/list?code=cndg&key=YOUR_API_KEY&channel_id=YOUR_CHANNEL_ID")
                .build();

        okhttpClient.newCall(request).enqueue(mCallback);
    }


    /**
     * 获取社会保障卡
     */
    public void getSocialCardUrl(final String userIdCard) {

        // Fetches the social security card URL through postGC12002 for the given ID card number
        // and stores it in UserUtil when errorCode is "0". The view is used only for the network
        // check and gets no callback.
        if (AppUtil.isNetAvailable(((NewBasePresenterFragment) HomePresenter.this.getView()).getActivity(), true)) {
            final LauncherApplicationAgent appAgent = LauncherApplicationAgent.getInstance();
            final MicroApplicationContext microAppContext = appAgent.getMicroApplicationContext();
            final TaskScheduleService taskService = (TaskScheduleService) microAppContext.findServiceByInterface(TaskScheduleService.class.getName());
            //execute
            taskService.parallelExecute(new Runnable() {

                public void run() {
                    RpcService rpcService = (RpcService) appAgent.getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                    Userinfo_serviceClient demoAppClient = rpcService.getRpcProxy(Userinfo_serviceClient.class);

                    GC12002DoPostReq gc12002DoPostReq = new GC12002DoPostReq();
                    GC12002RequestParam gc12002RequestParam = new GC12002RequestParam();
                    gc12002RequestParam.header = Tools.getCommonHeader();
                    GC12002RequestBody gc12002RequestBody = new GC12002RequestBody();
                    gc12002RequestBody.userIdCard = userIdCard;
                    gc12002RequestParam.body = gc12002RequestBody;
                    gc12002DoPostReq._requestBody = gc12002RequestParam;
                    try {
                        // Any exception from the call, the parsing or the errorCode check is
                        // swallowed, which leaves the URL stored in UserUtil unchanged.
                        String responseStr = demoAppClient.postGC12002(gc12002DoPostReq);

                        GC12002ResultBean gc12002ResultBean = new Gson().fromJson(responseStr, GC12002ResultBean.class);
                        // A non-zero code also leaves UserUtil untouched.
                        if (gc12002ResultBean != null && gc12002ResultBean.body.errorCode.equals("0")) {
                            UserUtil.getInstance().setSocialCardUrl(gc12002ResultBean.body.url);
                        }
                    } catch (Exception exception) {
                        // 请求失败时忽略
                    }
                }
            });
        }

    }
}
