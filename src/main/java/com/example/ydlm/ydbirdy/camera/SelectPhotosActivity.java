/*
 * Shows the images of one folder, passed from FolderPhotoAdapter in the "Images" extra, in a
 * three-column grid of SelectPhotosAdapter items. Opening a folder clears the application's
 * chosen-image and choice-state lists. The done button broadcasts "finish" so FolderPhotoActivity
 * closes, clears the choice state and closes this screen, leaving the chosen-image list as it is.
 */
package com.example.ydlm.ydbirdy.camera;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.activity.SwipeBackAppCompatActivity;
import com.example.ydlm.ydbirdy.application.MyApplication;
import com.example.ydlm.ydbirdy.util.FileInfo;

import java.util.ArrayList;

public class SelectPhotosActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerViewr;

    @BindView(R.id.fabDone)
    FloatingActionButton mFabDone;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private SelectPhotosAdapter adapter;
    /**
     * Starts empty, so the grid is empty if no folder arrived in the extra.
     */
    private ArrayList<FileInfo> imageInfos = new ArrayList<>();
    private MyApplication app;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_select_photo;
    }

    @Override
    protected void initData() {
        app=((MyApplication) mContext.getApplicationContext());
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Needs extras: getExtras returns null without them, and the cast expects the FileFolder
        // that FolderPhotoAdapter put in.
        FileFolder folder = (FileFolder) bundle.getSerializable("Images");
        if(folder != null){
            imageInfos  = folder.getFileInfos();
            // Clearing happens only when a folder arrived, so selections from an earlier visit
            // don't carry over into this one.
            app.getChooseImages().clear();
            app.getIsChoose().clear();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            ActionBar mActionBar = getSupportActionBar();
            if (mActionBar != null) {
                //设置返回键可用
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setDisplayShowTitleEnabled(false);
                mActionBar.setHomeAsUpIndicator(R.mipmap.left_back_icon);
            }
        }
        // The adapter gets imageInfos as initData left it, so it shows the folder's images only if
        // initData has already run.
        adapter = new SelectPhotosAdapter(imageInfos);
        GridLayoutManager gridLayoutManager =new GridLayoutManager(MyApplication.getContext(),3);//三列显示
        mRecyclerViewr.setLayoutManager(gridLayoutManager);
        mRecyclerViewr.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViewListener() {

        mFabDone.setOnClickListener(view -> {
            // Sent before finish() so that FolderPhotoActivity's receiver closes that screen too.
            // getChooseImages is not cleared here, so the picks stay in the application object.
            sendBroadcast(new Intent("finish"));
            app.getIsChoose().clear();
            finish();
        });
        super.initViewListener();
    }
}
