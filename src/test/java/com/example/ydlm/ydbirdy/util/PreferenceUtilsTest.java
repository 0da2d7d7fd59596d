package com.example.ydlm.ydbirdy.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.example.ydlm.ydbirdy.TestServer;
import com.example.ydlm.ydbirdy.activity.GuideActivityNew;
import com.example.ydlm.ydbirdy.activity.LoginActivity;
import com.example.ydlm.ydbirdy.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** A preference the app writes is still there when the app starts again. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {

    @Test
    public void guideSeenOnceIsSkippedAfterRestart() throws Exception {
        TestServer.get();
        Robolectric.buildActivity(GuideActivityNew.class).setup();
        // A new process holds no preferences in memory: drop the framework's cache so that the
        // next read loads the file from disk.
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
