/*
 * Records analytics events and crash reports, caches events on disk, and uploads them under
 * settings fetched from the server. initialize sets the channel and API keys, authorizeDevice sets
 * duid, and fetchConfig fills configStore. saveEvent and sendCrashReport read duid and the stored
 * sync pair, so they depend on those steps having run. Event times come in as elapsedRealtime
 * readings and are turned into wall-clock times using that sync pair. A session id is shared
 * across processes through SharedPreferences, guarded by a file lock.
 */
package com.mob.analysdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.analysdk.a.CacheRecord;
import com.mob.analysdk.a.ConfigStore;
import com.mob.analysdk.a.EventCache;
import com.mob.analysdk.b.ApiClient;
import com.mob.analysdk.b.Callback;
import com.mob.analysdk.b.Logger;
import com.mob.analysdk.webs.UploadRetry;
import com.mob.commons.ANALYSDK;
import com.mob.commons.authorize.DeviceAuthorizer;
import com.mob.tools.utils.Data;
import com.mob.tools.utils.DeviceHelper;
import com.mob.tools.utils.FileLocker;
import com.mob.tools.utils.Hashon;
import com.mob.tools.utils.ResHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

public class AnalyReporter {
	/**
	 * Static, so it is shared by all instances: fetchConfig allows three extra fetches over the
	 * process lifetime (retries run at counts 1, 2 and 3, then stop at 4).
	 */
	private static int retryCount = 1;
	private static int pendingCount = 1;
	public long startTime = 0;
	ApiClient apiClient;
	Context context;
	private String duid, channel, sessionId;
	private FileLocker fileLocker;
	private File lockFile;
	private Hashon hashon;
	private DeviceHelper deviceHelper;
	ConfigStore configStore;
	/**
	 * Milliseconds that sendAfterDelay waits before it resends a crash report.
	 */
	private static int TIMEOUT_MS = 10000;

