/*
 * Builds a non-cancelable loading dialog in the loading_dialog style, showing the given message.
 * The caller shows the returned dialog and dismisses it.
 */
package com.example.ydlm.ydbirdy.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ydlm.ydbirdy.R;

public class LoadingDialog {

    /**
     * An empty listener, so nothing runs when the dialog appears.
     */
    private static DialogInterface.OnShowListener onShowListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialogInterface) {
        }
    };
    private static Animation animation;

    /**
     * 得到自定义的progressDialog
     *
     * @param context
     * @param msg
     * @return
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater
                .inflate(R.layout.dialog_loading_view, null);
        RelativeLayout layout = v.findViewById(R.id.dialog_view);
        TextView tipText = v.findViewById(R.id.tipTextView);
        // Loaded into the static field on each call, overwriting the previous one.
        animation = AnimationUtils.loadAnimation(context, R.anim.dialog_load_animation);
        tipText.setText(msg);

        // 创建自定义样式的Dialog
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // Back and outside taps do not close it; only dismiss() does.
        loadingDialog.setCancelable(false);
        // Only the dialog_view layout from the inflated view becomes the content, matching the
        // parent in both directions.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        loadingDialog.setOnShowListener(onShowListener);
        return loadingDialog;

    }
}
