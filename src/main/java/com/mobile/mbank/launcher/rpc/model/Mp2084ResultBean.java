/*
 * Response for Mp2084 that passes itself as BaseResponseBean's type argument, so one class
 * supplies both the wrapper and the type it is parameterised with. Besides the flat mbp_ strings
 * it carries mhModelList4Interface, a list of MhModelList4InterfaceBean. totalNum is text and must
 * be parsed before it is compared with the list size.
 */
package com.mobile.mbank.launcher.rpc.model;

import com.mobile.mbank.base.model.BaseResponseBean;

import java.util.List;

public class Mp2084ResultBean extends BaseResponseBean<Mp2084ResultBean> {

    public String MPSImageUrl;
    /*	交易流水号	1	每次调用生成一个新的交易流水号，由自由输入的三位数字+当前精确时间+十二位随机数拼成：
     传输渠道+公共中心流水号
     例如123+20120522235959+12随机数*/
    public String mp_gateway_transId_Field;
    public String mbp_city;
    /*商圈状态	1 */
    public String mbp_status;
    public String mbp_channel;
    /*商圈版本名称	1*/
    public String mbp_name;
    public String mbp_provincename;
    public String mbp_cityname;
    public String mbp_subcode;
    public String mbp_province;
    public String mbp_id;
    public String lastModifyTime;
    public String totalNum;//本次商圈商家列表查询成功的列表总个数

    public List<MhModelList4InterfaceBean> mhModelList4Interface;
}
