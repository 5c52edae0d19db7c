/*
 * Robolectric tests of the sign-in path: the splash screen's choice between login and main, the
 * login form's checks, what a sign-up or a login writes to the database and the preferences, and
 * the permission prompts. Each test starts from a new device with a random android id from
 * Device.setUp and reads the Users node under that id to see what was written. The tests move the
 * main looper by hand through Device.idle, so every click or launch is followed by an idle before
 * its effects are checked.
 */
package com.lornedor.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lornedor.Device;
import com.lornedor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private String id;
    /**
     * JUnit creates a new test instance for each test, and Robolectric gives each test a new
     * application, so saved preferences do not carry over between tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        id = Device.setUp();
    }

    private SharedPreferences prefs() {
        // The tests seed and read the saved name, number and country through this preferences
        // file.
        return app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    private void noNetwork() {
        // Clearing the active network is how these tests put the device offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Returns the intent the splash starts. Nothing may start right after launch, and the start
     * must appear within 700 ms more.
     */
    private Intent splashTarget() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Device.idle(0);
        // Checking that nothing has started yet shows the move to the next screen is delayed, not
        // immediate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Device.idle(700);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensLoginUntilNameNumberAndCountryAreSaved() {
        // Without a country the saved details are incomplete, so the splash still sends the user
        // to login.
        prefs().edit().putString("name", "Asha").putString("mo_number", "98765").apply();
        assertEquals(LoginActivity.class.getName(), splashTarget().getComponent().getClassName());

        // Adding the country completes the set, and a new splash then goes to the main screen.
        prefs().edit().putString("country", "91").apply();
        assertEquals(MainActivity.class.getName(), splashTarget().getComponent().getClassName());
    }

    @Test
    public void splashWithoutNetworkToastsAndStays() {
        noNetwork();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // One second is longer than the 700 ms the splash needs above, so a missing start here
        // means the splash chose to stay.
        Device.idle(1000);
        assertEquals("Please check your connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private LoginActivity login(String name, String number) {
        return login(Robolectric.setupActivity(LoginActivity.class), name, number);
    }

    private LoginActivity login(LoginActivity login, String name, String number) {
        // The fields have package access, so a test in the same package can type into them
        // directly.
        login.username.setText(name);
        login.umo_numer.setText(number);
        login.findViewById(R.id.login_btn).performClick();
        Device.idle(0);
        return login;
    }

    @Test
    public void emptyFieldsAreMarkedAndNothingIsWritten() {
        // Leaving both fields empty checks that validation marks each one rather than stopping at
        // the first.
        LoginActivity login = login("", "");
        assertNotNull(login.username.getError());
        assertNotNull(login.umo_numer.getError());
        // A null read of the user's node shows nothing was written.
        assertNull(Device.read("DaddysCasino/Users/" + id));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newDeviceSignsUpWithTheCountryChosenInThePicker() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Clicks the picker's touch area to open its country dialog, filters the list by a search
        // text and then picks the first row.
        login.ccp.findViewById(com.hbb20.R.id.rlClickConsumer).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(com.hbb20.R.id.editText_search)).setText("Nepal");
        // Idling lets the search filter refresh the list before its first row is taken.
        Device.idle(0);
        ((RecyclerView) picker.findViewById(com.hbb20.R.id.recycler_countryDialog)).getChildAt(0).performClick();
        login(login, "Asha", "98765");

        Map<?, ?> user = (Map<?, ?>) Device.read("DaddysCasino/Users/" + id);
        assertEquals("Asha", user.get("name"));
        assertEquals("98765", user.get("mo_number"));
        // The database keeps the country as the code in brackets followed by the name, while the
        // saved preference keeps only the code.
        assertEquals("(977) Nepal", user.get("country"));
        // A new sign-up starts with 0 coins, stored as a string.
        assertEquals("0", user.get("coin"));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), user.get("deviceToken"));
        assertEquals("Asha", prefs().getString("name", ""));
        assertEquals("98765", prefs().getString("mo_number", ""));
        assertEquals("977", prefs().getString("country", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void knownDeviceLogsInAndKeepsItsCoins() {
        // Seeds an existing user with 500 coins under this device's id before logging in.
        Device.user(id, "Asha", "500");
        LoginActivity login = login("Asha", "98765");

        // Logging in again must leave the coin count as it was while it refreshes the device
        // token.
        assertEquals("500", Device.read("DaddysCasino/Users/" + id + "/coin"));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), Device.read("DaddysCasino/Users/" + id + "/deviceToken"));
        assertEquals("98765", prefs().getString("mo_number", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginWithoutNetworkToasts() {
        noNetwork();
        login("Asha", "98765");
        assertEquals("Please check your connection..!", ShadowToast.getTextOfLatestToast());
        // An offline login must write nothing.
        assertNull(Device.read("DaddysCasino/Users/" + id));
    }

    @Test
    public void loginAsksForThePhoneStatePermission() {
        // With the permission denied, LoginActivity is expected to request it during startup.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void permissionRationaleSettingsOpensTheAppSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // With the camera permission denied and a rationale due, cameraPermission shows an
        // explanation dialog whose positive button leads to settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);

        MarshmallowPermission.cameraPermission(login, login);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle(0);

        // The button must close the dialog as well as open settings.
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(login).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The package URI shows that the page opened is this app's own.
        assertEquals("package:com.lornedor", settings.getDataString());
    }

    @Test
    public void tokenRefreshReadsTheToken() {
        // Nothing is asserted, so the test passes as long as onTokenRefresh runs without throwing.
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
    }
}
