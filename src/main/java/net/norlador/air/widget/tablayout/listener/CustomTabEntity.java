/*
 * Supplies a tab's title and the drawable resources for its selected and unselected icons.
 */
package net.norlador.air.widget.tablayout.listener;

import android.support.annotation.DrawableRes;

/**
 * Interface class for custom tabs
 *
 */
public interface CustomTabEntity {

    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
