/*
 * Robolectric tests for the io.melsavel SDK. The popup tests fill a JSON template, turn it into a
 * PopupRestriction with Gson and start PopupRestrictionActivity with it as an extra, after
 * Melsavel.init and with RestrictionManager.restricted set; closing the popup is expected to clear
 * that flag. The other tests check how Font maps to a Typeface and which fields a Context
 * serializes once Melsavel.init has supplied the application.
 */
package io.melsavel.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.melsavel.sdk.analytics.context.Context;
import io.melsavel.sdk.ui.RestrictionManager;
import io.melsavel.sdk.ui.models.Font;
import io.melsavel.sdk.ui.popup.PopupRestriction;
import io.melsavel.sdk.ui.popup.PopupRestrictionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    /**
     * The JSON uses unquoted keys and single quotes; the two %s are the action url and the action
     * label, filled in by popup().
     */
    private static final String POPUP = "{titleLabel:{text:'Update needed'},messageLabel:{text:'Please update the app.'},"
            + "actionButton:{url:'%s',label:{text:'%s'}},cancelButton:{label:{text:'Later'}}}";

    private Activity popup(String url, String action) {
        Melsavel.init(RuntimeEnvironment.getApplication(), "key-1");
        // restricted is a static flag that a closed popup clears, so each popup() sets it again.
        RestrictionManager.restricted = true;
        PopupRestriction restriction = new Gson().fromJson(String.format(POPUP, url, action), PopupRestriction.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopupRestrictionActivity.class)
                .putExtra("io.melsavel.sdk.intent.popup", restriction);
        return Robolectric.buildActivity(PopupRestrictionActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void popupShowsItsTextsAndIgnoresBack() {
        Activity activity = popup("", "OK");
        assertEquals("Update needed", text(activity, R.id.io_melsavel_popup_titleTextView));
        assertEquals("Please update the app.", text(activity, R.id.io_melsavel_popup_messageTextView));
        assertEquals("OK", text(activity, R.id.io_melsavel_popup_actionButton));
        assertEquals("Later", text(activity, R.id.io_melsavel_popup_cancelButton));
        // Back is ignored, so the popup can only be left through its buttons.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // An empty action label hides the action button as GONE.
        activity = popup("", "");
        assertEquals(View.GONE, activity.findViewById(R.id.io_melsavel_popup_actionButton).getVisibility());
    }

    @Test
    public void actionWithoutUrlAndCancelClearTheRestrictionAndClose() {
        Activity activity = popup("", "OK");
        // With an empty url, the action button acts like cancel: the flag is cleared and the
        // activity finishes.
        activity.findViewById(R.id.io_melsavel_popup_actionButton).performClick();
        assertFalse(RestrictionManager.restricted);
        assertTrue(activity.isFinishing());

        activity = popup("", "OK");
        activity.findViewById(R.id.io_melsavel_popup_cancelButton).performClick();
        assertFalse(RestrictionManager.restricted);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void actionWithUrlOpensItThroughTheAppContext() {
        Activity activity = popup("https://example.com/update", "Update");
        ((Button) activity.findViewById(R.id.io_melsavel_popup_actionButton)).performClick();
        // The view intent is started from the application context, so it is read from the
        // application's shadow, not the activity's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/update", opened.getDataString());
        assertFalse(RestrictionManager.restricted);
    }

    @Test
    public void fontGivesTheFamilyAndStyleAsked() {
        Gson gson = new Gson();
        // 'Serif' with a capital still maps to SERIF, styles follow the Typeface constants (1
        // bold, 2 italic), and an unknown family with no style falls back to sans-serif normal.
        assertEquals(Typeface.create(Typeface.SERIF, Typeface.BOLD),
                gson.fromJson("{family:'Serif',style:1}", Font.class).getTypeface());
        assertEquals(Typeface.create(Typeface.MONOSPACE, Typeface.ITALIC),
                gson.fromJson("{family:'monospace',style:2}", Font.class).getTypeface());
        assertEquals(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL),
                gson.fromJson("{family:'cursive'}", Font.class).getTypeface());
    }

    @Test
    public void contextReportsTheAppOnceMelsavelHasItsContext() {
        // ANDROID_ID is set first so the report holds a known value to compare.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Melsavel.init(RuntimeEnvironment.getApplication(), "key-1");
        // Gson serializes the fields of Context, so the keys checked below are its serialized
        // field names.
        JsonObject report = new Gson().toJsonTree(new Context()).getAsJsonObject();
        assertEquals("key-1", report.get("appKey").getAsString());
        assertEquals("android", report.get("platform").getAsString());
        assertEquals("com.lornedor", report.get("packageName").getAsString());
        assertEquals("Spin to win - 500$ cash", report.get("appLabel").getAsString());
        assertEquals("1.0", report.get("versionName").getAsString());
        assertEquals("1", report.get("versionCode").getAsString());
        assertEquals("1.2.0", report.get("sdkVersion").getAsString());
        // Only the yyyy-MM-dd shape is checked, since the value depends on the day the test runs.
        assertTrue(report.get("date").getAsString().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("a1b2c3", report.get("androidId").getAsString());
        // Fields that depend on the device are only checked for presence.
        assertTrue(report.has("deviceModel") && report.has("osVersion") && report.has("timeZone") && report.has("language"));
    }
}
