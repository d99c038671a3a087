// Stand-in for Android-PickerView's OnTimeSelectListener (contrarywind, not on Maven Central): told the date chosen in a time picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
