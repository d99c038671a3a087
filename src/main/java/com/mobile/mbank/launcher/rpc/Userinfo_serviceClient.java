/*
 * Declares a client-side RPC contract in which each method sends one request object to a remote
 * operation and returns the reply as an unparsed String, so every caller parses the result itself.
 * The remote operation is named by the @OperationType string, not by the method name, and every
 * method here also carries @SignCheck. Several request classes are shared by more than one
 * operation, and two methods point at the very same operation code. The interface holds no state,
 * so each call stands on its own.
 */
package com.mobile.mbank.launcher.rpc;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.mobile.mbank.launcher.rpc.model.WEB030027DoPostReq;
import com.mobile.mbank.launcher.rpc.model.WEB060105DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC01017DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC01022DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC01025DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC01028DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02006DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02007DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02008DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02009DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02011DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02012DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC02013DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC021DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC090001DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC11001DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC11002DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC12002DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC13001DoPostReq;
import com.mobile.mbank.launcher.rpc.request.GC13002DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Ml01008DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Ml01009DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Ml01011DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mlp01019DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Uif10001DoPostReq;
import com.mobile.mbank.launcher.rpc.request.WEB000001DoPostReq;
import com.mobile.mbank.launcher.rpc.request.WEB030003DoPostReq;
import com.mobile.mbank.launcher.rpc.request.WEB030007DoPostReq;
import com.mobile.mbank.launcher.rpc.request.WEB030010DoPostReq;
import com.mobile.mbank.launcher.rpc.request.WEB030030DoPostReq;
import com.mobile.mbank.launcher.rpc.request.WEB080101DoPostReq;

/**
 * faceRecgnition and faceRecgnitionNC both send a GC01017DoPostReq to GC01017, and faceLogin sends
 * that same request type to GC02002. Uif10001DoPostReq feeds WEB030009, WEB020014 and WEB060106;
 * WEB080101DoPostReq feeds test007, test008 and WEB080101; WEB000001DoPostReq feeds WEB000001 and
 * GC01026; WEB030027DoPostReq feeds WEB030027 and WEB030029. Method names can differ from their
 * codes: WEB030003 sends GC01023 and WEB030028 sends GC01026. Renaming a method therefore leaves
 * the server call as it is, while editing the annotation value changes which operation is hit.
 */
public interface Userinfo_serviceClient {

	/*
	 * 投资理财认购列表
	 */
	@OperationType("com.tellelio.GC01023")
	@SignCheck
	public String WEB030003(WEB030003DoPostReq json);

	/*
	 * 投资理财认购列表
	 */
	@OperationType("com.tellelio.test007")
	@SignCheck
	public String INN000003(WEB080101DoPostReq json);

	/*
	 * 投资理财已结标列表
	 */
	@OperationType("com.tellelio.test008")
	@SignCheck
	public String INN000001(WEB080101DoPostReq json);

	/**
	 * 注册
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.GC01025")
	@SignCheck
	public String regist(GC01025DoPostReq json);

	/**
	 * 随机码获取
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.WEB000001")
	@SignCheck
	public String WEB000001(WEB000001DoPostReq json);


	/**
	 * / 账户类型查询
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.GC01021")
	@SignCheck
	public String loginAllType(GC021DoPostReq json);
	/**
	 * 获取交易登录令牌
	 * @param json
	 * @return
	 */
	 @OperationType("com.tellelio.MLP01009")
	 @SignCheck
	 public String obtainSMSCode(Ml01009DoPostReq json);
	 /**
		 * 获取交易登录令牌
		 * @param json
		 * @return
		 */
		 @OperationType("com.tellelio.WEB030027")
		 @SignCheck
		 public String WEB030027(WEB030027DoPostReq json);
	/**
	 * 图形验证码
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.WEB030010")
	@SignCheck
	public String obtainPicCode(WEB030010DoPostReq json);
	
	/**
	 * 交易登录
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.WEB030030")
	@SignCheck
	public String WEB030030(WEB030030DoPostReq json);

	/**
	 * 参数信息获取
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.WEB030009")
	@SignCheck
	public String paramInfoPost(Uif10001DoPostReq json);

	/**
	 * 登录注册
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.GC01017")
	@SignCheck
	public String faceRecgnition(GC01017DoPostReq json);

	/**
	 * 登录注册新注册
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.GC01017")
	@SignCheck
	public String faceRecgnitionNC(GC01017DoPostReq json);

	/**
	 * 参数信息获取3.0网关
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.WEB020014")
	@SignCheck
	public String property(Uif10001DoPostReq json);

	/**
	 * 新参数信息获取3.0网关
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.WEB060106")
	@SignCheck
	public String propertyNew(Uif10001DoPostReq json);

	/**
	 * 查询用户信息
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.GC01028")
	@SignCheck
	public String getUserInfo(GC01028DoPostReq json);

	/**
	 * 查询手势锁指纹状态
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.GC01027")
	@SignCheck
	public String gestureFingerStatus(Mlp01019DoPostReq json);

	/**
	 * 查询手势锁指纹状态
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.test006")
	@SignCheck
	public String gestureFingerprintverify(Ml01011DoPostReq json);

	/**
	 * 指纹手势锁转账查询状态
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.test002")
	@SignCheck
	public String ml01008DoPost(Ml01008DoPostReq json);

	/*
	 * 首页接口
	 */
	@OperationType("com.tellelio.WEB060105")
	@SignCheck
	public String WEB060105(WEB060105DoPostReq json);

