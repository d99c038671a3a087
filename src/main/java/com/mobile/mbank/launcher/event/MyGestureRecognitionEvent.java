/*
 * Carries only a public int code, set at construction and readable or changeable directly.
 */
package com.mobile.mbank.launcher.event;

public class MyGestureRecognitionEvent {

	public int what;
	public MyGestureRecognitionEvent(int what) {
		this.what = what;
	}
}
