/*
 * Translates server-side module and sub-module codes into the two-digit type codes used locally,
 * through two stateless static lookups that each return an empty string for any code they do not
 * list. Both compare with the literal on the left, so a null argument reaches that empty-string
 * return instead of throwing.
 */
package com.mobile.mbank.template.api.common.util;

public class TemplateTypeUtil {
    // 将服务端模块编码转换为本地分组类型编码
    public static String server2LocalByGroup(String modCode) {
        // The group mapping reorders codes rather than copying them: "06" becomes "01" and "01"
        // becomes "08", while "11" and "14" keep their own value, and no input yields "13".
        if ("06".equals(modCode)) {
            return "01";
        } else if ("05".equals(modCode)) {
            return "02";
        } else if ("02".equals(modCode)) {
            return "03";
        } else if ("03".equals(modCode)) {
            return "04";
        } else if ("10".equals(modCode)) {
            return "05";
        } else if ("09".equals(modCode)) {
            return "06";
        } else if ("08".equals(modCode)) {
            return "07";
        } else if ("01".equals(modCode)) {
            return "08";
        } else if ("12".equals(modCode)) {
            return "09";
        } else if ("07".equals(modCode)) {
            return "10";
        } else if ("11".equals(modCode)) {
            return "11";
        } else if ("04".equals(modCode)) {
            return "12";
        } else if ("14".equals(modCode)) {
            return "14";
        }
        // Any unlisted code, including an unpadded "6" or null, ends here as "", which callers
        // have to treat as no match.
        return "";
    }

    // 将服务端子模块编码转换为本地样式类型编码
    public static String server2LocalByChild(String modSubCode) {
        // Sub-module codes "01" through "24" come back unchanged, so the chain only filters: "25"
        // or "5" falls through to "" below.
        if ("01".equals(modSubCode)) {
            return "01";
        } else if ("02".equals(modSubCode)) {
            return "02";
        } else if ("03".equals(modSubCode)) {
            return "03";
        } else if ("04".equals(modSubCode)) {
            return "04";
        } else if ("05".equals(modSubCode)) {
            return "05";
        } else if ("06".equals(modSubCode)) {
            return "06";
        } else if ("07".equals(modSubCode)) {
            return "07";
        } else if ("08".equals(modSubCode)) {
            return "08";
        } else if ("09".equals(modSubCode)) {
            return "09";
        } else if ("10".equals(modSubCode)) {
            return "10";
        } else if ("11".equals(modSubCode)) {
            return "11";
        } else if ("12".equals(modSubCode)) {
            return "12";
        } else if ("13".equals(modSubCode)) {
            return "13";
        } else if ("14".equals(modSubCode)) {
            return "14";
        } else if ("15".equals(modSubCode)) {
            return "15";
        } else if ("16".equals(modSubCode)) {
            return "16";
        } else if ("17".equals(modSubCode)) {
            return "17";
        } else if ("18".equals(modSubCode)) {
            return "18";
        } else if ("19".equals(modSubCode)) {
            return "19";
        } else if ("20".equals(modSubCode)) {
            return "20";
        } else if ("21".equals(modSubCode)) {
            return "21";
        } else if ("22".equals(modSubCode)) {
            return "22";
        } else if ("23".equals(modSubCode)) {
            return "23";
        } else if ("24".equals(modSubCode)) {
            return "24";
        }
        return "";
    }

}
