package com.mobile.mbank.launcher.rpc.model;

import java.util.List;

/**
 * test007 (INN000003) body: the banner photos. files1 is the banner picture path, files2 the
 * detail picture URL; files2Base64 is filled in by the app before the detail goes to H5.
 */
public class INN000003ResponseBody {

    public String errorCode;
    public String errorMsg;
    public List<PhotoListBean> photoList;

    public static class PhotoListBean {
        public String files1;
        public String files2;
        public String files2Base64;
    }
}
