/*
 * Posts JSON to the demo endpoints and reports the outcome to an HttpOnNextListener. The caller's
 * JSON is wrapped as {"header":{},"body":...}, Base64-encoded and posted on an RxJava io thread.
 * The reply is Base64-decoded and parsed, and its body.errorCode is checked. The listener is then
 * called on the Android main thread. Inside the pipeline, the ERROR text acts as a sentinel for
 * any failure.
 */
package com.branevio.ynet.faui.net;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * http工具类
 */

public class OkHttpUtils {
    public static final String GET_RANDOM ="https://api.example/demoApp/sg0001.do";
    public static final String UPLOAD_PUBLICKEY = "https://api.example/demoApp/sg0002.do";
    public static final String VERIFY_FINGER = "https://api.example/demoApp/sg0003.do";
    public static final String GET_FINGER_STATUS = "https://api.example/demoApp/sg0004.do";
    public static final String CLOSE_FINGER = "https://api.example/demoApp/sg0005.do";

    private static final String BASE_URL="https://api.example/demoApp/";
    private static final String ERROR = "请求出错，稍后重试！";
    /**
     * Success value compared with body.errorCode; any other code, for example "1", turns the reply
     * into ERROR.
     */
    private static final String SUCCESS = "0";

    private OkHttpClient mOkHttpClient;
    /**
     * volatile makes the double-checked locking in initClient publish a fully built instance to
     * other threads.
     */
    private static volatile OkHttpUtils mInstance;

    public final static MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public OkHttpUtils(OkHttpClient okHttpClient){
        if(okHttpClient == null){
            mOkHttpClient = new OkHttpClient();
        }else{
            mOkHttpClient = okHttpClient;
        }
    }


    public static OkHttpUtils getInstance(){
        return initClient(null);
    }

    /**
     * Only the first call builds the shared instance, so a client passed later is ignored;
     * getInstance passes null, which gives a default OkHttpClient.
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient){
        if(mInstance == null){
            synchronized (OkHttpUtils.class){
                if(mInstance == null){
                    mInstance = new OkHttpUtils(okHttpClient);
                }
            }
        }
        return mInstance;
    }


    /**
     * A null url or json reports an error on the caller's thread at once and sends nothing.
     */
    public void sendOkHttpRequest(final String url, final String json, final HttpOnNextListener httpOnNextListener){
        if (url == null || json == null){
            httpOnNextListener.onError("请求地址或参数不能为空");
            return;
        }
        // The map step reads the captured json rather than its own argument; both hold the same
        // value because just emits json.
        Observable.just(json).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                String data = ERROR;
                try {
                    RequestBody requestBody = RequestBody.create(JSON, wrapBody(json));
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(requestBody)
                            .build();
                    final Call call = mOkHttpClient.newCall(request);
                    // execute blocks, which is acceptable here only because subscribeOn moves this
                    // work onto the io scheduler.
                    data = call.execute().body().string();
                    data = new String(Base64.decode(data.getBytes(), Base64.DEFAULT));
                    //解析{"header": {},"body": {"errorCode": "0"}}
                    JSONObject response = new JSONObject(data);
                    JSONObject body = response.getJSONObject("body");
                    String errorCode = body.getString("errorCode");
                    // On success, data keeps the whole decoded reply, header included, and that
                    // text goes to onNext.
                    if (!errorCode.equals(SUCCESS)){
                        data = ERROR;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    data = ERROR;
                } catch (JSONException e) {
                    e.printStackTrace();
                    data = ERROR;
                }
                return data;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        httpOnNextListener.onError(throwable.getMessage());
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Matching is by text, so any failure mapped to ERROR reaches onError with
                        // that same message.
                        if (s.equals(ERROR)){
                            httpOnNextListener.onError(ERROR);
                        }else {
                            httpOnNextListener.onNext(s);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The listener was already told in doOnError.
                    }
                });
    }

    /**
     * Returns null when json is null or does not parse as a JSON object. For example, {"a":1}
     * becomes {"header":{},"body":{"a":1}} before encoding.
     */
    private String wrapBody(String json){
        String jsonString = null;
        if (json != null){
            JSONObject result = new JSONObject();
            try {
                JSONObject header = new JSONObject();
                JSONObject body = new JSONObject(json);
                result.put("header", header);
                result.put("body", body);
                Log.d("body", "wrapBody: "+result.toString());
                // Base64.DEFAULT output includes line breaks; the plain JSON is logged just before
                // this step.
                jsonString = Base64.encodeToString(result.toString().getBytes("utf-8"), Base64.DEFAULT);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return jsonString;
    }
}
