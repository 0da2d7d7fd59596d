/*
 * A dialog for entering a courier number. Butter Knife binds the views and click handler in
 * onCreate. tvOk sends the typed text to ItemOkListener, and tvSao asks ItemCodeListener for a
 * number from elsewhere, which the host can write back through setCodeText. Both listeners are
 * optional, and a tap with no listener does nothing.
 */
package com.example.ydlm.ydbirdy.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ydlm.ydbirdy.R;

public class GetNumberDialog extends Dialog {
    protected Context context;
    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.tvSao)
    TextView tvSao;

    private ItemOkListener itemOkListener;
    private ItemCodeListener itemCodeListener;

    public GetNumberDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public GetNumberDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_courier, null);
        // Binding to mView before setContentView fills the three fields and wires onViewClicked.
        ButterKnife.bind(this, mView);
        setContentView(mView);
    }

    @OnClick({R.id.tvOk, R.id.tvSao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOk:
                // Passes the text exactly as typed, which may be empty.
                if (itemOkListener != null)
                    itemOkListener.itemOk(etNumber.getText().toString());
                break;
            case R.id.tvSao:
                if (itemCodeListener != null)
                    itemCodeListener.itemCode();
                break;
        }
    }

    /**
     * etNumber is bound only in onCreate, so this works only after the dialog has been created,
     * usually by its first show(); before that the field is null.
     */
    public void setCodeText(String text) {
        etNumber.setText(text);
    }

    public void setItemCodeListener(ItemCodeListener itemCodeListener) {
        this.itemCodeListener = itemCodeListener;
    }

    public void setItemOkListener(ItemOkListener itemOkListener) {
        this.itemOkListener = itemOkListener;
    }

    public interface ItemOkListener {
        void itemOk(String number);
    }

    public interface ItemCodeListener {
        void itemCode();
    }
}
