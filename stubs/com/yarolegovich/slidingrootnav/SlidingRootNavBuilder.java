// Stand-in for the SlidingRootNav library's builder: inject() puts the menu layout beside the activity's
// content; the toolbar's toggle opens and closes it.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SlidingRootNavBuilder {

    private final Activity activity;
    private Toolbar toolbar;
    private boolean menuOpened;
    private boolean contentClickable = true;
    private int menuLayout;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickable = clickable;
        return this;
    }

    /** A recreated activity starts with the menu as withMenuOpened says. */
    public SlidingRootNavBuilder withSavedState(Bundle state) {
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layout) {
        this.menuLayout = layout;
        return this;
    }

    public SlidingRootNav inject() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        View content = root.getChildAt(0);
        root.removeView(content);
        View menu = LayoutInflater.from(activity).inflate(menuLayout, root, false);
        // The menu sits beside the content and is only shown or hidden, with none of the library's
        // sliding, dragging or animation.
        final NavLayout layout = new NavLayout(activity, menu, content, contentClickable);
        root.addView(layout);
        if (menuOpened) layout.openMenu();
        else layout.closeMenu();
        if (toolbar != null) {
            toolbar.setNavigationIcon(new DrawerArrowDrawable(activity));
            toolbar.setNavigationContentDescription("Menu");
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (layout.isMenuOpened()) layout.closeMenu();
                    else layout.openMenu();
                }
            });
        }
        return layout;
    }

    /** The menu and the content side by side; the menu shows only while opened. */
    static final class NavLayout extends LinearLayout implements SlidingRootNav {

        private final View menu;
        private final View content;
        private final boolean contentClickable;

        NavLayout(Activity activity, View menu, View content, boolean contentClickable) {
            super(activity);
            this.menu = menu;
            this.content = content;
            this.contentClickable = contentClickable;
            addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(content, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }

        @Override
        public boolean isMenuOpened() {
            return menu.getVisibility() == VISIBLE;
        }

        @Override
        public void openMenu() {
            menu.setVisibility(VISIBLE);
        }

        @Override
        public void closeMenu() {
            menu.setVisibility(GONE);
        }

        /** With the menu open and the content not clickable, a touch on the content closes the menu. */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return isMenuOpened() && !contentClickable && event.getX() >= content.getLeft();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) closeMenu();
            return true;
        }
    }
}
