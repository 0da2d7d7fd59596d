/*
 * Checks BankHtmlActivity. startAction must build an intent that opens the screen with the given
 * title and makes its WebView load the given URL. A page alert carrying the success message must
 * show a dialog whose positive button posts "true" once on the default EventBus and closes the
 * screen. The test class subscribes to String events itself and is registered only around the
 * button click.
 */
package com.example.ydlm.ydbirdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.ydlm.ydbirdy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BankHtmlActivityTest {
    /**
     * Every String event delivered while registered is recorded here, so a second post would make
     * the assertion fail.
     */
    private final List<String> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(String result) {
        posted.add(result);
    }

    @Test
    public void startActionOpensTheBankPageWithItsTitleAndAddress() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BankHtmlActivity.startAction(from, "https://app.example/bank.html", "开户银行");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(BankHtmlActivity.class.getName(), intent.getComponent().getClassName());
        BankHtmlActivity bank = Robolectric.buildActivity(BankHtmlActivity.class, intent).setup().get();
        assertEquals("开户银行", ((TextView) bank.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("https://app.example/bank.html", shadowOf((WebView) bank.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void theSuccessAlertsButtonPostsTheResultOnceAndCloses() {
        BankHtmlActivity bank = Robolectric.buildActivity(BankHtmlActivity.class, new Intent()
                .putExtra("url", "https://app.example/quiz.html").putExtra("title", "")).setup().get();
        WebView page = bank.findViewById(R.id.webview);
        // The alert goes straight to the screen's chrome client; the JsResult callback does
        // nothing because only the dialog matters here.
        shadowOf(page).getWebChromeClient().onJsAlert(page, "https://app.example/quiz.html", "恭喜答对了~", new JsResult(result -> { }));
        // Registered only after the alert so that only what the button click posts is recorded.
        EventBus.getDefault().register(this);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Idling the main looper runs any work the click queued before the test unregisters and
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        assertEquals(Collections.singletonList("true"), posted);
        assertTrue(bank.isFinishing());
    }
}