	/*
	 * 全局开关设置
	 */
	@OperationType("com.tellelio.GC02009")
	@SignCheck
	public String postGC02009(GC02009DoPostReq json);

	/*
	 * 白名单概率设置
	 */
	@OperationType("com.tellelio.GC02006")
	@SignCheck
	public String postGC02006(GC02006DoPostReq json);

	/*
	 * 混合登录
	 */

	@OperationType("com.tellelio.GC02002")
	@SignCheck
	public String faceLogin(GC01017DoPostReq json);

	/*
	 * 黑白名单设置
	 */
	@OperationType("com.tellelio.GC02013")
	@SignCheck
	public String postGC02013(GC02013DoPostReq json);

	/*
	 * 风控反洗钱加密灵活转账
	 */
	@OperationType("com.tellelio.GC02008")
	@SignCheck
	public String postGC02008(GC02008DoPostReq json);

	/*
	 * 风控认证——设备信息
	 */
	@OperationType("com.tellelio.GC02007")
	@SignCheck
	public String postGC02007(GC02007DoPostReq json);

	/*
	 * 白名单获取
	 */
	@OperationType("com.tellelio.GC02012")
	@SignCheck
	public String postGC02012(GC02012DoPostReq json);

	/*
	 * 转账金额不同验证方式接口
	 */
	@OperationType("com.tellelio.GC02011")
	@SignCheck
	public String postGC02011(GC02011DoPostReq json);

	/**
	 * Sends operation com.tellelio.GC01022, and its response comes back as an unparsed String like
	 * every other call here.
	 */
	@OperationType("com.tellelio.GC01022")
	@SignCheck
	public String switchGestureFingerStatus(GC01022DoPostReq json);

	/**
	 * The operation string is com.tellelio.GC09001, but the method name and the request class spell the
	 * code with other digits. Match on the annotation value when tracing server calls.
	 */
	@OperationType("com.tellelio.GC09001")
	@SignCheck
	public String postGC090011(GC090001DoPostReq json);
	/*
	 * 散标风险评估申请接口
	 */

	@OperationType("com.tellelio.GC11001")
	@SignCheck
	public String postGC11001(GC11001DoPostReq json);
	/*
	 * 散标风险评估申请接口
	 */

	@OperationType("com.tellelio.GC11002")
	@SignCheck
	public String postGC11002(GC11002DoPostReq json);
	/**
	 * 查询新手引导状态
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.WEB030007")
	@SignCheck
	public String WEB030007(WEB030007DoPostReq json);
	/**
	 * 结果查询接口
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.GC01026")
	@SignCheck
	public String WEB030028(WEB000001DoPostReq json);
	/**
	 * 新手引导完成状态更新
	 * 
	 * @param json
	 * @return
	 */

	@OperationType("com.tellelio.WEB030029")
	@SignCheck
	public String WEB030029(WEB030027DoPostReq json);
	/*
	 * 散标授权与更新
	 */

	@OperationType("com.tellelio.GC12002")
	@SignCheck
	public String  postGC12002(GC12002DoPostReq json);
	/*
	 * 萌新校验
	 */

	@OperationType("com.tellelio.GC13001")
	@SignCheck
	public String  postGC13001(GC13001DoPostReq json);
	/*
	 * 散标风险评估结果列表接口
	 */

	@OperationType("com.tellelio.GC13002")
	@SignCheck
	public String  postGC13002(GC13002DoPostReq json);
	/*
	 * 投资理财列表接口
	 */

	@OperationType("com.tellelio.WEB080101")
	@SignCheck
	public String  investAndFinancialList(WEB080101DoPostReq json);
}
