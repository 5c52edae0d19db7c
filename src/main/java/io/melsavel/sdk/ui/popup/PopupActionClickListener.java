/*
 * Handles the popup's action button: with no URL it clears the restriction flag and closes the
 * popup, otherwise it lets the button model open the URL.
 */
package io.melsavel.sdk.ui.popup;

import android.view.View;

class PopupActionClickListener implements View.OnClickListener{

    final PopupRestrictionActivity activity;
    final PopupRestriction restriction;

    PopupActionClickListener(PopupRestrictionActivity activity, PopupRestriction restriction) {

        this.activity = activity;
        this.restriction = restriction;

    }

    @Override
    public void onClick(View v) {

        if(restriction.getActionButton().getUrl().isEmpty()){

            restriction.clearRestriction();
            activity.finish();

        }
        else restriction.getActionButton().open(restriction);

    }

}
