// Stand-in for Android-PickerView's TimePickerView (contrarywind, not on Maven Central): a picker dialog with a wheel for each date field shown, kept within the allowed range.
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final int[] values = new int[FIELDS.length];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : dayOf(1900, Calendar.JANUARY, 1);
        end = options.endDate != null ? options.endDate : dayOf(2100, Calendar.DECEMBER, 31);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                options.context.getResources().getDisplayMetrics());
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = date.get(FIELDS[i]);
            if (i < options.type.length && options.type[i]) {
                final int index = i;
                // The wheels show bare numbers, unlike the library, which by default adds a year,
                // month, day or time unit label to each wheel.
                NumberPicker wheel = new NumberPicker(options.context);
                wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                wheel.setWrapSelectorWheel(false);
                wheel.setTextSize(textSize);
                if (FIELDS[i] == Calendar.MONTH) {
                    wheel.setFormatter(new NumberPicker.Formatter() {
                        @Override
                        public String format(int value) {
                            return String.valueOf(value + 1);
                        }
                    });
                }
                wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        values[index] = newVal;
                        refreshWheels();
                    }
                });
                wheels[i] = wheel;
                wheelContainer.addView(wheel);
            }
        }
        refreshWheels();
    }

    /**
     * Narrows each field to the range that its higher fields leave open, and moves a value that
     * fell outside it to the nearest end.
     */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int min = atStart ? start.get(FIELDS[i]) : lowest(FIELDS[i]);
            int max = atEnd ? end.get(FIELDS[i]) : highest(FIELDS[i]);
            values[i] = Math.max(min, Math.min(max, values[i]));
            atStart = atStart && values[i] == min;
            atEnd = atEnd && values[i] == max;
            if (wheels[i] != null) {
                wheels[i].setMinValue(min);
                wheels[i].setMaxValue(max);
                wheels[i].setValue(values[i]);
            }
        }
    }

    private int lowest(int field) {
        return field == Calendar.DAY_OF_MONTH ? 1 : 0;
    }

    private int highest(int field) {
        switch (field) {
            case Calendar.MONTH:
                return Calendar.DECEMBER;
            case Calendar.DAY_OF_MONTH:
                return dayOf(values[0], values[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    @Override
    protected void returnData() {
        if (options.timeSelectListener != null) {
            Calendar selected = Calendar.getInstance();
            selected.clear();
            selected.set(values[0], values[1], values[2], values[3], values[4], values[5]);
            // No clicked view is passed, whereas the library reports the view given to show.
            options.timeSelectListener.onTimeSelect(selected.getTime(), null);
        }
    }
}
