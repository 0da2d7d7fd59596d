/*
 * Opens the device camera, shows its preview on the SurfaceView and runs zxing on each preview
 * frame; the first code that decodes triggers one vibration, is returned to the caller as "result"
 * with RESULT_OK, and closes the screen. The camera and the drawing surface can become ready in
 * either order: onResume opens the camera once the camera permission is granted, surfaceCreated
 * sets hasSurface, and whichever of the two happens second starts the preview. onPause releases
 * the camera, so each resume opens it again. Camera errors only show a toast and leave the screen
 * open.
 */
package com.example.ydlm.ydbirdy.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.BindView;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.scan.OnRxScanerListener;
import com.example.ydlm.ydbirdy.scan.RxVibrateTool;
import com.example.ydlm.ydbirdy.util.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * 扫一扫：相机预览帧交给 zxing 识别，识别成功震动一次，把文本放在 "result" 里以 RESULT_OK 返回
 */
public class ActivityScanerCode extends BaseActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, OnRxScanerListener {

    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;

    /**
     * Null while the camera is released, between onPause and the next successful openCamera.
     */
    Camera camera;
    /**
     * Read once per openCamera; it gives the width and height of every preview frame that
     * onPreviewFrame decodes.
     */
    private Camera.Size previewSize;
    private boolean hasSurface = false;
    /**
     * One reader is shared by all frames; decode resets it after each attempt.
     */
    private MultiFormatReader multiFormatReader = new MultiFormatReader();

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_scaner_code;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        surfaceView.getHolder().addCallback(this);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // If the user grants the permission, onResume runs when the dialog closes and opens
            // the camera; if not, onRequestPermissionsResult closes the screen.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 允许后由随后的 onResume 打开相机；拒绝则关闭本页
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The frame callback is cleared before the camera is released, so no frame is
            // delivered for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void openCamera() {
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            onFail("From to Camera", "无法打开相机");
            return;
        }
        previewSize = camera.getParameters().getPreviewSize();
        // This rotates only the on-screen preview; the frame bytes stay landscape, which is why
        // onPreviewFrame rotates them itself.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);
        // If the surface is not ready yet, surfaceCreated starts the preview later.
        if (hasSurface) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            onFail("From to Camera", "无法打开相机");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not stopped here; onPause does that.
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        int width = previewSize.width;
        int height = previewSize.height;
        Result result = decode(data, width, height);
        if (result == null) {
            // 竖屏时预览帧是横的：把亮度平面顺时针转 90 度再识别一次
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row x of the rotated image holds column x of the source, read from the
                    // bottom up. Example: with width 4 and height 3, source pixel (x=0, y=0) goes
                    // to rotated[0*3 + 3 - 0 - 1] = rotated[2], the right end of the first row, so
                    // the top source row becomes the right column.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            // Width and height are swapped because the rotated image is height pixels wide.
            result = decode(rotated, height, width);
        }
        if (result != null) {
            // Later frames are no longer delivered, so one scan produces a single result.
            camera.setPreviewCallback(null);
            onSuccess("From to Camera", result);
        }
    }

    private Result decode(byte[] data, int width, int height) {
        // Only the first width*height bytes, the luminance plane, are read. The crop covers the
        // whole frame and the image is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs whether the decode succeeds or fails, so each frame starts with a fresh reader.
            multiFormatReader.reset();
        }
    }

    @Override
    public void onSuccess(String type, Result result) {
        RxVibrateTool.vibrateOnce(this, 200);
        setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
        finish();
    }

    @Override
    public void onFail(String type, String message) {
        ToastUtils.show(message);
    }
}
