/*
 * Gives a tab one icon for both the selected and unselected states and an empty title, so each tab
 * shows only its icon.
 */
package com.dordafen.kaoketang.model;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    private int iconRes;

    public TabEntity(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public int getTabSelectedIcon() {
        return iconRes;
    }

    @Override
    public int getTabUnselectedIcon() {
        return iconRes;
    }

    @Override
    public String getTabTitle() {
        return "";
    }
}
