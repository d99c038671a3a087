/*
 * Builds the request objects for the app's remote calls. Each static method creates one DoPostReq
 * type and names the remote operation as "com.tellelio." plus a transaction code. It then fills
 * header and body fields from constants, caller arguments, device helpers or the shared AppCache
 * singleton. Nothing is sent here: the caller gets the filled request and passes it on. Only the
 * WEB080101, MC0001, MC0006 and MC0011 builders call assemblyRequestCommonParam, which copies the
 * cached CommonHeader into the request header. Values read from AppCache at build time reflect the
 * cache state at the moment of the call.
 */
package com.mobile.mbank.launcher.rpc;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.model.LocationInfo;
import com.mobile.mbank.base.model.request.BaseParam;
import com.mobile.mbank.base.model.request.BaseRequest;
import com.mobile.mbank.base.model.request.CommonHeader;
import com.mobile.mbank.base.model.request.CommonReqBody;
import com.mobile.mbank.base.utils.DeviceUtil;
import com.mobile.mbank.base.utils.YnetAppUtils;
import com.mobile.mbank.launcher.rpc.model.BankListShowReqBody;
import com.mobile.mbank.launcher.rpc.model.BankOutletShowReqBody;
import com.mobile.mbank.launcher.rpc.model.HomeReqBody;
import com.mobile.mbank.launcher.rpc.model.MC0001Param;
import com.mobile.mbank.launcher.rpc.model.MC0006Param;
import com.mobile.mbank.launcher.rpc.model.MC0011Param;
import com.mobile.mbank.launcher.rpc.model.Mp2002Param;
import com.mobile.mbank.launcher.rpc.model.Mp2002ReqBody;
import com.mobile.mbank.launcher.rpc.model.Mp2084Param;
import com.mobile.mbank.launcher.rpc.model.Mp2084ReqBody;
import com.mobile.mbank.launcher.rpc.model.Mp5012Param;
import com.mobile.mbank.launcher.rpc.model.Mp5012RequestBody;
import com.mobile.mbank.launcher.rpc.model.Mp5042Param;
import com.mobile.mbank.launcher.rpc.model.Mp5046Param;
import com.mobile.mbank.launcher.rpc.model.Mp5178Param;
import com.mobile.mbank.launcher.rpc.model.Mp5178RequestBody;
import com.mobile.mbank.launcher.rpc.model.Mp5247Param;
import com.mobile.mbank.launcher.rpc.model.Mp5247RequestBody;
import com.mobile.mbank.launcher.rpc.model.Mp5249Param;
import com.mobile.mbank.launcher.rpc.model.Mp5249RequestBody;
import com.mobile.mbank.launcher.rpc.model.Mp5464Param;
import com.mobile.mbank.launcher.rpc.model.Mp5464ReqBody;
import com.mobile.mbank.launcher.rpc.model.Mp5480Param;
import com.mobile.mbank.launcher.rpc.model.Mp5480ReqBody;
import com.mobile.mbank.launcher.rpc.model.Mp5519Param;
import com.mobile.mbank.launcher.rpc.model.Mp5519RequestBody;
import com.mobile.mbank.launcher.rpc.model.Mp5520Param;
import com.mobile.mbank.launcher.rpc.model.Mp5520RequestBody;
import com.mobile.mbank.launcher.rpc.model.Mp5621Param;
import com.mobile.mbank.launcher.rpc.model.Mp5621ReqBody;
import com.mobile.mbank.launcher.rpc.model.Mp5698Param;
import com.mobile.mbank.launcher.rpc.model.Mp5698ReqBody;
import com.mobile.mbank.launcher.rpc.model.Mp5725Param;
import com.mobile.mbank.launcher.rpc.model.Mp5725ReqBody;
import com.mobile.mbank.launcher.rpc.model.Mp5726Param;
import com.mobile.mbank.launcher.rpc.model.Mp5726ReqBody;
import com.mobile.mbank.launcher.rpc.model.Mp5727Param;
import com.mobile.mbank.launcher.rpc.model.Mp5727ReqBody;
import com.mobile.mbank.launcher.rpc.model.Mp5752Param;
import com.mobile.mbank.launcher.rpc.model.Mp5752ReqBody;
import com.mobile.mbank.launcher.rpc.model.Mp5773Param;
import com.mobile.mbank.launcher.rpc.model.Mp5773RequestBody;
import com.mobile.mbank.launcher.rpc.model.Mp5906Param;
import com.mobile.mbank.launcher.rpc.model.Mp5907Param;
import com.mobile.mbank.launcher.rpc.model.Mp5942Param;
import com.mobile.mbank.launcher.rpc.model.Mp5942RequestBody;
import com.mobile.mbank.launcher.rpc.model.Mp5976Param;
import com.mobile.mbank.launcher.rpc.model.Mp5976ReqBody;
import com.mobile.mbank.launcher.rpc.model.Mp5994Param;
import com.mobile.mbank.launcher.rpc.model.Mp5994RequestBody;
import com.mobile.mbank.launcher.rpc.model.Mp6000Param;
import com.mobile.mbank.launcher.rpc.model.Mp6000ReqBody;
import com.mobile.mbank.launcher.rpc.model.Mp6002Param;
import com.mobile.mbank.launcher.rpc.model.Mp6002RequestBody;
import com.mobile.mbank.launcher.rpc.model.Mp6008Param;
import com.mobile.mbank.launcher.rpc.model.Mp6008RequestBody;
import com.mobile.mbank.launcher.rpc.model.Mp6021Param;
import com.mobile.mbank.launcher.rpc.model.Mp6021ReqBody;
import com.mobile.mbank.launcher.rpc.request.MC0001DoPostReq;
import com.mobile.mbank.launcher.rpc.request.MC0006DoPostReq;
import com.mobile.mbank.launcher.rpc.request.MC0011DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp2002DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp2084DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5012DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5042DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5046DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5178DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5247DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5249DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5443DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5443Param;
import com.mobile.mbank.launcher.rpc.request.Mp5443RequestBody;
import com.mobile.mbank.launcher.rpc.request.Mp5464DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5480DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5519DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5520DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5621DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5698DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5725DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5726DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5727DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5733DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5752DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5906DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5907DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5942DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5976DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp5994DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp6000DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp6002DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp6008DoPostReq;
import com.mobile.mbank.launcher.rpc.request.Mp6021DoPostReq;

