// Stand-in for the Nebula H5 container's page bridge (part of the mPaaS host; the code never names this type): pushes events to a page's script.
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public interface H5Bridge {

    /**
     * The page receives a document event named event whose data is data.
     */
    void sendToWeb(String event, JSONObject data, H5CallBack callBack);

    /**
     * Like sendToWeb, with the data wrapped as {"data": data}.
     */
    void sendDataWarpToWeb(String event, JSONObject data, H5CallBack callBack);
}
