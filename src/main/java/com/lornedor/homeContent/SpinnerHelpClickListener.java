/*
 * Click handler that starts HelpCenter from the SpinnerWheel activity, passing "spinwheel" in the
 * "helpText" extra.
 */
package com.lornedor.homeContent;

import android.content.Intent;
import android.view.View;

import com.lornedor.activity.HelpCenter;

class SpinnerHelpClickListener implements View.OnClickListener {
    final SpinnerWheel wheel;

    SpinnerHelpClickListener(SpinnerWheel spinnerWheel) {
        this.wheel = spinnerWheel;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.wheel, HelpCenter.class);
        intent.putExtra("helpText", "spinwheel");
        this.wheel.startActivity(intent);
    }
}