import java.sql.SQLException;

/**
 * 类/接口描述:MP接口模板对象
 */
public final class RpcRequestModel {
    /**
     * Log tag used when reading the stored phone number fails in getMp5906Request.
     */
    private final static String TAG = "RpcRequestModel";

    /**
     * Builds the WEB080101 request on the MC0001 request type, so the header and body are filled
     * exactly as in getMC0001Request and only the operation type differs. The body's appVersion is
     * read through DeviceUtil, separately from any appVersion copied into the header from the
     * cache.
     */
    public static BaseRequest getWEB080101Request(Context context){
        MC0001DoPostReq doPostReq = new MC0001DoPostReq();
        doPostReq.setOperationType("com.tellelio.WEB080101");
        assemblyRequestCommonParam(doPostReq);
        doPostReq._requestBody.body.appVersion = DeviceUtil.getVersionName(context);
        return doPostReq;
    }
    /**
     * description: 获取MC0001接口
     */
    public static BaseRequest getMC0001Request(Context context){
        // Same construction as getWEB080101Request, but with the MC0001 operation type. The cached
        // common header fields go into the header when present. The version name from DeviceUtil
        // goes into the body, so the body carries a version even when no CommonHeader is cached.
        MC0001DoPostReq doPostReq = new MC0001DoPostReq();
        doPostReq.setOperationType("com.tellelio.MC0001");
        assemblyRequestCommonParam(doPostReq);
        doPostReq._requestBody.body.appVersion = DeviceUtil.getVersionName(context);
        return doPostReq;
    }

    /**
     * description:获取mc0006验证码MC0006
     */
    public  static BaseRequest getMC0006Request(Context mContext, String pageKey){
        // Builds the verification-code request. The screen height and width from YnetAppUtils are
        // sent as picHeight and picWidth; for example, a 1080 by 2340 screen sends picWidth 1080
        // and picHeight 2340. deviceId comes from DeviceUtil.getUtdid rather than from the cached
        // header.
        MC0006DoPostReq doPostReq = new MC0006DoPostReq();
        doPostReq.setOperationType("com.tellelio.MC0006");
        // Runs before the body is filled; it writes only header fields, so it cannot overwrite the
        // body assignments below.
        assemblyRequestCommonParam(doPostReq);
        doPostReq._requestBody.body.deviceId = DeviceUtil.getUtdid(mContext);
        doPostReq._requestBody.body.pageKey = pageKey;
        doPostReq._requestBody.body.picHeight = YnetAppUtils.getScreenHeight(mContext);
        doPostReq._requestBody.body.picWidth = YnetAppUtils.getScreenWidth(mContext);
        // The body platform is fixed to "03" whatever platform value was copied into the header
        // from the cache.
        doPostReq._requestBody.body.platform = "03";
        return doPostReq;
    }

