package com.lornedor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's own part, as a phone would have it: an android id and no telephony device id (a phone without
 * telephony, or a current Android that refuses the call), the phone-state permission, a playable sound;
 * and the tests' way to wait on the main thread and to read and write the database stand-in.
 */
public final class Device {

    private Device() {
    }

    /** Sets up a new phone and returns its android id. */
    public static String setUp() {
        Application app = RuntimeEnvironment.getApplication();
        String id = "device-" + UUID.randomUUID();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.lornedor/" + R.raw.spinner_sound),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        return id;
    }

    /** Runs what the main thread has due now, then what falls due within the next millis. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity as the user reaches it and lets the database answer. */
    public static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.setupActivity(type);
        idle(0);
        return activity;
    }

    /** The fragment of that type that the activity shows. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static Object read(String path) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle(0);
        return value[0];
    }

    public static void write(String path, Object value) {
        FirebaseDatabase.getInstance().getReference().child(path).setValue(value);
        idle(0);
    }

    /** A user as the login writes one, with the given coins. */
    public static void user(String id, String name, String coin) {
        Map<String, String> user = new HashMap<>();
        user.put("name", name);
        user.put("mo_number", "9876543210");
        user.put("country", "(91) India");
        user.put("coin", coin);
        user.put("deviceToken", "token");
        write("DaddysCasino/Users/" + id, user);
    }
}
