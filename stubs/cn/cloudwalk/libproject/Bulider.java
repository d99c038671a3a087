// Stand-in for the CloudWalk face SDK's Bulider (vendor SDK): sets up and starts a face liveness detection; the licence check comes first and refuses every licence, so no detection runs.
package cn.cloudwalk.libproject;

import android.app.Activity;
import android.content.Intent;

import cn.cloudwalk.libproject.callback.FrontLiveCallback;
import cn.cloudwalk.libproject.callback.ResultCallBack;

import java.util.ArrayList;

/**
 * The detection settings (actions, time, file path, server check, result page) are taken as given;
 * they would matter only once a licence passed.
 */
public class Bulider {
    /** The liveness score level callers pass to setLives. */
    public static int liveLevel = 1;
    /** resultType of a refused licence (the app shows "授权失败" for it). */
    public static final int RESULT_LICENCE_REFUSED = 720;

    static String licence;
    private static ResultCallBack resultCallBack;

    public Bulider setLicence(String licence) {
        Bulider.licence = licence;
        return this;
    }

    public Bulider setFrontLiveFace(FrontLiveCallback frontLiveCallback) {
        return this;
    }

    public Bulider isServerLive(boolean serverLive) {
        return this;
    }

    public Bulider isDGZXHack(boolean hack) {
        return this;
    }

    public Bulider isResultPage(boolean resultPage) {
        return this;
    }

    public Bulider setPublicFilePath(String publicFilePath) {
        return this;
    }

    public Bulider setLives(ArrayList<Integer> lives, int liveCount, boolean isLiveRandom, boolean isEnglish,
                            int level) {
        return this;
    }

    public Bulider setLiveTime(int liveTime) {
        return this;
    }

    public Bulider setResultCallBack(ResultCallBack resultCallBack) {
        Bulider.resultCallBack = resultCallBack;
        return this;
    }

    /**
     * Opens the detection screen liveActivity when the licence passes; otherwise the result
     * callback is told the licence was refused.
     */
    public void startActivity(Activity activity, Class<?> liveActivity) {
        if (checkLicence(licence)) {
            activity.startActivity(new Intent(activity, liveActivity));
        } else {
            refuse();
        }
    }

    /**
     * Hands the app's own verdict on the frames to the running detection. No detection runs (the
     * licence never passes), so there is none to hand it to.
     */
    public void setFaceLiveResult(Activity activity, int resultCode, int extInfo) {
    }

    /**
     * The vendor's engine checks a licence against the vendor's key. That engine is not here and no
     * licence was issued for this build, so no licence passes.
     */
    static boolean checkLicence(String licence) {
        return false;
    }

    static void refuse() {
        if (resultCallBack != null) {
            resultCallBack.result(false, false, null, 0, RESULT_LICENCE_REFUSED, null, null, null);
        }
    }
}
