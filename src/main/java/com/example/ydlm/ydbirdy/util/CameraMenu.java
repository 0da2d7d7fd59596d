/*
 * The photo button writes a timestamped JPEG under /YDLM/ on external storage. Before the camera
 * starts, it records that path in MyApplication. The pick button goes to FolderPhotoActivity or to
 * the system picker, depending on the entry method used. The static torch methods share one
 * Camera, and close releases what open acquired.
 */
package com.example.ydlm.ydbirdy.util;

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
import com.example.ydlm.ydbirdy.camera.FolderPhotoActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows a bottom dialog for taking a photo or picking an image, and switches the torch through a
 * static Camera. Results return to mActivity's onActivityResult with request code CAMERA, ALBUM or
 * CHOOSE_PHOTO, or with the code given to addImageOne(int) for the picked image.
 */
public class CameraMenu {
    /**
     * Inflates the dialogs and receives every startActivityForResult reply.
     */
    private Activity mActivity;
    private MyApplication app;

    public CameraMenu(Activity mActivity) {
        this.mActivity = mActivity;
         // This cast works only when the app's Application class is MyApplication; capture()
         // stores its path and chosen-image list there.
         app = (MyApplication) mActivity.getApplicationContext();
    }

    /**
     * Pick button opens FolderPhotoActivity with request code ALBUM.
     */
    public void addImage() {
        initChooseImageDialogMuch();
    }

    /**
     * Pick button opens the system picker with request code CHOOSE_PHOTO.
     */
    public void addImageOne() {
        initChooseImageDialogOne();
    }
    /**
     * The picker replies with the caller's code. A code of 0 would equal CAMERA, which the photo
     * button still uses, so the two replies could not be told apart.
     */
    public void addImageOne(int code) {
        initChooseImageDialogOne(code);
    }
    /**
     * 拍照与相册
     */
    private void initChooseImageDialogMuch() {
        // The three builders differ only in the pick button's action, so a layout or placement
        // change has to be made in all of them.
        final Dialog dialog = new Dialog(mActivity, R.style.dialog);
        View dialogView = mActivity.getLayoutInflater().inflate(
                R.layout.dialog_picture, null);
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // A y offset equal to the screen height pushes the window as far down as the window
        // manager allows, so the sheet sits at the bottom at full width.
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.show();
        dialogView.findViewById(R.id.text_one).setOnClickListener(v -> {
            dialog.dismiss();
            capture();
        });
        // album() uses the in-app FolderPhotoActivity, unlike the openAlbum variants in the other
        // two builders.
        dialogView.findViewById(R.id.text_photo).setOnClickListener(v -> {
            dialog.dismiss();
            album();
        });
        dialogView.findViewById(R.id.text_cance).setOnClickListener(
                v -> dialog.dismiss());
    }

    /**
     * 拍照与相册
     */
    private void initChooseImageDialogOne() {
        final Dialog dialog = new Dialog(mActivity, R.style.dialog);
        View dialogView = mActivity.getLayoutInflater().inflate(
                R.layout.dialog_picture, null);
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.show();
        dialogView.findViewById(R.id.text_one).setOnClickListener(v -> {
            dialog.dismiss();
            capture();
        });
        dialogView.findViewById(R.id.text_photo).setOnClickListener(v -> {
            dialog.dismiss();
            openAlbum();
        });
        dialogView.findViewById(R.id.text_cance).setOnClickListener(
                v -> dialog.dismiss());
    }
    /**
     * 拍照与相册
     */
    private void initChooseImageDialogOne(int code) {
        final Dialog dialog = new Dialog(mActivity, R.style.dialog);
        View dialogView = mActivity.getLayoutInflater().inflate(
                R.layout.dialog_picture, null);
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.show();
        dialogView.findViewById(R.id.text_one).setOnClickListener(v -> {
            dialog.dismiss();
            capture();
        });
        dialogView.findViewById(R.id.text_photo).setOnClickListener(v -> {
            dialog.dismiss();
            openAlbum(code);
        });
        dialogView.findViewById(R.id.text_cance).setOnClickListener(
                v -> dialog.dismiss());
    }

    /**
     * 拍照
     */
    @SuppressLint("SimpleDateFormat")
    private void capture() {
        // This stays empty when external storage is not mounted. The isEmpty check then shows a
        // toast and returns, and the camera is never started.
        String savePath = "";
        // 判断SD卡是否可用，将所拍的照片保存到SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 获取SD卡根目录路径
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
        // Fourteen digits running from year to second.
        String timeStamp = (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date());
        String fileName = timeStamp + ".jpg";// 照片命名
        File outputImage = new File(savePath, fileName);
        String photoPath = savePath + fileName;
        // The path is saved in the Application before launch, so whoever handles the CAMERA result
        // can read it from there.
        app.setCapturePath(photoPath);
        FileInfo fileInfo = new FileInfo();
        fileInfo.setResourceUrl(photoPath);
        // The chosen-image list is reset to just this photo before the user has taken it.
        app.getChooseImages().clear();
        app.getChooseImages().add(fileInfo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, outputImage.getAbsolutePath());
            imageUri = mActivity.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        // EXTRA_OUTPUT makes the camera app write the full image to imageUri rather than return a
        // thumbnail.
        intent
                .putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        imageUri);
        // 将拍照结果保存至imageUri
        mActivity.startActivityForResult(intent, CAMERA);
    }

    private void album() {
        Intent intent = new Intent(mActivity, FolderPhotoActivity.class);
        mActivity.startActivityForResult(intent, ALBUM);
    }

    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, CHOOSE_PHOTO);
    }

    private void openAlbum(int code) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, code);
    }

    /**
     * The values 0, 1 and 2 keep the three built-in actions distinct in onActivityResult.
     */
    private static final int CAMERA = 0;
    private static final int ALBUM = 1;
    private static final int CHOOSE_PHOTO = 2;
    /**
     * Shared by both torch methods; null means this class holds no camera.
     */
    private static Camera mCamera;

    public static void Openshoudian() {
        // Camera.open() throws when another client holds the camera. The toast reports that, and
        // mCamera keeps its previous value.
        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            ToastUtils.show("Camera被占用，请先关闭");
        }

        // Starts the preview and switches on torch mode through Parameters. The camera stays held
        // until Closeshoudian releases it.
        if (mCamera != null) {
            mCamera.startPreview();
            Camera.Parameters parameter = mCamera.getParameters();
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameter);
            Log.d("smile", "闪光灯打开");
        }
    }

    /**
     * Does nothing when no camera is held, so repeated calls have no effect.
     */
    public static void Closeshoudian() {
        if (mCamera != null) {
            Log.d("smile", "closeCamera()");
            final Camera.Parameters mParams = mCamera.getParameters();
            mParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(mParams);
            // The flash is turned off before the preview stops and the camera is released. Nulling
            // the field lets the next Openshoudian open a fresh instance.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }


}
