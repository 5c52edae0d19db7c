package com.lornedor.activity;

import android.view.View;

public abstract class DrawerItem {

    protected boolean isChecked;

    public DrawerItem setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        return this;
    }

    // shows this item in a row of menu_left_drawer's list
    abstract void bindView(View row);
}
