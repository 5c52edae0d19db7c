/*
 * Robolectric test used as a runner: it asserts nothing and only prints. start prepares the device
 * and builds either the launcher intent or a popup intent. It launches that intent, advances the
 * main looper one second so a delayed start can fire, follows at most one started activity, and
 * then prints the class name and the visible texts.
 */
package com.lornedor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import io.melsavel.sdk.Melsavel;
import io.melsavel.sdk.ui.popup.PopupRestriction;
import io.melsavel.sdk.ui.popup.PopupRestrictionActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: launches the manifest's launcher activity as Android does, waits out the splash and
 * prints the activity it lands on with the texts on its screen. With -Dpopup=JSON it shows the SDK's
 * restriction popup filled from that JSON instead.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Device.setUp();
        String popup = System.getProperty("popup");
        Intent intent;
        if (popup != null) {
            // The SDK is set up before the popup activity is built, and the appKey property falls
            // back to a fixed key when it is not given.
            Melsavel.init(RuntimeEnvironment.getApplication(), System.getProperty("appKey", "example-key"));
            intent = new Intent(RuntimeEnvironment.getApplication(), PopupRestrictionActivity.class)
                    .putExtra("io.melsavel.sdk.intent.popup", new Gson().fromJson(popup, PopupRestriction.class));
        } else {
            intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lornedor");
        }
        Activity activity = launch(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only one hop is followed; anything the landed activity starts on its own is not
        // launched.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            activity = launch(next);
        }
        System.out.println("Activity: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class named by the component is loaded by reflection. A class that is not an
        // Activity makes asSubclass throw ClassCastException, and an intent with no component
        // throws NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and becoming visible; the idle
        // after it runs whatever those steps posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text view prints nothing, except an empty edit field with a hint, which
            // prints the hint in brackets.
            if (text.getText().length() > 0) System.out.println("  " + text.getText());
            else if (view instanceof EditText && text.getHint() != null) System.out.println("  [" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            // The walk is depth-first, so texts print in the order they sit in the layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
