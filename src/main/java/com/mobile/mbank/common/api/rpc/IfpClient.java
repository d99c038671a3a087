/*
 * Declares the signed RPC operations the app calls on its gateway. Each method takes one
 * BaseRequest and returns the response as a String, and its @OperationType value names the remote
 * operation. Every operation value contains com.tellelio, so when ResponseRpcInterceptor handles
 * these calls, its preHandle sets the Cookie header on each of them. Every method also carries
 * @SignCheck, so the whole interface shares one annotation pattern.
 */
package com.mobile.mbank.common.api.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.mobile.mbank.base.model.request.BaseRequest;

public interface IfpClient {
    /**
     * 登录接口
     */
    @OperationType(value = "com.tellelio.MP5001")
    @SignCheck
    String login(BaseRequest baseRequest);

    /**
     * 获取查询银行列表
     */
    @OperationType(value = "com.tellelio.MP5624")
    @SignCheck
    String getSearchStateData(BaseRequest baseRequest);

    /**
     * 获取查询城市列表
     */
    @OperationType(value = "com.tellelio.MP5464")
    @SignCheck
    String getCityCode(BaseRequest baseRequest);

    /**
     * 获取查询网点列表
     */
    @OperationType(value = "com.tellelio.MP5046")
    @SignCheck
    String getBankOutlets(BaseRequest baseRequest);

    /**
     * 获取行名信息
     */
    @OperationType(value = "com.tellelio.MP5042")
    @SignCheck
    String getBankList(BaseRequest baseRequest);

    /**
     * 新接口: 获取我的资产
     */
    @OperationType(value = "com.tellelio.MP5012")
    @SignCheck
    String getMyWealthNew(BaseRequest baseRequest);

    /**
     * 获取我的资产
     */
    @OperationType(value = "com.tellelio.MP5013")
    @SignCheck
    String getMyWealth(BaseRequest baseRequest);

    /**
     * 获取生活模块推荐模块
     */
    @OperationType(value = "com.tellelio.MP5905")
    @SignCheck
    String getLifeTemplateData(BaseRequest baseRequest);

    /**
     * 获取首页数据
     */
    @OperationType(value = "com.tellelio.MP5906")
    @SignCheck
    String getHomeData(BaseRequest baseRequest);

    /**
     * 获取投资模块推荐模块
     */
    @OperationType(value = "com.tellelio.MP5903")
    @SignCheck
    String getInvestmentData(BaseRequest baseRequest);

    /**
     * 获取信用卡模块推荐模块
     */
    @OperationType(value = "com.tellelio.MP5904")
    @SignCheck
    String getCreditCardData(BaseRequest baseRequest);

    /**
     * POST:用户登录
     */
    @OperationType(value = "com.tellelio.MP2002")
    @SignCheck
    String mp2002Post(BaseRequest baseRequest);

    /**
     * 文件上传相关
     */
    @OperationType(value = "com.tellelio.MP2084")
    @SignCheck
    String mp2084Post(BaseRequest baseRequest);

    /**
     * POST:获取基金类型及代码列表
     */
    @OperationType(value = "com.tellelio.MP5044")
    @SignCheck
    String mp5044Post(BaseRequest request);

    /**
     * POST:查询风险等级
     */
    @OperationType(value = "com.tellelio.MP5254")
    @SignCheck
    String mp5254Post(BaseRequest request);

    /**
     * POST:国债定期理财理客服销售起停
     */
    @OperationType(value = "com.tellelio.MP5248")
    @SignCheck
    String mp5248Post(BaseRequest request);

    /**
     * POST:国债定期理财理专业理财销售经理销售起停
     */
    @OperationType(value = "com.tellelio.MP5249")
    @SignCheck
    String mp5249Post(BaseRequest request);

    /**
     * POST:用户理财初始化页面:我的资产
     */
    @OperationType(value = "com.tellelio.MP5247")
    @SignCheck
    String mp5247Post(BaseRequest request);

    /**
     * POST:期货详情页面
     */
    @OperationType(value = "com.tellelio.MP5937")
    @SignCheck
    String mp5937Post(BaseRequest request);

    /**
     * POST:期货历史K数据
     */
    @OperationType(value = "com.tellelio.MP5936")
    @SignCheck
    String mp5936Post(BaseRequest request);

    /**
     * POST:期货查询一个月历史K数据
     */
    @OperationType(value = "com.tellelio.MP5941")
    @SignCheck
    String mp5941Post(BaseRequest request);

    /**
     * POST:期货交易数据
     */
    @OperationType(value = "com.tellelio.MP5942")
    @SignCheck
    String mp5942post(BaseRequest request);

    /**
     * POST:交易类返回书签页面公告请求
     */
    @OperationType(value = "com.tellelio.MP5480")
    @SignCheck
    String mp5480Post(BaseRequest request);

    /**
     * POST:行外卡签约进度查询接口
     */
    @OperationType(value = "com.tellelio.MP5489")
    @SignCheck
    String mp5489Post(BaseRequest request);

    /**
     * 下载CA证书
     */
    @OperationType(value = "com.tellelio.MC0001")
    @SignCheck
    String mc0001DoPost(BaseRequest request);

    /**
     * From here on, each method's description sits in a trailing comment instead of Javadoc. The
     * annotation pair and the single BaseRequest parameter are the same as above.
     */
    @OperationType(value = "com.tellelio.MP5976")
    @SignCheck
    String mp5976Post(BaseRequest request);//期货新赎回接口


    @OperationType(value = "com.tellelio.MP5994")
    @SignCheck
    String mp5994Post(BaseRequest request);//期货交易信息

