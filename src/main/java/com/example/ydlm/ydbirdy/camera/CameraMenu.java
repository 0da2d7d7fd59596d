/*
 * Shows a bottom-sheet dialog with camera, album and cancel rows. Picking camera or album starts
 * an Activity for result on the activity passed to the constructor, so results reach that activity
 * under request code 0, 1, 2 or a code the caller chooses. The three dialog builders differ only
 * in the album row: the multi-image one opens FolderPhotoActivity, and the single-image ones open
 * the system content picker. Before launching the camera, capture stores the target file path in
 * the shared MyApplication object. A static Camera handle drives the flash torch separately,
 * through a matched open and close pair.
 */
package com.example.ydlm.ydbirdy.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.application.MyApplication;
import com.example.ydlm.ydbirdy.util.FileInfo;
import com.example.ydlm.ydbirdy.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  实现了照相和相册功能。弹出对话框，点击照相(即相机)，启动相机，点击相册，启动相册。
 *  相机:通过startActivityForResult启动系统相机。
 *  相册:该部分采用了自定义相册或系统相册。
 */
public class CameraMenu {

    /**
     * Host activity: the dialogs inflate from it, and every launch uses its
     * startActivityForResult, so all results return to it.
     */
    private Activity mActivity;
    /**
     * Application-wide state shared with the picker screens; capture writes the photo path and
     * resets the chosen-images list here.
     */
    private MyApplication app;
    /**
     * Static, so the torch opened by Openshoudian is the one Closeshoudian turns off, whichever
     * caller uses them; null means no camera is held.
     */
    private static Camera mCamera;//闪光灯


    /**
     * Request codes seen by the host's onActivityResult. openAlbum(int) passes the caller's code
     * instead, so a caller code of 0, 1 or 2 can't be told apart from these.
     */
    private static final int CAMERA = 0;
    private static final int ALBUM = 1;
    private static final int CHOOSE_PHOTO = 2;

    public CameraMenu(Activity activity) {
        mActivity = activity;
        // The cast requires the manifest's application class to be MyApplication; otherwise it
        // throws ClassCastException.
        app = ((MyApplication) mActivity.getApplicationContext());
    }

    /**
     * 弹出相机、相册对话框
     */
    public void addImage() {
        initChooseImageDialogMuch();
    }
    /**
     * Single-image entry points: the camera row still uses code 0, while the album row opens the
     * system picker with code 2 here, or with the given code in the overload below.
     */
    public void addImageOne(){
        /**
         * 弹出相机、相册对话框
         */
        initChooseImageDialogOne();
    }
    public void addImageOne(int code){
        /**
         * 弹出相机、相册对话框
         */
        initChooseImageDialogOne(code);
    }

