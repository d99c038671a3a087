/*
 * Declares the RPC proxy interface for account, credit card and points queries: each method sends
 * a BaseRequest under a fixed com.tellelio.MP operation type marked @SignCheck and returns the raw
 * response string for the caller to parse. Because every operation type contains com.tellelio,
 * these calls get the header stamping and timeout handling of H5RpcInterceptor wherever that
 * interceptor is registered.
 */
package com.mobile.mbank.launcher.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.mobile.mbank.base.model.request.BaseRequest;

/**
 * Each parameter is named operationType but carries the whole request; the operation type itself
 * comes from the method's annotation.
 */
public interface IfpSearchClient {
    //获取首页额度数据
    @OperationType("com.tellelio.MP5044")
    @SignCheck
    String mp5044Post(BaseRequest operationType);


    //获取所有账户信息
    @OperationType("com.tellelio.MP5529")
    @SignCheck
    String mp5529Post(BaseRequest operationType);

    //获取联机小贷联系方式
    @OperationType("com.tellelio.MP5178")
    @SignCheck
    String mp5178Post(BaseRequest operationType);

    //信用卡列表信息
    @OperationType("com.tellelio.MP5635")
    @SignCheck
    String mp5635Post(BaseRequest operationType);
    @OperationType("com.tellelio.MP5936")
    @SignCheck
    String mp5936Post(BaseRequest operationType);
    @OperationType("com.tellelio.MP5937")
    @SignCheck
    String mp5937Post(BaseRequest operationType);
    //积分详情
    @OperationType("com.tellelio.MP5998")
    @SignCheck
    String mp5998Post(BaseRequest operationType);
    //积分商城
    @OperationType("com.tellelio.MP6000")
    @SignCheck
    String mp6000Post(BaseRequest operationType);
    //生存期激活
    @OperationType("com.tellelio.MP6036")
    @SignCheck
    String mp6036Post(BaseRequest operationType);

    //信用卡记账单详情
    @OperationType("com.tellelio.MP5624")
    @SignCheck
    String getSearchStateData(BaseRequest operationType);
}
