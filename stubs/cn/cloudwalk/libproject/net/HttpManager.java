// Stand-in for the CloudWalk face SDK's HttpManager (vendor SDK): the call to CloudWalk's liveness server, which can't be had; every request fails.
package cn.cloudwalk.libproject.net;

public class HttpManager {

    public interface DataCallBack {
        void requestFailure(String errorMsg);

        void requestSucess(org.json.JSONObject jsonObject);
    }

    public static void cwFaceSerLivess(String server, String appId, String appSecret, String faceInfo,
                                       DataCallBack callBack) {
        callBack.requestFailure("CloudWalk liveness server not available");
    }
}
