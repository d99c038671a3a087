/*
 * Response body holding a list of events; each event's details arrive as a JSON string that has to
 * be parsed separately.
 */
package com.mobile.mbank.launcher.rpc.model;

import java.util.List;

public class Mp6008BodyResultBean {

    public List<EventDetailBean> eventDetailLists;

    public static class EventDetailBean {
        public String eventType;
        public String eventSubType;
        public String eventDate;
        public String lastFlag;
        public String eventJsonData;    // 事件详情，JSON 字符串
        public String fseId;
    }
}