	/**构造函数*/
	public AnalyReporter(Context context) {
		this.context = context;
		this.hashon = new Hashon();
		apiClient = new ApiClient(context);
		deviceHelper = DeviceHelper.getInstance(context);
		fileLocker = new FileLocker();
		
		configStore = ConfigStore.get(context);
		
		// FileLocker uses this file to order session reads and writes across processes; a failed
		// create is only logged.
		lockFile = new File(context.getFilesDir(), ".processLock2");
		if(!lockFile.exists()){
			try {
				lockFile.createNewFile();
			} catch (Throwable e) {
				Logger.get().w(e);
			}
		}
		fileLocker.setLockFile(lockFile.getAbsolutePath());
	}
	/**设备的唯一id**/
	public String getDuid() {
		return duid;
	}
	/**初始化服务器的配置信息*/
	public void initialize() {
		// 初始化，获取MobSDK.init时的appkey和secret，以及渠道信息
		ApplicationInfo ai;
		Bundle b = null;
		try {
			ai = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
			b = ai.metaData;
		} catch (Throwable e) {}
		// channel is taken from the AnalySDK-Channel meta-data only when not already set; if the
		// package lookup threw, b is null and channel stays empty.
		if (TextUtils.isEmpty(channel)) {
			if (b != null) {
				channel = b.getString("AnalySDK-Channel");
			}
		}
		apiClient.setKeys(MobSDK.getAppkey(), MobSDK.getAppSecret());
	}
	/**获取设备的duid*/
	public void authorizeDevice() {
		duid = DeviceAuthorizer.authorize(new ANALYSDK());
	}
	/**从服务器获取配置信息*/
	public void fetchConfig() {
		// The sync pair is written before the request, so event times can still be converted if
		// the fetch fails.
		configStore.setSyncTime(System.currentTimeMillis());//配置信息获取时间
		configStore.setSyncElapsed(SystemClock.elapsedRealtime());
		//获取服器端的提供配置列表
		try {
			HashMap<String, Object> res = apiClient.getConfig();
			String code = String.valueOf(res.get("code"));
			// Codes 200, 4109001 and 4109004 apply the returned config; a code containing 500
			// triggers one more fetch, whose result is applied without checking its code.
			if(code.equals("200")){
				applyConfig(res);
			}else if(code.equals("4109001") || code.equals("4109004")){
				applyConfig(res);
			}else if(code.contains("500")) {                            //服务器异常
				if (retryCount <= 3) {
					retryCount += 1;
					applyConfig(apiClient.getConfig());
				}
			}
		} catch (Throwable e) {
			Logger.get().e(e);
		}

	}
	/**应用服务器的配置信息*/
	private void applyConfig(HashMap<String, Object> res) {
		// Refreshed again at apply time; a server timestamp below then replaces only the
		// wall-clock half of the pair.
		configStore.setSyncTime(System.currentTimeMillis());//配置信息获取时间
		configStore.setSyncElapsed(SystemClock.elapsedRealtime());
		if (res == null || !res.containsKey("config")) {
			return;
		}
		//获取服务器端的配置信息
		HashMap<String,Object> config=(HashMap<String, Object>)res.get("config");
		if(config == null || config.size() <= 0){
			return;
		}
		if(config.containsKey("timestamp")){
			configStore.setSyncTime(Long.parseLong(String.valueOf(config.get("timestamp"))));
		}
		if(config.containsKey("maxBatchEvent")){
			configStore.setMaxBatchEvent(Integer.parseInt(String.valueOf(config.get("maxBatchEvent"))));
		}
		if(config.containsKey("uploadNetwork")){
			ArrayList<String> uploadNetworkList = (ArrayList<String>)config.get("uploadNetwork");
			// Lists are stored as Arrays.toString text, e.g. [wifi, 4g]; callers test membership
			// with String.contains on that text.
			configStore.setUploadNetwork(Arrays.toString(uploadNetworkList.toArray(new String[uploadNetworkList.size()])));
		}
		if(config.containsKey("scanInterval")){
			configStore.setScanInterval(Integer.parseInt(String.valueOf(config.get("scanInterval"))));
		}
		if(config.containsKey("disableEvent")){
			ArrayList<String> disableEventList = (ArrayList<String>)config.get("disableEvent");
			configStore.setDisableEvent(Arrays.toString(disableEventList.toArray(new String[disableEventList.size()])));
		}
	}
	/**保存事件信息*/
	public void saveEvent(i event, double longitude, double latitude) {
		String userid;
		if (event == null) {
			return;
		}
		//判断该事件是否被服务器禁用
		if (configStore.getDisableEvent().contains(event.name)) {
			return;
		}
		userid = configStore.getUserId();
		// A stored user id wins; otherwise duid is used.
		event.userId = !TextUtils.isEmpty(userid) ? userid : duid;
		// 事件时间为绝对时间
		event.time = event.time - configStore.getSyncElapsed() + configStore.getSyncTime();
		// 获取设备信息
		event.params = buildParams(longitude, latitude);
		// 存储到缓存
		EventCache.save(context, event.toString(), event.time);
	}

	/**上传已经或取缓存的事件*/
	public void uploadCachedEvents() {
		// Uploads only when a network is present and its lower-cased type appears in the
		// uploadNetwork text; each pass reads up to maxBatchEvent cached records.
		try {
			//获取当前的网络类型
			String networkType = deviceHelper.getNetworkType().toLowerCase();
			//无网络的话不进行统计
			if (!"none".equals(networkType) && !TextUtils.isEmpty(networkType)) {
				//根据当前网络状态判断是否可以进行统计
				if (configStore.getUploadNetwork().contains(networkType)) {
					ArrayList<CacheRecord> records = EventCache.read(
							context, configStore.getMaxBatchEvent());
					if (records == null || records.size() <= 0) {
						return;
					}
					//遍历所有这次可以传输到服务器端的事件
					for (int i = 0; i < records.size(); i++) {
						CacheRecord record = records.get(i);
						String trackData = record.data;
						boolean batch = false;
						// Records with more than one entry in ids are converted and sent as a batch;
						// single records are sent unchanged.
						if (record.ids.size() > 1) {
							batch = true;
							trackData = EventCache.toBatch(record.data);
						}
						// The current time in ms becomes the id passed to UploadRetry.
						long id = System.currentTimeMillis();
						// UploadCallback handles the result; UploadRetry gets the same payload,
						// batch flag and client plus a RetryCallback for resending.
						apiClient.upload(trackData, batch, new UploadCallback(this,record),new UploadRetry(id,trackData,batch,context, record, apiClient,createCallback(context, record)));
					}
				}
			}
		} catch (Throwable t) {
			Logger.get().w(t);
		}
	}
	private Callback createCallback(final Context context, final CacheRecord record) {
		return new RetryCallback(this,context,record);
	}

