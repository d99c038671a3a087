package com.mobile.mbank.h5service.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
}
