package com.mobile.mbank.launcher.bean;

/**
 * Push payload carried by a CustomEvent; nothing reads its contents.
 */
public class JPushData {
}
