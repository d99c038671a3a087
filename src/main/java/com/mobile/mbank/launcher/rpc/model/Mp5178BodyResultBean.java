package com.mobile.mbank.launcher.rpc.model;

import java.util.List;

/**
 * 根据客户类型返回消息
 */
public class Mp5178BodyResultBean {
    /**
     * This inner class is not static, so creating it needs an enclosing instance.
     */
    public class ListMessageListB{
        public String iswhite; //否择愿意   1:是  2：否
    }
    public List<ListMessageListB> listMessageListB;
    public String flag;//0：成功  1：失败；
}
