// Stand-in for the Nebula H5 container's H5Param (part of the mPaaS host): the kinds of title-bar option button.
package com.alipay.mobile.h5container.api;

public class H5Param {

    public enum OptionType {
        ICON, TEXT, MENU
    }
}
