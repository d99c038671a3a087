/*
 * Carries a menu jump as an int what and a position, both set by the constructor.
 */
package com.mobile.mbank.launcher.bean;

/**
 * 跳转菜单实体类
 */
public class MenuJumpBean {

    public int what;
    public int position;

    public MenuJumpBean(int what, int position) {
        this.what = what;
        this.position = position;
    }
}
