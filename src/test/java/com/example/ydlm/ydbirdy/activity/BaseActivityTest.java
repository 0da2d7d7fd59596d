/*
 * Checks behaviour every screen shares: views are bound before initData fills them, the toolbar's
 * home arrow finishes the screen, and logging out from SetActivity finishes every open screen and
 * starts LoginActivity. Each test starts from a fresh server and a fresh default EventBus, so
 * replies meant for screens from earlier tests cannot reach these.
 */
package com.example.ydlm.ydbirdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** What every screen gets from BaseActivity and ActivityManager. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
    }

    @Test
    public void viewsAreBoundBeforeInitData() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // The version text is set during initData, so it can only appear if the views were bound
        // first.
        assertEquals("v 1.0", ((TextView) set.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void homeArrowClosesScreen() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Toolbar toolbar = about.findViewById(R.id.toolbar);
        // The home arrow is found by type, as an ImageButton child of the toolbar, because the
        // test has no id to look it up by.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(about.isFinishing());
    }

    @Test
    public void logoutClosesAllOpenScreens() throws Exception {
        // Stored credentials are needed because logout sends a request to the server.
        TestServer.signIn();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.tv_break).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The logout reply arrives on another thread, so the main looper runs until SetActivity
        // finishes.
        TestServer.await(set::isFinishing);
        // AboutActivity was opened first and never touched, so its finishing shows that all open
        // screens close, not only the current one.
        assertTrue(about.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }
}