    /**
     * description:获取mc0011广告信息MC0011
     */
    public  static BaseRequest getMC0011Request(Context mContext, String pageType){
        // Builds the advertisement request. The caller's pageType is the only body field set here,
        // and the header comes from the cached common header when one exists.
        MC0011DoPostReq doPostReq = new MC0011DoPostReq();
        doPostReq.setOperationType("com.tellelio.MC0011");
        assemblyRequestCommonParam(doPostReq);
        doPostReq._requestBody.body.pageType = pageType;
        return doPostReq;
    }

    /**
     * description: 首页流程化对象
     */
    public static BaseRequest getMp5906Request(String flv){
        // Builds the home page flow request. The caller's flv goes into header.floorVersion. The
        // other body fields are constants except mobileNo, which is read from the local store
        // under the key "cellphone".
        Mp5906DoPostReq doPostReq=new Mp5906DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5906");
        doPostReq._requestBody.header.type="J";
        doPostReq._requestBody.header.transCode="MP5906";
        doPostReq._requestBody.body.tranCode="MP5906";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.modType = "20";
        doPostReq._requestBody.body.modState="1";
        doPostReq._requestBody.body.userOs="0";
        doPostReq._requestBody.body.pactNo="CS4TZLCSY01";
        doPostReq._requestBody.header.floorVersion = flv;
        try {
            // getStorageData can throw SQLException. The catch only logs, so on failure mobileNo
            // keeps the body's initial value and the request is still built and returned.
            doPostReq._requestBody.body.mobileNo = AppCache.getInstance().getStorageData("cellphone");
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().print(TAG,e);
        }
        // Set after the try block, so mobileType is filled whether or not the phone number lookup
        // succeeded.
        doPostReq._requestBody.body.mobileType = "2";
        return doPostReq;
    }

    /**
     * description:MP5907主题色
     */
    public static BaseRequest getMp5907Request(){
        // Builds the theme colour request. The header carries the session ID that AppCache holds
        // at build time, so a request built and kept across a session change still carries the
        // earlier ID.
        Mp5907DoPostReq doPostReq=new Mp5907DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5907");
        doPostReq._requestBody.header.transCode="MP5907";
        doPostReq._requestBody.header.type="J";
        doPostReq._requestBody.header.mp_sId = AppCache.getInstance().getSessionID();
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.tranCode = "MP5907";
        return doPostReq;
    }

    /**
     * description:MP5012广告
     */
    public static BaseRequest getMp5012Request(){
        // Builds the advertisement request from fixed values only. accountType is "1", and neither
        // a session ID nor cached header fields are attached.
        Mp5012DoPostReq doPostReq=new Mp5012DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5012");
        doPostReq._requestBody.header.type="J";
        doPostReq._requestBody.header.transCode="MP5012";
        doPostReq._requestBody.body.tranCode="MP5012";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.accountType="1";
        return doPostReq;
    }

