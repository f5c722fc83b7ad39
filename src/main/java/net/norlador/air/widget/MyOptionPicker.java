package net.norlador.air.widget;

import android.app.Activity;

import cn.qqtheme.framework.picker.OptionPicker;

/**
 * The app's single-choice wheel picker over a list of strings (cities, airports, passenger
 * counts); it behaves as OptionPicker.
 */
public class MyOptionPicker extends OptionPicker {

    public MyOptionPicker(Activity activity, String[] items) {
        super(activity, items);
    }
}
