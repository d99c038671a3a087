// Stand-in for the CloudWalk face SDK's FrontLiveCallback (vendor SDK): gets the frames of a finished liveness detection.
package cn.cloudwalk.libproject.callback;

public interface FrontLiveCallback {
    void onFrontLivessFinished(byte[] bestFace, String bestInfo, byte[] nextFace, String nextInfo,
                               byte[] clippedBestFace, boolean isLive);
}
