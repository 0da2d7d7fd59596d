/*
 * Turns a query string into a request URL, fetches it over HTTP without blocking, and hands the
 * parsed JSON reply to a registered CloudListener. Each public entry point first records the
 * request kind in b and the token flag in d. It then runs e to assemble the URL and d to send it,
 * passing a callback built around this object. f later turns a response string into the result
 * type that b names. Because b and d are shared fields, whatever was set by the most recent call
 * decides how f and a(int) report. One lock guards the listener, both when it is assigned and when
 * it is called.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.platform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class a implements ICloudCenter {

	/**
	 * Listener that receives every result and error callback. It is replaced only through
	 * a(CloudListener), under the lock.
	 */
	private CloudListener c;
	// request type: 10001 cloud search, 10002 detail search, 10003 reverse geocoding
	private int b;
	/**
	 * Held around every listener call and around listener assignment, so a swap never interleaves
	 * with a callback that is in progress.
	 */
	protected final Lock a = new ReentrantLock();
	// whether the auth token is appended to the request
	private boolean d = true;
	// whether the request is signed
	private boolean e = true;
	String h;
	private AsyncHttpClient f = new AsyncHttpClient();
	Handler g = new Handler(Looper.getMainLooper());

	/**
	 * Reports a failure with no data: it creates an empty result of the kind named by b and passes
	 * the error code with it. For example, e calls a(-4) when no auth token exists. Any b other
	 * than the three known kinds drops the error silently.
	 */
	private void a(int error) {
		switch (b) {
		case 10001:
			CloudSearchResult nearbyResult = new CloudSearchResult();
			a.lock();
			try {
				c.onGetSearchResult(nearbyResult, error);
			} finally {
				a.unlock();
			}
			break;
		case 10002:
			DetailSearchResult detailResult = new DetailSearchResult();
			a.lock();
			try {
				c.onGetDetailSearchResult(detailResult, error);
			} finally {
				a.unlock();
			}
			break;
		case 10003:
			CloudRgcResult rgcResult = new CloudRgcResult();
			a.lock();
			try {
				c.onGetCloudRgcResult(rgcResult, error);
			} finally {
				a.unlock();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * True only when the calling thread is the main (UI) thread.
	 */
	final boolean a() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

    /**
     * A null URL means e refused the input or found no token, so nothing is sent and false is
     * returned. Otherwise it returns true as soon as the GET is queued, before any reply.
     */
    private boolean d(String url) {
        if (url == null){
            return false;
        } else {
            f.get(url, new b(this));
        }
        return true;
    }

	/**
	 * Appends, in this order, the token (only when d is set), the phone info, and finally a sign.
	 * The sign is computed over the encoded query of everything appended before it, so it must
	 * come last. Null or empty input returns null without notifying the listener. A missing token
	 * notifies the listener with -4 and then returns null.
	 */
	private String e(String param) {
		if (param == null || param.equals("")) {
			return null;
		}

		String uri = null;

		String authToken = HttpClient.getAuthToken();
		if (authToken == null) {
			a(-4);
			return null;
		} else {
			if (d) {
				param += "&token=" + AppMD5.encodeUrlParamsValue(authToken);
			}

			param += HttpClient.getPhoneInfo();
			
			if (e) {
				String sign = AppMD5
						.getSignMD5String(Uri.parse(param).buildUpon().build()
								.getEncodedQuery());
				param += "&sign=" + sign;
			}
			uri = param;
		}
		return uri;

	}

	/**
	 * A response that is not valid JSON is logged and dropped, and the listener is never called. A
	 * failure inside parseFromJSON is only logged, so the listener still gets the partly filled
	 * result, with that result's own status as the error code.
	 */
	final void f(String response) {
		JSONObject resultObject = null;
		try {
			resultObject = new JSONObject(response);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		switch (b) {
		case 10001:
			CloudSearchResult nearbyResult = new CloudSearchResult();
			try {
				nearbyResult.parseFromJSON(resultObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			a.lock();

			try {
				c.onGetSearchResult(nearbyResult, nearbyResult.status);
			} finally {
				a.unlock();
			}
			break;
		case 10002:
			DetailSearchResult detailResult = new DetailSearchResult();
			try {
				detailResult.parseFromJSON(resultObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			a.lock();

			try {
				c.onGetDetailSearchResult(detailResult,
						detailResult.status);
			} finally {
				a.unlock();
			}
			break;
		case 10003:
			CloudRgcResult rgcResult = new CloudRgcResult();
			try {
				rgcResult.parseFromJSON(resultObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			a.lock();

			try {
				c.onGetCloudRgcResult(rgcResult, rgcResult.status);
			} finally {
				a.unlock();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void a(CloudListener cloudListener) {
		a.lock();
		this.c = cloudListener;
		a.unlock();
	}

	@Override
	public boolean a(String params) {
		b = 10001;
		d = false;
		return d(e(params));
	}

	@Override
	public boolean b(String params) {
		b = 10002;
		d = false;
		return d(e(params));
	}

	@Override
	public boolean c(String params) {
		b = 10003;
		d = true;
		return d(e(params));
	}

}
