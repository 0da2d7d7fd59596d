package com.example.ydlm.ydbirdy.scan;

import com.google.zxing.Result;

/**
 * Callbacks for a scan outcome. Success delivers the ZXing Result, and failure delivers a message.
 */
public interface OnRxScanerListener {

	/**
	 * The call back method when scanning completed, you can stop your vibration
	 * or something.
	 */
	public void onSuccess(String type, Result result);

	/**
	 * The callback method if something goes wrong
	 */
	public void onFail(String type, String message);
}
