/*
 * Standalone response holder that does not extend BaseResponseBean and instead declares its own
 * header and body types. HeaderBean carries transport strings including errorCode and errorMsg;
 * BodyBean carries only a transaction id and a flag. Both nested classes are static, so each can
 * be created on its own.
 */
package com.mobile.mbank.launcher.rpc.model;

public class Mp5698ResultBean {

    public HeaderBean header;
    public BodyBean body;

    public static class HeaderBean {

        public String errorMsg;
        public String transCode;
        public String channel;
        public String channelIP;
        public String model;
        public String versionNo;
        public String UUID;
        public String transTime;
        public String type;
        public String errorCode;
        public String transId;
        public String mp_sId;
        public String UTDID;
    }

    public static class BodyBean {

        public String mp_gateway_transId_Field;
        public String flag;
    }
}
