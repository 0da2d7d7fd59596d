package com.example.ydlm.ydbirdy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.ydlm.ydbirdy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankHtmlActivityTest {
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
}
