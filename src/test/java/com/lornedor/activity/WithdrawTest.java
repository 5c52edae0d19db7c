/*
 * Robolectric tests for the withdrawal form. Each test starts PaytmActivity with an intent that
 * converts 30000 of a 50000-coin balance, and the tmpal extra chooses which field the form checks.
 * The tests submit the form, then check the field error, the request stored under
 * DaddysCasino/Request/<id> and the lowered balance.
 */
package com.lornedor.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import com.lornedor.Device;
import com.lornedor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    private String id;

    @Before
    public void setUp() {
        id = Device.setUp();
        Device.user(id, "Asha", "50000");
        // Name and country must be in MyPrefs before the activity starts, because the stored
        // request is expected to copy them.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("name", "Asha").putString("country", "91").commit();
    }

    private PaytmActivity request(String tmpal) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaytmActivity.class)
                .putExtra("coinsForConvert", "30000").putExtra("tmpal", tmpal).putExtra("totalCoin", "50000");
        return Robolectric.buildActivity(PaytmActivity.class, intent).setup().get();
    }

    private static void submit(PaytmActivity activity) {
        activity.btn_submit.performClick();
        Device.idle(0);
    }

    /**
     * Fails unless exactly one request was stored under the user's id, and returns that child,
     * whose key the test cannot know ahead of time.
     */
    private Map<?, ?> sentRequest() {
        Map<?, ?> requests = (Map<?, ?>) Device.read("DaddysCasino/Request/" + id);
        assertEquals(1, requests.size());
        return (Map<?, ?>) requests.values().iterator().next();
    }

    @Test
    public void paytmRequestNeedsANumberAndLowersTheCoins() {
        PaytmActivity paytm = request("paytm");
        submit(paytm);
        assertEquals("Please Insert Your Paytm Mobile Number...!", String.valueOf(((TextInputLayout) paytm.findViewById(R.id.til_paytm)).getError()));
        // A failed check must store nothing, so the request path still reads null.
        assertNull(Device.read("DaddysCasino/Request/" + id));

        paytm.edit_paytm.setText("9876543210");
        submit(paytm);
        Map<?, ?> request = sentRequest();
        assertEquals("Asha", request.get("name"));
        assertEquals("9876543210", request.get("mo_number"));
        assertEquals("91", request.get("country"));
        assertEquals("30000", request.get("request"));
        // The balance drops by the converted amount, 50000 − 30000 = 20000, and is still stored as
        // a string.
        assertEquals("20000", Device.read("DaddysCasino/Users/" + id + "/coin"));
        assertEquals("Request sent Successfully...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paypalRequestNeedsAValidEmail() {
        PaytmActivity paypal = request("paypal");
        submit(paypal);
        assertEquals("Please Insert Your Paypal Email Id...!", String.valueOf(((TextInputLayout) paypal.findViewById(R.id.til_paypal)).getError()));
        // A value with no domain suffix gets a different error from an empty field and still
        // stores nothing; the same value with a suffix then passes.
        paypal.edit_paypal.setText("asha@mail");
        submit(paypal);
        assertEquals("Please enter valid Email Id", String.valueOf(((TextInputLayout) paypal.findViewById(R.id.til_paypal)).getError()));
        assertNull(Device.read("DaddysCasino/Request/" + id));

        paypal.edit_paypal.setText("asha@mail.example");
        submit(paypal);
        assertEquals("asha@mail.example", sentRequest().get("email_id"));
        assertEquals("20000", Device.read("DaddysCasino/Users/" + id + "/coin"));
    }
}