	/**
     * description:MP5247接口
     */
	public static Mp5247DoPostReq getMp5247Request(String  mp_sId ,String transCode ,String currentMenuId){
        // Unlike most builders here, the caller supplies the session ID, the transaction code and
        // the menu ID, while channelId "6" is fixed. The concrete return type gives callers typed
        // access to the body.
        Mp5247DoPostReq doPostReq=new Mp5247DoPostReq();
        // The operation type is built from the caller's transCode, so "MP5247" becomes
        // "com.tellelio.MP5247". The header transCode, the body tranCode and the operation type always
        // agree here, and the caller must pass the code in the exact case the server expects.
        doPostReq.setOperationType("com.tellelio."+transCode);
		doPostReq._requestBody.header.mp_sId = mp_sId;
		doPostReq._requestBody.header.type="J";
		doPostReq._requestBody.header.transCode=transCode;
		doPostReq._requestBody.body.srcChannel = "CS";
		doPostReq._requestBody.body.channelId = "6";
		doPostReq._requestBody.body.tranCode = transCode;
		doPostReq._requestBody.body.currentMenuId = currentMenuId;
        return doPostReq;
    }
    /**
    * description:MP5249接口
    */
    public static Mp5249DoPostReq getMp5249Request(String  mp_sId ,String transCode ,String currentMenuId,String iv,String key,String cipher){
        // The operation type stays fixed at MP5249 while header.transCode and body.tranCode take
        // the caller's transCode, so the two differ whenever another code is passed. The iv, key
        // and cipher strings are stored as given; this method neither computes nor checks them.
        Mp5249DoPostReq doPostReq=new Mp5249DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5249");
        doPostReq._requestBody.header.mp_sId = mp_sId;
        doPostReq._requestBody.header.type="J";
        doPostReq._requestBody.header.transCode=transCode;
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.tranCode = transCode;
        doPostReq._requestBody.body.currentMenuId = currentMenuId;
        doPostReq._requestBody.body.key = key;
        doPostReq._requestBody.body.iv = iv;
        doPostReq._requestBody.body.cipher = cipher;
        return doPostReq;
    }
    /**
     * description: MP5042接口对象
     */
    public static Mp5042DoPostReq getMp5042Request(){
        // Fixed-value request with body flag "1" and no session ID.
        Mp5042DoPostReq doPostReq=new Mp5042DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5042");
        doPostReq._requestBody.header.type="J";
        doPostReq._requestBody.header.transCode="MP5042";
        doPostReq._requestBody.body.tranCode="MP5042";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.flag="1";
        return doPostReq;
    }

    /**
     * description:搜索省市 MP5464接口对象
     */
    public static Mp5464DoPostReq getMp5464Request(int searchType,String areaCode){
        // Builds the province and city search. searchType and dealType are numeric fields, unlike
        // the string fields most other bodies here use, and areaCode is passed through unchanged.
        Mp5464DoPostReq doPostReq=new Mp5464DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5464");
        // Turns on the request's save-to-database flag. In this class, only the MP5464, MP2084 and
        // MP5942 builders set it.
        doPostReq.setIsAllowSaveDb(true);
        doPostReq._requestBody.header.type="J";
        doPostReq._requestBody.header.transCode="MP5464";
        doPostReq._requestBody.header.mp_sId = AppCache.getInstance().getSessionID();
        doPostReq._requestBody.body.SearchType = searchType;
        doPostReq._requestBody.body.AreaCode =areaCode;
        doPostReq._requestBody.body.dealType = 2;
        return doPostReq;
    }
    /**
     * description:MP5046接口
     */
    public static Mp5046DoPostReq getMp5046Request(){
        // Fixed-value request whose header and body transaction codes match, with no session ID.
        Mp5046DoPostReq doPostReq=new Mp5046DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5046");
        doPostReq._requestBody.header.type="J";
        doPostReq._requestBody.header.transCode="MP5046";
        doPostReq._requestBody.body.tranCode="MP5046";
        doPostReq._requestBody.body.srcChannel = "CS";
        return doPostReq;
    }
    /**
     * description:MP5519接口
     */
    public static Mp5519DoPostReq getMp5519Request(String base64Str){
        // The caller must pass the image already Base64-encoded, because it is stored in headPic
        // without conversion. The header carries the current session ID from AppCache.
        Mp5519DoPostReq doPostReq = new Mp5519DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5519");
        doPostReq._requestBody.header.mp_sId = AppCache.getInstance().getSessionID();
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP5519";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.headPic = base64Str;
        return doPostReq;
    }
    /**
     * description:mp5520接口
     */
    public static Mp5520DoPostReq getMp5520Request(){
        // Same header as MP5519, including the session ID, but the body carries only srcChannel.
        Mp5520DoPostReq doPostReq = new Mp5520DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5520");
        doPostReq._requestBody.header.mp_sId = AppCache.getInstance().getSessionID();
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP5520";
        doPostReq._requestBody.body.srcChannel = "CS";
        return doPostReq;
    }
    /**
     * description: mp5725接口
     */
    public static Mp5725DoPostReq getMp5725Request(){
        // Paging starts at position "0" and asks for up to "999" items, both as strings. MP5752
        // and MP5942 start at "1" instead, so the starting value is not shared across these calls.
        Mp5725DoPostReq doPostReq = new Mp5725DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5725");
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP5725";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.turnPageBeginPos = "0"; // 起始位置
        doPostReq._requestBody.body.turnPageShowNum = "999";
        return doPostReq;
    }
    /**
     * description:mp5726接口
     */
    public static Mp5726DoPostReq getMp5726Request(){
        // Same paging as MP5725: begins at "0" with a page size of "999".
        Mp5726DoPostReq doPostReq = new Mp5726DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5726");
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP5726";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.turnPageBeginPos = "0";
        doPostReq._requestBody.body.turnPageShowNum = "999";

        return doPostReq;
    }
    /**
     * description:mp5727接口
     *
     * 获取我的频道列表
     */
    public static Mp5727DoPostReq getMp5727Request(){
        // Only srcChannel is set in the body. No paging or session fields are sent with this
        // channel list request.
        Mp5727DoPostReq doPostReq = new Mp5727DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5727");
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP5727";
        doPostReq._requestBody.body.srcChannel = "CS";

        return doPostReq;
    }
    /**
     * description:mpp5621
     *
     *获取是否有优惠未领取和积分账户
     */
    public static Mp5621DoPostReq getMp5621Request(){
        // reqChannel is fixed to "18" alongside srcChannel "CS", and no caller input is used.
        Mp5621DoPostReq doPostReq = new Mp5621DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5621");
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP5621";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.reqChannel = "18";
        return doPostReq;
    }
    /**
     * description:mpp5752
     *
     * 获取大约量应用的配置信息
     */
    public static Mp5752DoPostReq getMp5752Request(){
        // Paging begins at "1" rather than the "0" used by MP5725 and MP5726, with the same page
        // size of "999".
        Mp5752DoPostReq doPostReq = new Mp5752DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5752");
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP5752";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.turnPageBeginPos = "1";
        doPostReq._requestBody.body.turnPageShowNum = "999";
        return doPostReq;
    }
    /**
     * description:mp5480
     */
    public static Mp5480DoPostReq getMp5480Request(){
        // modNo is a fixed string constant here, whereas getMp2002Request takes modNo from the
        // caller.
        Mp5480DoPostReq doPostReq = new Mp5480DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5480");
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP5480";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.modNo = "10000000052";
        return doPostReq;
    }

