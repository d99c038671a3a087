/*
 * Catalogue of launchable H5 apps: each constant bundles a component name, an app id string and a
 * relative page path, and AmrUtil.openAmr puts the id and path into the Bundle it hands to the H5
 * service. Both static lookups scan values() in declaration order and stop at the first id match.
 * Several constants share an id (MYRESERVA, RESERVATION and MY_ITEMS all use "20193003"), so an id
 * lookup always yields the earliest declared one, here MYRESERVA; the later ones are reachable
 * only by naming the constant.
 */
package com.mobile.mbank.template.api.common.util;

public enum AmrEnum {

    /**
     * 公共模块
     */
    COMMON("common", "20182000", ""),

    /**
     * 办事指南
     */
    GUIDANCE("guidance", "20193001", "/guidance/bod_guidance/index.html"),

    /**
     * 个人信息
     */
    USERINFO("userinfo", "20193002", "/userinfo/bod_userinfo/index.html"),

    /**
     * 我的预约
     */
    MYRESERVA("reservation", "20193003", "/reservation/bod_reservation/index.html"),

    /**
     * 我的办事
     */
    RESERVATION("reservation", "20193003", "/reservation/bod_reservation/mymatter.html"),

    /**
     * 网上办事
     */
    REWORK("rework", "20193004", "/rework/bod_rework/newoffice.html"),


    /**
     * Shares id "20193004" with REWORK, which is declared earlier, so getAmrEnum and getUrlWithId
     * never return this constant.
     */
    OFFICEHALL("officehall", "20193004", "/rework/bod_rework/officehall.html"),

    /**
     * 房地产
     */
    REALESTATE("realestate", "20193005", "/realestate/bod_realestate/index.html"),

    /**
     * 健康档案
     */
    HEALTHFILE("healthfile", "20193006", "/healthfile/bod_healthfile/index.html"),

    /**
     * 挂号
     */
    REWGISTRATION("registration", "20193007", "/registration/bod_registration/index.html"),

    /**
     * 查缴费详情
     */
    RACKEXAMPLE("rackexample", "20193008", "/rackexample/bod_rackexample/index.html"),

    /**
     * 就诊信息
     */
    TREATMENTINFO("treatmentinfo", "20193009", "/treatmentinfo/bod_treatmentinfo/index.html"),

    /**
     * 疫苗接种
     */
    VACCINATION("vaccination", "20193010", "/vaccination/bod_vaccination/index.html"),

    /**
     * 电子证照
     */
    ELECTRONICDOC("electronicdoc", "20200101", "/electronicdoc/bod_electronicdoc/index.html"),


    /**
     * 个人健康
     */
    PERSONHEALTH("personhealth", "20200102", "/topicservice/bod_topicservice/healthinfo.html"), //个人健康

    /**
     * Shares id "20200102" with PERSONHEALTH, as do the next three constants, so id lookups
     * resolve all of them to PERSONHEALTH.
     */
    WELFORGANIZATION("welforganization", "20200102", "/topicservice/bod_topicservice/welforganization.html"), //计生情况

    STARTHIS("starthis", "20200102", "/topicservice/bod_topicservice/starthis.html"), //申办历程

    STARTPROCESS("startprocess", "20200102", "/topicservice/bod_topicservice/startprocess.html"), //专题启动页

    LIVINGBILL("livingbill", "20200102", "/topicservice/bod_topicservice/index.html"), //生活账单

    /**
     * 个人事务
     */
    PERSONALAFFIARS("personalaffairs", "20200103", "/personalaffairs/bod_personalaffairs/index.html"),

    /**
     * 缴费
     */
    PAYMENT("payment", "20200104", "/payment/bod_payment/index.html"),

    /**
     * 涉税
     */
    TAXATION("taxation", "20200105", "/tax/bod_tax/index.html"),

    /**
     * 车辆
     */
    CAR("car", "20200106", "/car/bod_car/index.html"),


    /**
     * 免六
     */
    SIXEXEMPTION("sisexemption", "20200106", "/car/bod_car/sixexemption.html"),


    /**
     * 健康档案
     */
    HEALTHRECORD("healthrecord", "20200108", "/healthrecord/bod_healthrecord/index.html"),

