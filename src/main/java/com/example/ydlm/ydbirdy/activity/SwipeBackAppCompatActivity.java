package com.example.ydlm.ydbirdy.activity;

/**
 * Base of the screens that open on top of others; it shares BaseActivity's contract.
 */
public abstract class SwipeBackAppCompatActivity extends BaseActivity {
}