    //显示对话框
    private void initChooseImageDialogMuch() {
        final Dialog dialog = new Dialog(mActivity, R.style.dialog);
        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_picture, null);

        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the full display height to push the dialog toward the bottom edge; with x at
        // 0 and MATCH_PARENT width it spans the screen like a bottom sheet.
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        /*将属性设置给窗体*/
        dialog.onWindowAttributesChanged(wl);
        dialog.show();//显示对话框
        // Each row dismisses the dialog first, so it is gone before the next screen starts.
        dialogView.findViewById(R.id.text_one).setOnClickListener(v -> { //相机
            dialog.dismiss();
            capture();
        });
        // Multi-image path: the custom album opens under ALBUM (1).
        dialogView.findViewById(R.id.text_photo).setOnClickListener(v -> { //相册
            dialog.dismiss();
            album();
        });
        dialogView.findViewById(R.id.text_cance).setOnClickListener(v -> dialog.dismiss());  //取消
    }
    private void initChooseImageDialogOne() {
        final Dialog dialog = new Dialog(mActivity, R.style.dialog);
        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_picture, null);

        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        /*将属性设置给窗体*/
        dialog.onWindowAttributesChanged(wl);
        dialog.show();//显示对话框
        dialogView.findViewById(R.id.text_one).setOnClickListener(v -> {
            dialog.dismiss();
            capture();
        });   //相机
        // This row is the only difference from initChooseImageDialogMuch: the system picker opens
        // under CHOOSE_PHOTO (2).
        dialogView.findViewById(R.id.text_photo).setOnClickListener(v -> {
            dialog.dismiss();
            openAlbum();
        });  //相册
        dialogView.findViewById(R.id.text_cance).setOnClickListener(v -> dialog.dismiss());  //取消
    }
    private void initChooseImageDialogOne(int tag) {
        final Dialog dialog = new Dialog(mActivity, R.style.dialog);
        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_picture, null);

        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        /*将属性设置给窗体*/
        dialog.onWindowAttributesChanged(wl);
        dialog.show();//显示对话框
        dialogView.findViewById(R.id.text_one).setOnClickListener(v -> {
            dialog.dismiss();
            capture();
        });  //相机
        // This row is the only difference from the no-argument variant: the picker result comes
        // back under tag.
        dialogView.findViewById(R.id.text_photo).setOnClickListener(v -> {
            dialog.dismiss();
            openAlbum(tag);
        });  //相册
        dialogView.findViewById(R.id.text_cance).setOnClickListener(v -> dialog.dismiss());  //取消
    }

    @SuppressLint("SimpleDateFormat")
    //该段代码为启动相机   是通过intent进行启动的
    private void capture() {
        String savePath = "";
        // savePath stays empty unless external storage is mounted; the empty check below then
        // shows a toast and returns without launching the camera.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/YDLM/";
            File savedir = new File(savePath);
            if (!savedir.exists()) {
                savedir.mkdirs();
            }
        }

        if (TextUtils.isEmpty(savePath)) {
            Toast.makeText(mActivity, "无法保存照片，请检查SD卡是否挂载", Toast.LENGTH_SHORT).show();
            return;
        }

        // 照片命名
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // The name is the 14-digit yyyyMMddHHmmss stamp plus .jpg, so two captures in the same
        // second get the same file name.
        String fileName = timeStamp + ".jpg";
        // 保存到文件中
        File outputImage = new File(savePath, fileName);
        String photoPath = savePath + fileName;
        // Stored before the camera starts, because with EXTRA_OUTPUT set the result Intent is not
        // guaranteed to carry the path back.
        app.setCapturePath(photoPath);

        FileInfo file = new FileInfo();
        file.setResourceUrl(photoPath);
        // Replaces any earlier selection with this single entry, so the list holds the photo path
        // even if the result carries no data.
        app.getChooseImages().clear();
        app.getChooseImages().add(file);//兼容是否能获取到

        //输出的的路径  处理
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过MediaStore插入记录得到一个content类型的Uri
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, outputImage.getAbsolutePath());
            imageUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The result arrives in the host activity under CAMERA (0).
        mActivity.startActivityForResult(intent, CAMERA);
    }

    private void album() {
        // The host sees code 1 once FolderPhotoActivity finishes, which happens when
        // SelectPhotosActivity's done button broadcasts "finish".
        Intent intent = new Intent(mActivity, FolderPhotoActivity.class);  //启动自定义相册
        mActivity.startActivityForResult(intent, ALBUM);
    }

    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, CHOOSE_PHOTO); // 打开相册
    }

    private void openAlbum(int tag) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, tag); // 打开相册
    }

    public static void Openshoudian() {
        try {
            // Camera.open() takes the first back-facing camera and throws if another client holds
            // it; the toast reports that case and leaves mCamera unchanged.
            mCamera = Camera.open();
        } catch (Exception e) {
            ToastUtils.show("Camera被占用，请先关闭");
        }
        if (mCamera != null) {
            mCamera.startPreview();
            // Parameters is a copy, so the torch mode takes effect only when it is written back
            // with setParameters.
            Camera.Parameters parameter = mCamera.getParameters();
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameter);
            Log.d("smile", "闪光灯打开");
        }
    }

    public static void Closeshoudian() {
        // Acts only when a camera is held, so a second call, or a call without an earlier open,
        // does nothing.
        if (mCamera != null) {
            Log.d("smile", "closeCamera()");
            Camera.Parameters parameter = mCamera.getParameters();
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameter);
            mCamera.stopPreview();
            // release frees the device for other clients, such as the system camera that capture
            // launches; clearing the field lets Openshoudian open it again.
            mCamera.release();
            mCamera = null;
        }
    }
}