    /**
     * 国防动员
     */
    COUNTRYNEWS("countrynews", "20200107", "/countrynews/bod_countrynews/policeyamble.html"),
    /**
     * 高等教育
     */
    HIGHACADEMY("highacademy", "20200109", "/cultureducation/bod_cultureducation/highacademy.html"),
    /**
     * 职业教育
     */
    PROFESSSKILLQUERY("professskillquery", "20200109", "/cultureducation/bod_cultureducation/professskillquery.html"),
    /**
     * 初高中
     */
    MIDDLESMALL("middlesmall", "20200109", "/cultureducation/bod_cultureducation/middlesmall.html"),
    /**
     * 义务教育
     */
    PUBLICSCHOOL("publicschool", "20200109", "/cultureducation/bod_cultureducation/publicschool.html"),
    /**
     * 学前教育
     */
    LOCALKINDSCHOOL("localkindschool", "20200109", "/cultureducation/bod_cultureducation/localkindschool.html"),
    /**
     * 学前教育
     */
    PUBLICKINDS("publickinds", "20200109", "/cultureducation/bod_cultureducation/publickinds.html"),
    /**
     * 民办学前
     */
    LICENCEQUERY("licencequery", "20200109", "/cultureducation/bod_cultureducation/licencequery.html"),
    /**
     * 民办小学
     */
    PROFESSSTATUS("professstatus", "20200109", "/cultureducation/bod_cultureducation/professsstatus.html"),

    /**
     * 便民不动产
     */
    BUDONGCAN("budongchan", "20193005", "/realestate/bod_realestate/reales_index.html"),


    /**
     * 教材
     */
    TAKEITEMSQUERY("takeitemsquery", "20200109", "/cultureducation/bod_cultureducation/takeitemsquery.html"),

    /**
     * 司法警务
     */
    POLICE("police", "20200112", "/police/bod_police/index.html"),

    /**
     * 医健信息
     */
    MEDHEALTH("medhealth", "20200113", "/medhealth/bod_medhealth/index.html"),

    /**
     * 社会保障
     */
    SOCIALSECUR("socialsecur", "20200111", "/socialsecur/bod_socialsecur/index.html"),
    /**
     * 文体教育
     */
    CULTUREDUCATION("cultureducation", "20200109", "/cultureducation/bod_cultureducation/index.html"),


    /**
     * [ 文体教育 ] [ 国防动员 ] [ 综合服务 ] [ 个人业务 ] 账单统一配置
     */
    MY_ITEMS("myitems", "20193003", "/reservation/bod_reservation/mymatter.html"),

    /**
     * [ 政务服务 ] [ 综合服务 ] 用户协议配置
     */
    LOGIN_AGREE("loginagree", "20193002", "/userinfo/bod_userinfo/servedeal.html");;


    // 模块
    private final String componentName;
    // 应用ID
    private final String id;
    // 应用URL
    private final String url;

    /**
     * Stores the three values unchanged; there are no setters, so a constant's id and url are
     * fixed.
     */
    AmrEnum(String componentName, String id, String url) {
        this.componentName = componentName;
        this.id = id;
        this.url = url;
    }

    /**
     * Converts the int with String.valueOf, which gives plain decimal without leading zeros; every
     * id here is eight digits with a non-zero first digit, so the comparison matches, e.g.
     * 20193003 becomes "20193003" and returns MYRESERVA. Returns null when nothing matches, so
     * callers must check before use.
     */
    public static AmrEnum getAmrEnum(int id) {
        AmrEnum[] values = AmrEnum.values();
        for (AmrEnum value : values) {
            // String.equals compares content, so an id equal to a constant's id matches even when
            // it is a different String object.
            if (value.getId().equals(String.valueOf(id))) {
                return value;
            }
        }
        return null;
    }

    /**
     * Returns the url of the first constant whose id equals the argument, or "" when none does; a
     * null id matches nothing because equals(null) is false, so it also yields "".
     */
    public static String getUrlWithId(String id) {
        String url = "";
        for (AmrEnum typeEnum : values()) {
            if (typeEnum.getId().equals(id)) {
                url =  typeEnum.getUrl();
                // Stopping here keeps the first match, so shared ids resolve the same way as in
                // getAmrEnum, e.g. "20193004" gives REWORK's newoffice.html page.
                break;
            }
        }
        return url;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getComponentName() {
        return componentName;
    }
}
