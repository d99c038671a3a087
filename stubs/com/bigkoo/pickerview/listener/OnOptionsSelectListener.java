// Stand-in for Android-PickerView's OnOptionsSelectListener (contrarywind, not on Maven Central): told the option chosen in an options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