    /**
     * description:mp2084
     *
     * 获取内容分发服务
     */
    public static Mp2084DoPostReq getMp2084Request(String flv){
        // As in getMp5906Request and getMp5942Request, the caller's flv goes into
        // header.floorVersion. The save-to-database flag is set before the operation type.
        Mp2084DoPostReq doPostReq = new Mp2084DoPostReq();
        doPostReq.setIsAllowSaveDb(true);
        doPostReq.setOperationType("com.tellelio.MP2084");
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP2084";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.header.floorVersion = flv;
        return doPostReq;
    }
    /**
     * description:mp5976
     *
     * 获取时间戳
     */
    public static Mp5976DoPostReq getMp5976Request(){
        // Sends fixed modNo and version strings. No tranCode is set in the body here, so the
        // transaction code appears only in the header.
        Mp5976DoPostReq doPostReq = new Mp5976DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5976");
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP5976";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.modNo = "10000000045";
        doPostReq._requestBody.body.version = "4";
        return doPostReq;
    }
    /**
     * description:查询我的工资户 MP5942
     */
    public static Mp5942DoPostReq getMp5942Request(String flv){
        // Builds the salary account query with constant filters and paging. Results start at "1"
        // with at most "100" per page, a smaller page than the "999" of the other paged calls
        // here. The caller's flv goes into header.floorVersion, and the save-to-database flag is
        // set.
        Mp5942DoPostReq doPostReq = new Mp5942DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5942");
        doPostReq.setIsAllowSaveDb(true);
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP5942";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.mbp_status = "0";
        doPostReq._requestBody.body.mbp_subcode = "CS003";
        doPostReq._requestBody.body.pactNo = "CS4TZLCSY01";
        doPostReq._requestBody.body.turnPageBeginPos = "1";
        doPostReq._requestBody.body.turnPageShowNum = "100";
        doPostReq._requestBody.body.queryType = "1";
        doPostReq._requestBody.body.mobileType = "2";
        doPostReq._requestBody.body.custGroupTag = "A1";
        doPostReq._requestBody.body.accountType = "1";
        doPostReq._requestBody.header.floorVersion = flv;
        return doPostReq;
    }
    /**
     * description: 获取MP2002接口
     */
    public static Mp2002DoPostReq getMp2002Request(String modNo){
        // The caller's modNo goes into the body unchanged. Both dataChannel and srcChannel are
        // "CS", and tranCode repeats the header transaction code.
        Mp2002DoPostReq doPostReq = new Mp2002DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP2002");
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP2002";
        doPostReq._requestBody.body.dataChannel = "CS";
        doPostReq._requestBody.body.modNo = modNo;
        doPostReq._requestBody.body.tranCode = "MP2002";
        doPostReq._requestBody.body.srcChannel = "CS";
        return doPostReq;
    }
    /**
     * description:6021
     */
    public static Mp6021DoPostReq getMp6021Request(String queryTYPE,String areaCode){
        // queryTYPE and areaCode go into the body unchanged. No session ID or cached header fields
        // are added.
        Mp6021DoPostReq doPostReq=new Mp6021DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP6021");
        doPostReq._requestBody.header.type="J";
        doPostReq._requestBody.header.transCode="MP6021";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.queryType = queryTYPE;
        doPostReq._requestBody.body.areaCode = areaCode;
        return doPostReq;
    }
    /**
     * description: MP6008 获取考虑显示的特权信息
     */
    public static Mp6008DoPostReq getMp6008Request() {
        // This body uses a field named channel instead of srcChannel, with qryType fixed to "2".
        Mp6008DoPostReq doPostReq = new Mp6008DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP6008");
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP6008";
        doPostReq._requestBody.body.channel = "CS";
        doPostReq._requestBody.body.qryType = "2";
        return doPostReq;
    }

