/*
 * Response model with private fields behind getters and setters, made of a header of thirteen
 * tracking strings and a body holding an error code, a message and three enable flags. Unlike the
 * public-field models nearby, every read and write goes through accessors. Each toString nests its
 * parts' own toString, so one call prints the whole response. Both nested classes are static, so
 * they can be created without an enclosing GC02012Bean instance.
 */
package com.mobile.mbank.launcher.rpc.model;

/**
 * errorCode = 0 接口调用成功
 * errorCode =1 接口调用失败
 */

public class GC02012Bean {

    /**
     * Both parts stay null until set, so getBody and getHeader can return null and a caller
     * reading a status must check before dereferencing.
     */
    private BodyBean body;
    private HeaderBean header;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    /**
     * String concatenation turns a null body or header into the text null rather than throwing, so
     * this is usable on a partly filled bean.
     */
    @Override
    public String toString() {
        return "GC02012Bean{" +
            "body=" + body +
            ", header=" + header +
            '}';
    }

    /**
     * The error code and all three flags are strings, so they must be compared with equals against
     * the documented values; a null flag matches neither 0 nor 1.
     */
    public static class BodyBean {

        private String errorCode;
        private String errorMsg;
        private String faceStatus;               //人脸开通标识 0未开通 1开通
        private String postureStatus;           //姿态开通标识  0未开通 1开通
        private String touchStatus;             //指纹开通标识  0未开通 1开通

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public String getFaceStatus() {
            return faceStatus;
        }

        public void setFaceStatus(String faceStatus) {
            this.faceStatus = faceStatus;
        }

        public String getPostureStatus() {
            return postureStatus;
        }

        public void setPostureStatus(String postureStatus) {
            this.postureStatus = postureStatus;
        }

        public String getTouchStatus() {
            return touchStatus;
        }

        public void setTouchStatus(String touchStatus) {
            this.touchStatus = touchStatus;
        }

        /**
         * Each value is wrapped in single quotes, so an unset field prints as 'null' while an
         * empty string prints as ''.
         */
        @Override
        public String toString() {
            return "BodyBean{" +
                "errorCode='" + errorCode + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                ", faceStatus='" + faceStatus + '\'' +
                ", postureStatus='" + postureStatus + '\'' +
                ", touchStatus='" + touchStatus + '\'' +
                '}';
        }
    }

    /**
     * Header returned with the response; every field is a plain string with a matching getter and
     * setter, and none is validated or given a default.
     */
    public static class HeaderBean {

        /**
         * The upper-case field names carry into the accessors, which are named getUTDID and
         * getUUID.
         */
        private String UTDID;
        private String UUID;
        private String channel;
        private String channelIP;
        private String floorVersion;
        /**
         * The accessor pair is getICIFID and setICIFID, which capitalize the leading i of the
         * field name.
         */
        private String iCIFID;
        private String model;
        /**
         * The underscore is kept in the accessor names getMp_sId and setMp_sId.
         */
        private String mp_sId;
        private String transCode;
        private String transId;
        private String transTime;
        private String type;
        private String versionNo;

        public String getUTDID() {
            return UTDID;
        }

        public void setUTDID(String UTDID) {
            this.UTDID = UTDID;
        }

        public String getUUID() {
            return UUID;
        }

        public void setUUID(String UUID) {
            this.UUID = UUID;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getChannelIP() {
            return channelIP;
        }

        public void setChannelIP(String channelIP) {
            this.channelIP = channelIP;
        }

        public String getFloorVersion() {
            return floorVersion;
        }

        public void setFloorVersion(String floorVersion) {
            this.floorVersion = floorVersion;
        }

        public String getICIFID() {
            return iCIFID;
        }

        public void setICIFID(String iCIFID) {
            this.iCIFID = iCIFID;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getMp_sId() {
            return mp_sId;
        }

        public void setMp_sId(String mp_sId) {
            this.mp_sId = mp_sId;
        }

        public String getTransCode() {
            return transCode;
        }

        public void setTransCode(String transCode) {
            this.transCode = transCode;
        }

        public String getTransId() {
            return transId;
        }

        public void setTransId(String transId) {
            this.transId = transId;
        }

        public String getTransTime() {
            return transTime;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        /**
         * Fields are listed in declaration order, each quoted, so an unset header prints every
         * value as 'null'.
         */
        @Override
        public String toString() {
            return "HeaderBean{" +
                "UTDID='" + UTDID + '\'' +
                ", UUID='" + UUID + '\'' +
                ", channel='" + channel + '\'' +
                ", channelIP='" + channelIP + '\'' +
                ", floorVersion='" + floorVersion + '\'' +
                ", iCIFID='" + iCIFID + '\'' +
                ", model='" + model + '\'' +
                ", mp_sId='" + mp_sId + '\'' +
                ", transCode='" + transCode + '\'' +
                ", transId='" + transId + '\'' +
                ", transTime='" + transTime + '\'' +
                ", type='" + type + '\'' +
                ", versionNo='" + versionNo + '\'' +
                '}';
        }
    }
}
