/*
 * Maps collaboration role codes to display names; getShowName scans the four constants and returns
 * the display name whose cloudName equals the given code, or an empty string when none match.
 */
package com.mobile.mbank.launcher.enums;

/**
 * 协同用户角色
 */

public enum AuthorityEnum {

    QUERYER("QUERYER","查询员"), SUBMITER("SUBMITER","制单员"),
    EXAMINER("EXAMINER","审核员"), MANAGER("MANAGER","管理员");

    public String showName;

    public String cloudName;

    AuthorityEnum(String cloudName, String showName) {
        this.cloudName = cloudName;
        this.showName = showName;
    }


    /**
     * 角色转换
     * @param role 角色
     * @return 角色名称
     */
    public static String getShowName(String role) {
        for (AuthorityEnum typeEnum : AuthorityEnum.values()) {
            // equals is called on the stored code, so a null role matches nothing and falls
            // through to the empty string.
            if (typeEnum.cloudName.equals(role)) {
                return typeEnum.showName;
            }
        }
        return "";
    }

}
