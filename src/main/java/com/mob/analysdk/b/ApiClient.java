/*
 * Posts a body to the server URL from the manifest meta-data plus a path, with an appkey header
 * and a sign header, and parses the reply as JSON. getConfig returns that parsed map. upload and
 * sendCrash reduce the reply to success or failure through send and pass the result to a Callback.
 * Keys come from setKeys and are read on each request, so they must be set before the first one.
 */
package com.mob.analysdk.b;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mob.analysdk.webs.UploadRetry;
import com.mob.tools.utils.Data;
import com.mob.tools.utils.Hashon;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Scanner;

/** The analytics server's client: JSON over HTTP, to the manifest meta-data AnalySDK-Server. */
public class ApiClient {
	private Context context;
	private Hashon hashon = new Hashon();
	private String appKey, appSecret;

	public ApiClient(Context context) {
		this.context = context;
	}

	public void setKeys(String appKey, String appSecret) {
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public HashMap<String, Object> getConfig() throws Throwable {
		HashMap<String, Object> request = new HashMap<String, Object>();
		request.put("appkey", appKey);
		return post("/config", hashon.fromHashMap(request));
	}

	/** Uploads events; a failure goes to the retry, or to the callback when there is none. */
	public void upload(String data, boolean batch, Callback callback, UploadRetry retry) {
		// batch chooses /upload/batch for the server; the data is sent as given.
		boolean success = send(batch ? "/upload/batch" : "/upload", data);
		// On failure with a retry the callback is not called here. The retry uploads once more
		// with no retry, so its result reaches the callback. Example: the first send fails,
		// retry.send calls upload(data, batch, callback, null), and callback.onReply gets the
		// second result.
		if (success || retry == null) {
			callback.onReply(success);
		} else {
			retry.send();
		}
	}

	public void sendCrash(String report, Callback callback) {
		callback.onReply(send("/crash", report));
	}

	private boolean send(String path, String data) {
		try {
			// The code is compared as text, so any value whose string form is 200 counts. A reply
			// without a code gives "null" and fails.
			return "200".equals(String.valueOf(post(path, data).get("code")));
		} catch (Throwable t) {
			Logger.get().w(t);
			return false;
		}
	}

	private HashMap<String, Object> post(String path, String body) throws Throwable {
		// The server is looked up on every request, so a changed meta-data value takes effect at
		// the next call.
		String server = context.getPackageManager().getApplicationInfo(context.getPackageName(),
				PackageManager.GET_META_DATA).metaData.getString("AnalySDK-Server");
		HttpURLConnection conn = (HttpURLConnection) new URL(server + path).openConnection();
		conn.setDoOutput(true);
		conn.setRequestProperty("appkey", appKey);
		// The sign is Data.MD5 of the body followed by appSecret.
		conn.setRequestProperty("sign", Data.MD5(body + appSecret));
		OutputStream out = conn.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		// The "\A" delimiter makes next return the whole reply at once; an empty reply becomes ""
		// for fromJson.
		Scanner in = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
		String reply = in.hasNext() ? in.next() : "";
		in.close();
		return hashon.fromJson(reply);
	}
}
