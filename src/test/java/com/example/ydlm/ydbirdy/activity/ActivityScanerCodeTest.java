/*
 * Checks that the scan button on CheckActivity starts ActivityScanerCode for a result, that a
 * blank preview frame leaves the scanner open, that a frame with a drawn CODE_128 barcode makes it
 * finish with RESULT_OK, and that the result fills the number field. Frames are built by hand in
 * NV21 layout: a luma plane of width times height bytes followed by half as many chroma bytes.
 */
package com.example.ydlm.ydbirdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.widget.EditText;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.TestServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The scan button on the number screen: a preview frame holding a barcode fills in its number. */
@RunWith(RobolectricTestRunner.class)
public class ActivityScanerCodeTest {
    @Test
    public void barcodeInPreviewFrameComesBackAsTheNumber() throws Exception {
        TestServer.get(); // CheckActivity's presenters fix the server address once per sandbox
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        check.findViewById(R.id.imgScan).performClick();
        // The scan request must go out for a result, so its intent is reused below to start the
        // scanner and to deliver the answer.
        ShadowActivity.IntentForResult request = shadowOf(check).getNextStartedActivityForResult();
        assertEquals(ActivityScanerCode.class.getName(), request.intent.getComponent().getClassName());

        // Granted before the scanner starts so that it can open the camera during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityScanerCode scanner = Robolectric.buildActivity(ActivityScanerCode.class, request.intent).setup().get();
        Camera.Size size = scanner.camera.getParameters().getPreviewSize();
        // NV21 needs 1.5 bytes per pixel: for a 640x480 preview that is 307200 luma plus 153600
        // chroma bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, and the luma plane is then filled with 255, giving a plain white
        // frame.
        Arrays.fill(frame, (byte) 128);
        Arrays.fill(frame, 0, size.width * size.height, (byte) 255);
        // A copy is passed so that drawing the barcode into frame later cannot change the bytes
        // the first callback received.
        shadowOf(scanner.camera).invokePreviewCallback(frame.clone());
        assertFalse(scanner.isFinishing());

        // Upright phone: the sensor's frame is landscape, so the bars run across it.
        BitMatrix code = new MultiFormatWriter().encode("773000000012", BarcodeFormat.CODE_128,
                size.height * 3 / 4, size.width / 3);
        // The code's width runs down the frame's rows and its height across columns, so the bars
        // lie across the landscape sensor frame. For a 640x480 preview the code is 360 by 213,
        // placed at rows 60 to 419 and columns 213 to 425, roughly centred.
        for (int x = 0; x < code.getHeight(); x++) {
            for (int y = 0; y < code.getWidth(); y++) {
                if (code.get(y, x)) {
                    // A luma of 0 makes the pixel black; chroma stays neutral.
                    frame[(y + size.height / 8) * size.width + x + size.width / 3] = 0;
                }
            }
        }
        shadowOf(scanner.camera).invokePreviewCallback(frame);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        // The scanner's result is handed to CheckActivity by hand, as Robolectric does not route
        // it between the two activities.
        shadowOf(check).receiveResult(request.intent, shadowOf(scanner).getResultCode(),
                shadowOf(scanner).getResultIntent());
        assertEquals("773000000012", ((EditText) check.findViewById(R.id.edt_num)).getText().toString());
    }
}