	public void sendCrashReport(j event) {
		// Without a non-empty report, nothing is stored or sent.
		if (event == null || TextUtils.isEmpty(event.report)) {
			return;
		}
		// The report is stored before the duid check, so it is kept even when it cannot be sent
		// yet.
		configStore.setCrashReport(event.toString());
		configStore.setLastCrash(event.report);
		event.duid = this.duid;
		//时间矫正，转化成绝对时间
		event.time = event.time - configStore.getSyncElapsed() + configStore.getSyncTime();
	
		if (TextUtils.isEmpty(event.duid)) {
			return;
		}
		apiClient.sendCrash(event.toString(),new CrashCallback(this,event));


	}
	/**
	 * Blocks the calling thread in a loop for TIMEOUT_MS, then resends with a ResendCallback.
	 */
	final void sendAfterDelay(final j event) {
		long start = System.currentTimeMillis();
		// 忙等待后再次发送
		while (System.currentTimeMillis() - start < TIMEOUT_MS) {}
		apiClient.sendCrash(event.toString(), new ResendCallback(this));
	}
	/**构建公共头**/
	private HashMap<String, Object> buildParams(double longitude, double latitude) {
		// The session id is loaded or created lazily on first use.
		if (TextUtils.isEmpty(sessionId)) {
			loadSession();
		}
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("_version", deviceHelper.getAppVersionName());
		if (!TextUtils.isEmpty(channel)) {
			params.put("_channel", channel);
		}
		params.put("_networkType", deviceHelper.getNetworkType().toLowerCase());
		try {
			// The carrier is sent as an integer; a non-numeric value is logged and the key is left
			// out.
			params.put("_carrier", Integer.parseInt(deviceHelper.getCarrier()));
		} catch (Exception e) {
			Logger.get().w(e);
		}
		params.put("_factory", deviceHelper.getManufacturer());
		params.put("_model", deviceHelper.getModel());
		params.put("_plat", 1);
		params.put("_sysver", deviceHelper.getOSVersionName());
		params.put("_screenHeight", ResHelper.getScreenHeight(context));
		params.put("_screenWidth", ResHelper.getScreenWidth(context));
		params.put("_userId", configStore.getUserId());
		// These keys are always present, with null values.
		params.put("_mobId", null);
		params.put("_duid", duid);
		params.put("_country", deviceHelper.getOSCountry());
		params.put("_ip", deviceHelper.getIPAddress());
		params.put("_longi", String.valueOf(longitude));
		params.put("_lati", String.valueOf(latitude));
		params.put("_province", null);
		params.put("_city", null);
		params.put("_sessionId",sessionId);

		return params;
	}

	/**创建session**/
	public void createSession() {
		// The id is the MD5 of appkey, current time and device id, so each call starts a new
		// session; if the lock is not taken, sessionId keeps its old value.
		if (fileLocker.lock(true)) {
			SharedPreferences sp = context.getSharedPreferences(
					"AnalySDK_Session",
					Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			sessionId = Data.MD5(MobSDK.getAppkey() + getFormattedTime() + deviceHelper.getDeviceId());
			sp.edit().putString("sessionId", sessionId).commit();
		}
		fileLocker.unlock();

	}
	/**取出保存的session**/
	private void loadSession() {
		// Reuses an id another process may have saved, creating and saving one only when none
		// exists.
		if (fileLocker.lock(true)) {
			SharedPreferences sp = context.getSharedPreferences(
					"AnalySDK_Session",
					Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
			sessionId = sp.getString("sessionId", null);
			if (TextUtils.isEmpty(sessionId)) {
				sessionId = Data.MD5(MobSDK.getAppkey() + getFormattedTime() + deviceHelper.getDeviceId());
				sp.edit().putString("sessionId", sessionId).commit();
			}
		}
		fileLocker.unlock();
	}
	/**获取时间**/
	public  String  getFormattedTime() {
		// Second resolution, so two sessions created in the same second with the same key and
		// device get the same id.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
	
}
