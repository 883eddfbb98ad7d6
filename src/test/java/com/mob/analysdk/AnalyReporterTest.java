/*
 * Robolectric tests of AnalyReporter against a local AnalyServer. Before each test a temp config
 * file is created, the server started on a free port with its URL in the package meta-data, MobSDK
 * initialised with the keys "key" and "secret", and a reporter initialised and device-authorized.
 * fetch writes the server's next /config reply and makes the reporter fetch it. server.received
 * keeps every request in order as "path appkey body".
 */
package com.mob.analysdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mob.MobSDK;
import com.mob.analysdk.a.EventCache;
import com.mob.server.AnalyServer;
import com.mob.tools.utils.Hashon;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AnalyReporterTest {
	private Context context = RuntimeEnvironment.getApplication();
	private File config;
	private AnalyServer server;
	private AnalyReporter reporter;

	@Before
	public void start() throws Exception {
		config = File.createTempFile("config", ".json");
		startServer();
		MobSDK.init(context, "key", "secret");
		reporter = new AnalyReporter(context);
		reporter.initialize();
		reporter.authorizeDevice();
	}

	@After
	public void stop() {
		server.stop();
	}

	private void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which getPort then reads.
		server = new AnalyServer(config, 0);
		// ApiClient reads this meta-data on each request, so calling startServer again points the
		// reporter at the restarted server's new port.
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
				.applicationInfo.metaData.putString("AnalySDK-Server", "http://127.0.0.1:" + server.getPort());
	}

	private void fetch(String json) throws Exception {
		Files.write(config.toPath(), json.getBytes("UTF-8"));
		reporter.fetchConfig();
	}

	private int maxBatchAfter(int code, int maxBatchEvent) throws Exception {
		// Example: maxBatchAfter(200, 2) serves {"code":200,"config":{"maxBatchEvent":2}} and
		// returns the stored value.
		fetch("{\"code\":" + code + ",\"config\":{\"maxBatchEvent\":" + maxBatchEvent + "}}");
		return reporter.configStore.getMaxBatchEvent();
	}

	private int cachedRecords() {
		// Counts records of up to 100 events, so with up to 100 cached events it is 1 or 0.
		return EventCache.read(context, 100).size();
	}

	private HashMap<String, Object> firstCached() {
		// Parses the first record as one JSON object, which works only while that record holds a
		// single event; several events would be joined by newlines.
		return new Hashon().fromJson(EventCache.read(context, 100).get(0).data);
	}

	@Test
	public void keysReachServerAndDuidIsKept() throws Exception {
		fetch("{\"code\":200}");
		// The first request is /config with the appkey header "key" and the body {"appkey":"key"}.
		assertEquals("/config key {\"appkey\":\"key\"}", server.received.get(0));
		AnalyReporter again = new AnalyReporter(context);
		again.authorizeDevice();
		// A second reporter gets the same duid, which DeviceAuthorizer keeps in SharedPreferences.
		assertEquals(reporter.getDuid(), again.getDuid());
	}

	@Test
	public void configRulesSavingAndUploading() throws Exception {
		fetch("{\"code\":200,\"config\":{\"timestamp\":5000000,\"maxBatchEvent\":2,"
				+ "\"uploadNetwork\":[\"wifi\"],\"disableEvent\":[\"off\"]}}");
		// "off" is in disableEvent, so only "on" is cached, which gives one record.
		reporter.saveEvent(new i("off"), 1, 2);
		i event = new i("on");
		reporter.saveEvent(event, 116.4, 39.9);
		assertEquals(1, cachedRecords());
		HashMap<String, Object> saved = firstCached();
		assertEquals(event.time, ((Number) saved.get("time")).longValue());
		// The stored time is the event's time after saveEvent converted it: within 60 s after the
		// served timestamp 5000000.
		assertTrue(event.time >= 5000000 && event.time < 5060000);
		assertEquals(reporter.getDuid(), saved.get("userId"));
		HashMap<?, ?> params = (HashMap<?, ?>) saved.get("params");
		assertEquals("dawei", params.get("_channel"));
		assertEquals("116.4", params.get("_longi"));

		// No wifi is active yet and uploadNetwork allows only wifi, so nothing is sent and only
		// the config request is recorded.
		reporter.uploadCachedEvents();
		assertEquals(1, server.received.size());
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		reporter.saveEvent(new i("two"), 0, 0);
		reporter.saveEvent(new i("three"), 0, 0);
		// With maxBatchEvent 2 the three cached events form records [on, two] and [three]. The
		// first goes to /upload/batch as a JSON array and the second alone to /upload as one
		// object; both succeed, so the cache empties.
		reporter.uploadCachedEvents();
		assertTrue(server.received.get(1).startsWith("/upload/batch key [{"));
		assertTrue(server.received.get(2).startsWith("/upload key {"));
		assertEquals(0, cachedRecords());
	}

	@Test
	public void failedUploadStaysCached() throws Exception {
		reporter.saveEvent(new i("on"), 0, 0);
		server.stop();
		// The stopped server refuses the upload and its retry, so the record stays cached; after a
		// restart on a new port the same upload succeeds.
		reporter.uploadCachedEvents();
		assertEquals(1, cachedRecords());
		startServer();
		reporter.uploadCachedEvents();
		assertEquals(0, cachedRecords());
	}

	@Test
	public void crashReportReachesServerWithDuid() {
		reporter.sendCrashReport(new j("boom"));
		// substring(11) drops "/crash key ", which is 6 + 1 + 3 + 1 characters, and leaves the
		// JSON body.
		HashMap<String, Object> sent = new Hashon().fromJson(server.received.get(0).substring(11));
		assertEquals("boom", sent.get("report"));
		assertEquals(reporter.getDuid(), sent.get("duid"));
		// After a successful send the crashReport key is removed.
		assertNull(context.getSharedPreferences("AnalySDK_Config", Context.MODE_PRIVATE).getString("crashReport", null));
	}

	@Test
	public void sessionIsKeptForEvents() {
		reporter.createSession();
		String id = context.getSharedPreferences("AnalySDK_Session", Context.MODE_PRIVATE).getString("sessionId", null);
		assertNotNull(id);
		new AnalyReporter(context).saveEvent(new i("on"), 0, 0);
		// A second reporter's event carries the sessionId that createSession stored in
		// AnalySDK_Session as _sessionId.
		assertEquals(id, ((HashMap<?, ?>) firstCached().get("params")).get("_sessionId"));
	}

	@Test
	public void configCodes() throws Exception {
		// Of these four codes only 4109002 leaves the earlier value of 4 in place; 4109001,
		// 4109004 and 500 all store the served maxBatchEvent.
		assertEquals(3, maxBatchAfter(4109001, 3));
		assertEquals(4, maxBatchAfter(4109004, 4));
		assertEquals(4, maxBatchAfter(4109002, 5));
		assertEquals(6, maxBatchAfter(500, 6));
		// Four fetches, yet five requests reached the server.
		assertEquals(5, server.received.size());
	}
}