    /**
     * description：扫码直充金额选择
     */
	public static Mp5733DoPostReq getMpMP5733Request(String productno) {
		// Builds the scan top-up amount request for the caller's productno. The header and body
		// transaction codes are both MP5733.
		Mp5733DoPostReq doPostReq = new Mp5733DoPostReq();
	        doPostReq.setOperationType("com.tellelio.MP5733");
	        doPostReq._requestBody.header.type = "J";
	        doPostReq._requestBody.header.transCode = "MP5733";
	        doPostReq._requestBody.body.tranCode = "MP5733";
	        doPostReq._requestBody.body.srcChannel = "CS";
	        doPostReq._requestBody.body.productno = productno;
	        return doPostReq;
	}
	/**
	 * description:mp5994
	 */
	public  static BaseRequest getMp5994Request(){
        // srcChannel, srcSysId and sendSysId are all set to the same constant "CS".
        Mp5994DoPostReq doPostReq = new Mp5994DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5994");
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP5994";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.srcSysId = "CS";
        doPostReq._requestBody.body.sendSysId = "CS";
		return doPostReq;
	}

	/**
	 * Sets the same three channel fields as getMp5994Request and also tranChannel, all to "CS". No
	 * session ID is attached.
	 */
	public  static BaseRequest getMp6002Request(){
        Mp6002DoPostReq doPostReq = new Mp6002DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP6002");
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP6002";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.srcSysId = "CS";
        doPostReq._requestBody.body.sendSysId = "CS";
        doPostReq._requestBody.body.tranChannel = "CS";
		return doPostReq;
	}
	/**
	 * description:5178
	 */
	public  static BaseRequest getMp5178Request(){
        // Sends the fixed menu ID "gdb_jfcz_001" and flag3 "1" without a session ID.
        // getMp5178PostRequest builds the same operation with the session ID but without these two
        // body fields, so the builder a caller picks decides which fields go out.
        Mp5178DoPostReq doPostReq = new Mp5178DoPostReq();
        doPostReq.setOperationType("com.tellelio.MP5178");
        doPostReq._requestBody.header.type = "J";
        doPostReq._requestBody.header.transCode = "MP5178";
        doPostReq._requestBody.body.srcChannel = "CS";
        doPostReq._requestBody.body.currentMenuId = "gdb_jfcz_001";
        doPostReq._requestBody.body.flag3 = "1";
		return doPostReq;
	}

	/**
	 * Minimal request with only the header codes and srcChannel. It returns BaseRequest rather
	 * than the concrete type, so callers get no typed access to the body.
	 */
	public static BaseRequest getMp5698Request() {
		Mp5698DoPostReq doPostReq = new Mp5698DoPostReq();
		doPostReq.setOperationType("com.tellelio.MP5698");
		doPostReq._requestBody.header.type = "J";
		doPostReq._requestBody.header.transCode = "MP5698";
		doPostReq._requestBody.body.srcChannel = "CS";
		return doPostReq;
	}

