/*
 * Turns a NumberPicker's new value into the label stored in CricketPrediction.mySelectednumber.
 * The label is a string that is either a run count or an event name such as "Wide" or "Out".
 */
package com.lornedor.homeContent;

import com.shawnlin.numberpicker.NumberPicker;

class CricketNumberChangeListener implements NumberPicker.OnValueChangeListener {
    final CricketPrediction prediction;

    CricketNumberChangeListener(CricketPrediction cricketPrediction) {
        this.prediction = cricketPrediction;
    }

    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // Only values 2 through 9 have labels, and they are not in run order: for example, 7 gives
        // "Out" and 8 gives "3". Any other value, including 1, falls to default and leaves the
        // previous selection in place. oldVal is not consulted.
        switch (newVal) {
            case 2:
                this.prediction.mySelectednumber = "4";
                return;
            case 3:
                this.prediction.mySelectednumber = "1";
                return;
            case 4:
                this.prediction.mySelectednumber = "Wide";
                return;
            case 5:
                this.prediction.mySelectednumber = "6";
                return;
            case 6:
                this.prediction.mySelectednumber = "2";
                return;
            case 7:
                this.prediction.mySelectednumber = "Out";
                return;
            case 8:
                this.prediction.mySelectednumber = "3";
                return;
            case 9:
                this.prediction.mySelectednumber = "No Ball";
                return;
            default:
                return;
        }
    }
}
