/*
 * Click handler that starts HelpCenter from the LuckeySpinner activity with "luckyspin" in the
 * "helpText" extra. The activity serves as the Intent's Context.
 */
package com.lornedor.homeContent;

import android.content.Intent;
import android.view.View;

import com.lornedor.activity.HelpCenter;

class LuckeyHelpClickListener implements View.OnClickListener {
    final LuckeySpinner spinner;

    LuckeyHelpClickListener(LuckeySpinner luckeySpinner) {
        this.spinner = luckeySpinner;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.spinner, HelpCenter.class);
        intent.putExtra("helpText", "luckyspin");
        this.spinner.startActivity(intent);
    }
}
