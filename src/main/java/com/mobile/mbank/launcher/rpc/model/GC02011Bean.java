package com.mobile.mbank.launcher.rpc.model;

/**
 * GC02011 reply: the GC02012 body (errorCode and the face, posture and touch flags) plus
 * isOpenLoginType, "1" when a quick login is open for the device.
 */
public class GC02011Bean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean extends GC02012Bean.BodyBean {

        private String isOpenLoginType;

        public String getIsOpenLoginType() {
            return isOpenLoginType;
        }
    }
}
