package com.lornedor;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/** The phone's own part, as a phone would have it: a device id, the phone-state permission, a playable sound. */
public final class Device {

    private Device() {
    }

    /** Sets up a new phone and returns its device id. */
    public static String setUp() {
        Application app = RuntimeEnvironment.getApplication();
        String id = "device-" + UUID.randomUUID();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(id);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.lornedor/" + R.raw.spinner_sound),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        return id;
    }
}
