/*
 * Shows the result screen after identity verification. startAction puts a user entity into the
 * Intent under "regUserEnity", and initData reads it back under the same key. When the entity is
 * present, initData fills in the name, a masked ID number, a masked phone number and a verified
 * label, and it always sets the page title. initView turns the toolbar into an action bar with a
 * back arrow.
 */
package com.example.ydlm.ydbirdy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.enity.RegUserEnity;

public class CertificationSuccessActivity extends SwipeBackAppCompatActivity {


    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.ly_real_name)
    LinearLayout lyRealName;
    @BindView(R.id.tv_real_id)
    TextView tvRealId;
    @BindView(R.id.ly_id)
    LinearLayout lyId;
    @BindView(R.id.tv_real_phone)
    TextView tvRealPhone;
    @BindView(R.id.ly_real_phone)
    LinearLayout lyRealPhone;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_real_body)
    TextView tvRealBody;
    @BindView(R.id.ly_real_body)
    LinearLayout lyRealBody;
    @BindView(R.id.tv_safety_number)
    TextView tvSafetyNumber;
    @BindView(R.id.ly_safety_number)
    LinearLayout lySafetyNumber;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ly_password)
    LinearLayout lyPassword;
    /**
     * Stays null when the activity is started without the "regUserEnity" extra; then only the
     * title is filled in.
     */
    private RegUserEnity regUserEnity = null;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_certification_success;
    }

    @Override
    protected void initData() {
        // The key must match the one startAction writes, or the cast result is null and every
        // detail row stays blank.
        regUserEnity = (RegUserEnity) getIntent().getSerializableExtra("regUserEnity");
        if (regUserEnity != null) {
            tvRealName.setText(regUserEnity.getDATA().getUser_name());
            String idcard = regUserEnity.getDATA().getCert_number();
            String phone = regUserEnity.getDATA().getUser_phone();
            // Keeps the first 3 and last 3 characters with 16 asterisks between them, e.g.
            // "ABCDEFGHIJKLMNOPQR" becomes "ABC****************PQR". The ID must be non-null and
            // at least 3 characters long, or substring throws.
            tvRealId.setText(idcard.substring(0, 3) + "****************" + idcard.substring(idcard.length() - 3, idcard.length()));
            // Same masking with 5 asterisks, e.g. "12345678901" becomes "123*****901". The phone
            // must also be non-null and have at least 3 characters.
            tvRealPhone.setText(phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 3, phone.length()));
            tvRealBody.setText("已经验证");
        }
        txtTitle.setText("认证成功");
        lyPassword.setOnClickListener(v -> {

        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                mActionBar.setDisplayHomeAsUpEnabled(true);
                // The built-in title is hidden because txtTitle shows the page title instead.
                mActionBar.setDisplayShowTitleEnabled(false);
                mActionBar.setHomeAsUpIndicator(R.mipmap.back_btn_black);
            }
        }
    }

    public void initPutListener() {

    }

    /**
     * The entity travels as a Serializable extra, so RegUserEnity must stay serializable for
     * initData's getSerializableExtra cast to work.
     */
    public static void startAction(Context context, RegUserEnity regUserEnity) {
        Intent intent = new Intent(context, CertificationSuccessActivity.class)
                .putExtra("regUserEnity", regUserEnity);
        context.startActivity(intent);
    }
}
