/*
 * Response body with a request id, an error code and an error message, plus a list of app menu
 * entries whose fields are all strings, null when absent.
 */
package com.mobile.mbank.launcher.rpc.model;

import java.io.Serializable;
import java.util.List;

public class WEB030029BeanBody {
    /**
     * reqId :
     * errorCode :
     * errorMsg :
     */

    public String reqId;
    public String errorCode;
    public String errorMsg;
    /**
     * appMenuId : 1
     * appMenuName : 行情
     * appMenuUrl : market
     * appMenuIcon : homebar_ico_market
     * appMenuLevel : 1
     * appMenuPackageName :
     * appMenuIndex : 1
     * appMenuSort : 1
     */

    public List<AppMenuListBean> appMenuList;

    /**
     * This entry is Serializable while the enclosing body is not, so single entries can be
     * serialized on their own; even index and sort are held as strings.
     */
    public static class AppMenuListBean implements Serializable {
        public String appMenuId;
        public String appMenuName;
        public String appMenuUrl;
        public String appMenuIcon;
        public String appMenuLevel;
        public String appMenuPackageName;
        public String appMenuIndex;
        public String appMenuSort;
    }
}
