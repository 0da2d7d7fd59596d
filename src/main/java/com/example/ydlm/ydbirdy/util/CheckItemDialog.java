/*
 * A bottom-sheet dialog that lists the caller's strings in a vertical RecyclerView through
 * CheckItemAdapter and reports the tapped position. The list is fixed when the dialog is
 * constructed. onCreate inflates the layout, attaches the adapter, places the window at the bottom
 * and links the adapter's click callback to the listener set through setmGetDialogCheckListener.
 */
package com.example.ydlm.ydbirdy.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.adapter.CheckItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class CheckItemDialog extends Dialog {
    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private CheckItemAdapter adapter;
    /**
     * Both constructors replace this with the caller's list, so the adapter shows that list; the
     * same object is passed, not a copy made here.
     */
    private List<String> mLists = new ArrayList<>();
    private getDialogCheckListener mGetDialogCheckListener;

    public CheckItemDialog(@NonNull Context context, int themeResId, Activity activity, List<String> list) {
        super(context, themeResId);
        this.context = context;
        this.activity = activity;
        this.mLists = list;
    }

    public CheckItemDialog(@NonNull Context context, Activity activity, List<String> list) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.mLists = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(context).inflate(
                R.layout.dialog_check_item, null);
        // recyclerView has to be found before initView sets the adapter on it, and the adapter has
        // to exist before setTextCheckListener below.
        recyclerView = dialogView.findViewById(R.id.recyclerView);
        setContentView(dialogView);
        initView();
        Window window = getWindow();
        window.setWindowAnimations(R.style.ActionSheetDialogStyle);

        WindowManager.LayoutParams wl = window.getAttributes();

        wl.x = 0;
        // A y offset of the full screen height drops the sheet to the bottom edge.
        wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view's padding lets the MATCH_PARENT width reach the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        onWindowAttributesChanged(wl);
        // The lambda reads the field on every click, so a listener set after the dialog is shown
        // still receives taps. With none set, taps are ignored.
        adapter.setTextCheckListener(position -> {
            if (mGetDialogCheckListener != null)
                mGetDialogCheckListener.itemCheck(position);
        });
    }

    public void setmGetDialogCheckListener(getDialogCheckListener mGetDialogCheckListener) {
        this.mGetDialogCheckListener = mGetDialogCheckListener;
    }

    private void initView() {
        adapter = new CheckItemAdapter(context, this.mLists);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public interface getDialogCheckListener {
        void itemCheck(int position);
    }
}
