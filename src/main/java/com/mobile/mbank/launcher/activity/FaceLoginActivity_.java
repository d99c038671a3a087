package com.mobile.mbank.launcher.activity;

import cn.cloudwalk.libproject.LiveActivity;

/**
 * The face login's liveness screen: the face SDK's detection activity, which the SDK's Bulider
 * opens (startActivity(activity, FaceLoginActivity_.class)) and reports through its callbacks.
 */
public class FaceLoginActivity_ extends LiveActivity {
}
