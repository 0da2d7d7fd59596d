/*
 * Opens the login screen fresh on a reset TestServer for each test and drives its code button. A
 * well-formed number disables the button, shows a 90-second countdown on it and makes the server
 * record an SMS code, and 90 seconds of looper time give the button back. Empty or malformed
 * numbers must leave the button enabled with its initial label.
 */
package com.example.ydlm.ydbirdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.TestServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The login screen's code button: it checks the number, asks for a code and counts down. */
@RunWith(RobolectricTestRunner.class)
public class LoginCodeButtonTest {
    private StubServer server;
    private EditText phone;
    private TextView button;

    @Before
    public void setUp() throws Exception {
        // reset returns the StubServer, which is kept so the test can read the code recorded for
        // the phone.
        server = TestServer.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        phone = login.findViewById(R.id.edit_message_phone);
        button = login.findViewById(R.id.btn_code);
    }

    @Test
    public void goodNumberSendsCodeAndCountsDownThenGivesButtonBack() throws Exception {
        phone.setText(TestServer.PHONE);
        button.performClick();
        // Idles so that work posted by the click runs before the button state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isEnabled());
        assertEquals("90秒后重新获取", button.getText().toString());
        TestServer.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.lastSmsCode(TestServer.PHONE));

        // Ninety seconds of looper time run the whole countdown, after which the button must be
        // enabled with its retry label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertTrue(button.isEnabled());
        assertEquals("重新获取验证码", button.getText().toString());
    }

    @Test
    public void emptyAndMalformedNumbersAreRefused() {
        button.performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // The first number has ten digits, and the second has eleven but starts with 12. Both must
        // be refused.
        for (String malformed : new String[]{"1380000000", "12800000001"}) {
            phone.setText(malformed);
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Refusal starts no countdown: the button stays enabled and keeps its original label.
            assertTrue(button.isEnabled());
            assertEquals("获取验证码", button.getText().toString());
        }
    }
}
