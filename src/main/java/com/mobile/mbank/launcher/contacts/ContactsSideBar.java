/*
 * Adapts SideIndexBar's index callback to a letter-only listener for the contacts list; the
 * position the bar reports is dropped.
 */
package com.mobile.mbank.launcher.contacts;

import android.content.Context;
import android.util.AttributeSet;

import com.mobile.mbank.launcher.reservation.widget.SideIndexBar;

/**
 * The letter bar beside the contacts list ("#", then "A" to "Z"); reports the touched letter.
 */
public class ContactsSideBar extends SideIndexBar {

    public ContactsSideBar(Context context) {
        this(context, null);
    }

    public ContactsSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(final OnTouchingLetterChangedListener listener) {
        setOnIndexChangedListener(new OnIndexTouchedChangedListener() {
            @Override
            public void onIndexChanged(String index, int position) {
                // Called without a null check, so passing a null listener fails on the first touch
                // rather than at registration.
                listener.onTouchingLetterChanged(index);
            }
        });
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
