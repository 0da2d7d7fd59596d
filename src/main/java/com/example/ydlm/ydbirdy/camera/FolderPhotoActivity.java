/*
 * Custom album screen: on a background thread it reads every image row from MediaStore, groups the
 * images by parent folder name, and shows one tile per folder in a two-column grid. The grouped
 * list is posted to the main-thread handler, which appends it to the same folders list the adapter
 * was built on and refreshes the grid. Tapping a tile opens SelectPhotosActivity. This screen
 * closes itself when a "finish" broadcast arrives, which SelectPhotosActivity sends from its done
 * button; the receiver is registered in initView and unregistered in onDestroy.
 */
package com.example.ydlm.ydbirdy.camera;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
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
import java.util.HashSet;

public class FolderPhotoActivity extends SwipeBackAppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerViewr;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Distinct parent-folder names, filled by getFoldersName on the worker thread and read right
     * after by getImageFolder.
     */
    private ArrayList<String> folderNames;
    /**
     * Shared with the adapter by reference; only the handler adds to it, on the main thread.
     */
    private ArrayList<FileFolder> folders = new ArrayList<>();
    /**
     * Every image from the MediaStore query, newest DATE_TAKEN first.
     */
    private  ArrayList<FileInfo> listImage;
    private FolderPhotoAdapter adapter;

    private static final int UPDATE_IMAGES = 0x01;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_folder_photo;
    }

    @Override
    protected void initData() {
        // The query runs off the main thread. Order matters: getFoldersName reads listImage, and
        // getImageFolder reads the folderNames field. The folders found go to the main thread.
        new Thread(() -> {
           listImage = getAllImages();
           folderNames = getFoldersName();
           handler.obtainMessage(UPDATE_IMAGES, getImageFolder(listImage)).sendToTarget(); //获取到数据
        }).start();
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


        // The adapter keeps this folders list itself, so the handler's addAll appears after
        // notifyDataSetChanged without building a new adapter.
        adapter = new FolderPhotoAdapter(this,folders);
        GridLayoutManager gridLayoutManager =new GridLayoutManager(MyApplication.getContext(),2);//两列显示
        mRecyclerViewr.setLayoutManager(gridLayoutManager);
        mRecyclerViewr.setAdapter(adapter);
        IntentFilter intentFilter = new IntentFilter();// 创建IntentFilter对象
        intentFilter.addAction("finish");// 添加要筛选的广播动作
        // Any broadcast with action "finish" closes this screen. SelectPhotosActivity sends one
        // from its done button, so both screens close together.
        this.registerReceiver(mBroadcastReceiver, intentFilter);// 注册Broadcast Receiver
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * 得到所有的图片
     *          uri: 所要查找的内容URI  MediaStore.Images.Media.EXTERNAL_CONTENT_URI（相册中照片的MediaStore 的 URI）
     *          projection	请求返回的字段的列表。这里只需要id和照片的路径
     *          "_id","_data": 唯一的id号  数据路径(String类型)
     *          selection  可选的过滤器声明，这里需要返回所有的图片，不需要设置
     *          sortOrder	排序规则
     *          "datetaken DESC":按拍摄时间倒序排序
     */
    private ArrayList<FileInfo> getAllImages() {
        //存储所有图片的信息
        ArrayList<FileInfo> images = new ArrayList<>();
        ContentResolver cr = getContentResolver();
        String[] projection = {MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA};
        // Only _ID and DATA are fetched; DATA is the file path that is later split to find the
        // folder. Sorting by DATE_TAKEN descending puts each folder's newest image first, which
        // the adapter shows as the cover.
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null,null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

        // A null cursor or an empty result gives an empty list, and that leads to no folders.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int _idColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                int dataColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                do {
                    int _id = cursor.getInt(_idColumn);
                    String image_path = cursor.getString(dataColumn);
                    FileInfo imageInfo = new FileInfo();
                    imageInfo.setResourceUrl(image_path);
                    imageInfo.setId(String.valueOf(_id));
                    images.add(imageInfo);
                } while (cursor.moveToNext());
            }
            cursor.close();//释放cursor资源
        }
        return images;
    }


    /**
     * 得到所有的文件夹名称
     */
    @SuppressLint("DefaultLocale")
    private ArrayList<String> getFoldersName() {
        ArrayList<String> fileNameList = new ArrayList<>();
        //遍历到path名称
        for (int n = 0; n < listImage.size(); n++) {
            FileInfo fileInfo = listImage.get(n);
            // The second-to-last part after splitting on "/" is the parent folder:
            // /storage/emulated/0/DCIM/Camera/a.jpg gives Camera. A path like /a.jpg splits into
            // two parts and is skipped.
            String[] file = fileInfo.getResourceUrl().split("/");

            if(file.length > 2) {
                String fileName = file[file.length - 2];
                // A path containing NSCG (case-sensitive) counts only if its parent name contains
                // NSCG in any case. For example, /p/NSCG/a.jpg is kept and /NSCG/sub/a.jpg is not.
                if(!fileInfo.getResourceUrl().contains("NSCG") || fileName.toUpperCase().contains("NSCG")) {
                    fileNameList.add(fileName);
                }
            }
        }
        //筛选掉重复的
        HashSet<String> folderNameSet = new HashSet<>(fileNameList);
        // The HashSet removes duplicates but also drops the date order, so folder tiles follow set
        // iteration order.
        return new ArrayList<>(folderNameSet);
    }

    /**
     * 根据文件夹的名称在封装到FileFolder中去
     */
    private ArrayList<FileFolder> getImageFolder(ArrayList<FileInfo> listImage) {
        ArrayList<FileFolder> folders = new ArrayList<>();
        //根据文件夹的名称去做匹配
        for (int i = 0; i < folderNames.size(); i++) {
            //image文件夹下的的所有的图片用集合装在一起
            FileFolder folder = new FileFolder();
            ArrayList<FileInfo> folderImages = new ArrayList<>();
            for (FileInfo image : listImage) {
                // isUse marks an image that is already placed, so each image joins at most one
                // folder. Matching uses the parent name alone, so an image left out by the NSCG
                // rule still joins a folder whose name came from another image.
                if(!image.isUse()) {
                    String[] file = image.getResourceUrl().split("/");
                    String fileName = "";
                    if (file.length > 2) {
                        fileName = file[file.length - 2];
                    }
                    if (fileName.equals(folderNames.get(i))) {
                        folderImages.add(image);
                        image.setUse(true);
                    }
                }
            }
            folder.setName(folderNames.get(i));
            folder.setFileInfos(folderImages);
            folders.add(folder);
        }
        return folders;
    }

    /**
     * A Handler built with no looper binds to the thread that creates it. Field initialisers run
     * on the main thread, so the list grows and notifyDataSetChanged runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_IMAGES:
                    // msg.obj is the list getImageFolder built on the worker thread; it is
                    // appended rather than assigned, so the adapter keeps the same list reference.
                    folders.addAll((ArrayList<FileFolder>) msg.obj);
                    // If the adapter isn't built yet, the rows already sit in folders, the list
                    // the adapter is later created on.
                    if(adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };


    /**
     *      方法注释: 销毁广播
     */
    @Override
    protected void onDestroy() {
        //在程序结束时，注销此广播接收器
        if(mBroadcastReceiver != null) {
            // registerReceiver in initView must have run first; otherwise unregisterReceiver
            // throws IllegalArgumentException.
            this.unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }
}
