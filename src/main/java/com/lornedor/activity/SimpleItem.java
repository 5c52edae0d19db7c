/*
 * Drawer row with an icon and a title whose colours depend on whether the item is checked. The
 * with methods set a tint and return this, so they can be chained after the constructor. bindView
 * then uses the isChecked flag, which the adapter sets, to choose the selected or the normal tint
 * for both the icon and the text.
 */
package com.lornedor.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornedor.R;

public class SimpleItem extends DrawerItem {

    private final Drawable icon;
    private final String title;
    /**
     * Each tint is 0 until it is set. As a colour int, 0 is fully transparent, so with an unset
     * tint the icon or the text does not show.
     */
    private int iconTint, textTint, selectedIconTint, selectedTextTint;

    public SimpleItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public SimpleItem withIconTint(int iconTint) {
        this.iconTint = iconTint;
        return this;
    }

    public SimpleItem withTextTint(int textTint) {
        this.textTint = textTint;
        return this;
    }

    public SimpleItem withSelectedIconTint(int selectedIconTint) {
        this.selectedIconTint = selectedIconTint;
        return this;
    }

    public SimpleItem withSelectedTextTint(int selectedTextTint) {
        this.selectedTextTint = selectedTextTint;
        return this;
    }

    @Override
    void bindView(View row) {
        ImageView iconView = row.findViewById(R.id.icon);
        TextView titleView = row.findViewById(R.id.title);
        iconView.setImageDrawable(icon);
        // SRC_IN keeps the icon's shape and replaces its colours with the tint.
        iconView.setColorFilter(isChecked ? selectedIconTint : iconTint, PorterDuff.Mode.SRC_IN);
        titleView.setText(title);
        titleView.setTextColor(isChecked ? selectedTextTint : textTint);
    }
}