    @OperationType(value = "com.tellelio.MP5998")
    @SignCheck
    String mp5998Post(BaseRequest request);//获取管理系统配置(无鉴权)

    @OperationType(value = "com.tellelio.MP5901")
    @SignCheck
    String mp5901Post(BaseRequest request);//查询理财初始化信息页面

    @OperationType(value = "com.tellelio.MP5900")
    @SignCheck
    String mp5900Post(BaseRequest request);//查询理财资产概览

    @OperationType(value = "com.tellelio.MP5907")
    @SignCheck
    String mp5907Post(BaseRequest request);//获取游客搜索模板列表接口

    @OperationType(value = "com.tellelio.MP5910")
    @SignCheck
    String mp5910Post(BaseRequest request);//获取定增基金购买参数

    @OperationType(value = "com.tellelio.MP0002")
    @SignCheck
    String mp0002Post(BaseRequest request);//检查密码


    @OperationType(value = "com.tellelio.MP5035")
    @SignCheck
    String mp5035Post(BaseRequest request);//国债期货查询接口

    @OperationType(value = "com.tellelio.MP0005")
    @SignCheck
    String mp0005Post(BaseRequest request);//发送短信验证码

    @OperationType(value = "com.tellelio.MP5529")
    @SignCheck
    String mp5529Post(BaseRequest request);//托管账户赎回信息


    @OperationType(value = "com.tellelio.MP5621")
    @SignCheck
    String mp5621Post(BaseRequest request);//换卡


    @OperationType(value = "com.tellelio.MP5635")
    @SignCheck
    String mp5635Post(BaseRequest request);//查询用户可以赎回的基金列表


    /**
     * The lower-case post suffix here, and on mp5942post, is part of the declared name. Code that
     * refers to this method by name must match that spelling, while the remote operation still
     * comes from MP5655.
     */
    @OperationType(value = "com.tellelio.MP5655")
    @SignCheck
    String mp5655post(BaseRequest request);//查询开通的基金账户类型


    /**
     * The name ends in DoPots while the annotation value is MP5109. The spelling has to stay as is
     * for existing callers; the operation sent is unaffected by it.
     */
    @OperationType(value = "com.tellelio.MP5109")
    @SignCheck
    String mp5109DoPots(BaseRequest request);//获取期货合约基础及行情


    @OperationType(value = "com.tellelio.MP5134")
    @SignCheck
    String mp5134DoPost(BaseRequest request);//资产查询详情接口


    @OperationType(value = "com.tellelio.MP5178")
    @SignCheck
    String mp5178Post(BaseRequest request);//交易信息查询接口


    @OperationType(value = "com.tellelio.MP5646")
    @SignCheck
    String mp5646Post(BaseRequest request);//转换转出可以选择的基金列表


    @OperationType(value = "com.tellelio.MP6000")
    @SignCheck
    String mp6000Post(BaseRequest request);//ODS申请


    @OperationType(value = "com.tellelio.MP6002")
    @SignCheck
    String mp6002Post(BaseRequest request);//公安联网扫描查询


    @OperationType(value = "com.tellelio.MP6008")
    @SignCheck
    String mp6008Post(BaseRequest request);///销售人员绑定查询接口



    @OperationType(value = "com.tellelio.MP6021")
    @SignCheck
    String mp6021Post(BaseRequest request);///用户信息单证校验



    @OperationType(value = "com.tellelio.MP6036")
    @SignCheck
    String mp6036Post(BaseRequest request);//保单下载(单证匹配)

    @OperationType(value = "com.tellelio.MC0006")
    @SignCheck
    String mc0006DoPost(BaseRequest request);//APP升级心跳接口(无加密)


    @OperationType(value = "com.tellelio.MC0011")
    @SignCheck
    String mc0011DoPost(BaseRequest request);//生成提供短信验证码给后台组件(无加密)


    @OperationType(value = "com.tellelio.MP5733")
    @SignCheck
    String mp5733Post(BaseRequest baseRequest);//上传资产(老客户补录信息)

    @OperationType(value = "com.tellelio.MP5725")
    @SignCheck
    String mp5725Post(BaseRequest baseRequest);//发送验证码

    @OperationType(value = "com.tellelio.MP5726")
    @SignCheck
    String mp5726Post(BaseRequest baseRequest);//查询消息中心

    @OperationType(value = "com.tellelio.MP5520")
    @SignCheck
    String mp5520Post(BaseRequest baseRequest);//设置消息为已读消息

    @OperationType(value = "com.tellelio.MP5727")
    @SignCheck
    String mp5727Post(BaseRequest baseRequest);//保存推送消息设置信息

    /**
     * mp5706Post and mp5752Post have no description. They follow the same contract as the rest:
     * send the BaseRequest, get the String response.
     */
    @OperationType(value = "com.tellelio.MP5706")
    @SignCheck
    String mp5706Post(BaseRequest baseRequest);

    @OperationType(value = "com.tellelio.MP5752")
    @SignCheck
    String mp5752Post(BaseRequest baseRequest);

    @OperationType(value = "com.tellelio.MP5519")
    @SignCheck
    String mp5519Post(BaseRequest baseRequest);//初始化客户基本信息接口

    /**
     * mp5443Post, mp5615Post and mp5698Post also carry no description. Only their operation values
     * tell them apart.
     */
    @OperationType(value = "com.tellelio.MP5443")
    @SignCheck
    String mp5443Post(BaseRequest baseRequest);

    @OperationType(value = "com.tellelio.MP5615")
    @SignCheck
    String mp5615Post(BaseRequest baseRequest);

    @OperationType(value = "com.tellelio.MP5698")
    @SignCheck
    String mp5698Post(BaseRequest baseRequest);
}