	/**
	 * MP5178请求，请求头带会话ID
	 */
	public static Mp5178DoPostReq getMp5178PostRequest(){
		// Differs from getMp5178Request: the header gets the session ID AppCache holds at build
		// time, and the body leaves out currentMenuId and flag3. The concrete return type lets
		// callers fill more body fields.
		Mp5178DoPostReq doPostReq = new Mp5178DoPostReq();
		doPostReq.setOperationType("com.tellelio.MP5178");
		doPostReq._requestBody.header.type = "J";
		doPostReq._requestBody.header.transCode = "MP5178";
		doPostReq._requestBody.body.srcChannel = "CS";
		doPostReq._requestBody.header.mp_sId = AppCache.getInstance().getSessionID();
		return doPostReq;
	}
	/**
	 * 查询申请人名下卡列表信息 接口
	 */
	public static Mp6000DoPostReq getMp6000PostRequest(){
		// Card list query. The header and body transaction codes are both MP6000, and no session
		// ID is set.
		Mp6000DoPostReq doPostReq = new Mp6000DoPostReq();
		doPostReq.setOperationType("com.tellelio.MP6000");
		doPostReq._requestBody.header.transCode = "MP6000";
		doPostReq._requestBody.header.type = "J";
		doPostReq._requestBody.body.srcChannel = "CS";
		doPostReq._requestBody.body.tranCode = "MP6000";
		return doPostReq;
	}
    /**
     * description:公共的参数，有缓存的公共头时放到请求头里面
     */
    private static void assemblyRequestCommonParam(BaseRequest baseRequest){
        // Reads the cached CommonHeader. When none is cached, the method changes nothing and the
        // request keeps its default header values.
        CommonHeader commonHeader= AppCache.getInstance().getObject(CommonHeader.class);
        // When a header is cached, each field is reached through a cast to BaseParam. A request
        // whose _requestBody is not a BaseParam therefore throws ClassCastException here.
        if(commonHeader!=null){
            ((BaseParam)baseRequest._requestBody).header.ipAddress=commonHeader.ipAddress;
            ((BaseParam)baseRequest._requestBody).header.appVersion=commonHeader.appVersion;
            ((BaseParam)baseRequest._requestBody).header.deviceId=commonHeader.deviceId;
            ((BaseParam)baseRequest._requestBody).header.netWorkType=commonHeader.netWorkType;
            ((BaseParam)baseRequest._requestBody).header.platform=commonHeader.platform;
            ((BaseParam)baseRequest._requestBody).header.sysVersion=commonHeader.sysVersion;
            ((BaseParam)baseRequest._requestBody).header.resolution=commonHeader.resolution;
            ((BaseParam)baseRequest._requestBody).header.mobileType=commonHeader.mobileType;
            ((BaseParam)baseRequest._requestBody).header.channel=commonHeader.channel;
            // Reads the stored location JSON under the LocationInfo class name and parses it. A
            // SQLException from the store is printed, and the header fields already copied above
            // stay set.
            try{
                LocationInfo locationInfo = JSON.parseObject(AppCache.getInstance().getStorageData(LocationInfo.class.getName()),LocationInfo.class);
            }catch (SQLException e){
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Builds the MP5443 request with fixed app, sub-app and institution code strings. deviceID
     * comes from DeviceUtil.getUUID and sourceIP from DeviceUtil.getIPAddress, both read when the
     * method runs. No session ID or cached header fields are added.
     */
    public static BaseRequest getMp5443Request(Context mContext) {          
    	Mp5443DoPostReq doPostReq = new Mp5443DoPostReq();
    	doPostReq.setOperationType("com.tellelio.MP5443");
    	doPostReq._requestBody.header.type = "J";
    	doPostReq._requestBody.header.transCode = "MP5443";
    	doPostReq._requestBody.body.srcChannel = "CS";
    	doPostReq._requestBody.body.appId = "02";
    	doPostReq._requestBody.body.subAppId = "1";
    	doPostReq._requestBody.body.fwd_inst_id_code = "49990032";
    	doPostReq._requestBody.body.deviceID = DeviceUtil.getUUID(mContext);
    	doPostReq._requestBody.body.deviceType = "1";
    	doPostReq._requestBody.body.sourceIP = DeviceUtil.getIPAddress(mContext);
    	doPostReq._requestBody.body.pauseType = "0";
    	return doPostReq;
    }
}
