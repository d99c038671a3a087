// Stand-in for Android-PickerView's OnDismissListener (contrarywind, not on Maven Central): told when a picker closes, chosen or not.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
