/*
 * Plain holder of three strings, location, treeGroupId and treeVersion, each null until set.
 */
package com.mobile.mbank.launcher.rpc.model;

/**
 * 菜单版本号Dto
 */
public class MenuVersion {
    public String location;

    public String treeGroupId;

    public String treeVersion;
}
