// Stand-in for the CloudWalk face SDK's ResultCallBack (vendor SDK): gets the outcome of a face detection (resultType tells why it failed).
package cn.cloudwalk.libproject.callback;

import java.util.HashMap;

public interface ResultCallBack {
    void result(boolean isLivePass, boolean isVerifyPass, String faceSessionId, double faceScore, int resultType,
                byte[] bestFaceImgData, byte[] clippedBestFaceImgData, HashMap<Integer, byte[]> liveImgDatas);
}
