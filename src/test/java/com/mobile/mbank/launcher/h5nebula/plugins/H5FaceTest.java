/*
 * Checks that both of the page's face-check calls answer with the same licence refusal: errorCode
 * "-1", errorMsg 授权失败 and isAlive false.
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A page's face checks run the face SDK, whose licence check refuses this build's licence.
 */
@RunWith(RobolectricTestRunner.class)
public class H5FaceTest extends H5PageTestBase {

    @Test
    public void bothFaceChecksStopAtTheRefusedLicence() {
        // With the camera allowed, neither call stops at a permission request, so each one reaches
        // the licence check.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        JSONObject face = JSON.parseObject(call("showFaceRecognition", "{}"));
        assertEquals("-1", face.getString("errorCode"));
        assertEquals("授权失败", face.getString("errorMsg"));
        // isAlive comes back as a JSON boolean, not a string.
        assertEquals(false, face.getBoolean("isAlive"));

        // The second face call gives the same refusal. Both sides are parsed so that key order
        // does not matter.
        assertEquals(JSON.parseObject("{\"errorCode\":\"-1\",\"errorMsg\":\"授权失败\",\"isAlive\":false}"),
                JSON.parseObject(call("openBaiduFace", "{}")));
    }
}
