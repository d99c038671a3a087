package com.mobile.mbank.launcher.bean;

/**
 * An entry of the Policy tab's list; the tab keeps an empty list of them.
 */
public class PolicyBean {
}
