/*
 * Robolectric tests of AdManager2's load methods. Each test loads one ad kind and runs the main
 * looper so the load completes. It then checks which container holds the new placeholder, the
 * single report the local HTTP server received, and AdShowTimer. Every test starts a fresh server
 * on a free port and points reportUrl at it, and tearDown clears the URL again. Reports are read
 * only after draining AdReporter's executor, because they are sent on its thread while the server
 * receives them on its own.
 */
package com.nordevia.iz.bb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hn.union.ad.sdk.api.HNAdType;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class AdManager2Test {

    /**
     * Bodies are added on the HTTP server's thread and read on the test thread, hence a
     * thread-safe queue.
     */
    private final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
    /**
     * Callback events in the order they fired; the tests compare this against exact lists, so an
     * extra or missing event fails them.
     */
    private final List<String> events = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onAdFinish() {
            events.add("finish");
        }

        @Override
        public void onAdReward() {
            events.add("reward");
        }
    };
    private HttpServer server;
    private Activity activity;
    private AdManager2 manager;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build reportUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            // A length of -1 sends 200 with no response body, so AdReporter sees HTTP_OK and logs
            // nothing.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        AdReporter.reportUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Reset so that assertShown's check of lastShowTime > 0 reflects only the ad loaded in
        // this test.
        AdShowTimer.lastShowTime = 0;
        // Registered before the activity is built, so its resume is recorded as the top activity.
        StartupManager.init(RuntimeEnvironment.getApplication());
        // setup() drives the activity through create, start and resume, which also gives it the
        // content view the ads are placed in.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = (AdManager2) AdManager2.getInstance();
    }

    @After
    public void tearDown() {
        // Without this, reports made after the test would still target the stopped server.
        AdReporter.reportUrl = null;
        server.stop(0);
    }

    /**
     * The executor has a single thread, so waiting on an empty task returns only after every
     * report queued before it has been sent. The queue is then cleared, so the next call sees only
     * reports made after this one.
     */
    private List<JSONObject> reports() throws Exception {
        AdReporter.getInstance().executor.submit(() -> { }).get();
        List<JSONObject> reports = new ArrayList<>();
        for (String body : received) {
            reports.add(new JSONObject(body));
        }
        received.clear();
        return reports;
    }

    /**
     * Besides the top-level fields, checks that the nested data object carries the same slot id,
     * as ReportJson writes it.
     */
    private void assertReport(JSONObject report, String event, HNAdType type, String slotId) throws Exception {
        assertEquals(event, report.getString("event"));
        assertEquals(type.getAdType(), report.getInt("adType"));
        assertEquals(slotId, report.getString("slotId"));
        assertEquals(slotId, report.getJSONObject("data").getString("slotId"));
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Loads complete and post-click removals happen only when queued main-looper work runs;
     * clickIsReportedAndClosesBannerAndTemplate relies on that gap.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the kind's placeholder is the last view of its container, its show is reported and timed
    private void assertShown(ViewGroup container, HNAdType type, String slotId, boolean timed) throws Exception {
        idle();
        // The last child is taken, so in content(), which already holds other views, the newest
        // placeholder is the one checked.
        String text = Example.findTextView(container.getChildAt(container.getChildCount() - 1)).getText().toString();
        assertTrue(text, text.endsWith(" ad " + slotId));
        List<JSONObject> reports = reports();
        // Exactly one report: the show itself. A second one would mean a duplicate show or a stray
        // click report.
        assertEquals(1, reports.size());
        assertReport(reports.get(0), "show", type, slotId);
        // Since setUp reset the timer to 0, a positive value proves that the show was timed. It
        // must be timed exactly when AdData asked for timing, as with splash1 true and feed1
        // false.
        assertEquals(timed, AdShowTimer.lastShowTime > 0);
    }

    @Test
    public void splashShowsInSplashContainer() throws Exception {
        manager.loadSplash(activity, new AdData("splash1", true), callback);
        assertShown(manager.splashContainer, HNAdType.SPLASH, "splash1", true);
        // The splash container is not placed directly in content; it sits inside the manager's
        // shared overlay container.
        assertSame(manager.container, manager.splashContainer.getParent());
        // A splash that is still showing has not finished, so no callback has fired yet.
        assertTrue(events.isEmpty());
        // An empty slot id makes the load fail; a failed splash still ends with onAdFinish, once
        // the looper runs.
        manager.loadSplash(activity, new AdData("", true), callback);
        idle();
        assertEquals(List.of("finish"), events);
    }

    @Test
    public void bannerShowsInInsertContainer() throws Exception {
        // The callback is null because a banner sends neither event.
        manager.loadBanner(activity, new AdData("banner1", true), null);
        assertShown(manager.insertContainer, HNAdType.BANNER, "banner1", true);
        assertSame(manager.container, manager.insertContainer.getParent());
    }

    @Test
    public void insertShowsOverContent() throws Exception {
        // Interstitials go straight into the activity's content view, not into the overlay
        // container.
        manager.loadInsert(activity, new AdData("insert1", true), null);
        assertShown(content(), HNAdType.INTERSTITIAL, "insert1", true);
    }

    @Test
    public void templateShowsInTemplateContainer() throws Exception {
        // needsTiming is false, so lastShowTime must stay 0 even though the ad is shown.
        manager.loadTemplate(activity, new AdData("feed1", false), null);
        assertShown(manager.templateContainer, HNAdType.FEED, "feed1", false);
        assertSame(manager.container, manager.templateContainer.getParent());
    }

    @Test
    public void fullScreenShowsOverContent() throws Exception {
        manager.loadFullScreen(activity, new AdData("full1", true), null);
        assertShown(content(), HNAdType.FULLVIDEO, "full1", true);
    }

    @Test
    public void rewardVideoShowsOverContent() throws Exception {
        manager.loadRewardVideo(activity, new AdData("reward1", true), callback);
        assertShown(content(), HNAdType.REWARDVIDEO, "reward1", true);
        // The reward fires as part of the show, without any click, and no finish follows it.
        assertEquals(List.of("reward"), events);
    }

    @Test
    public void clickIsReportedAndClosesBannerAndTemplate() throws Exception {
        manager.loadBanner(activity, new AdData("banner2", false), null);
        manager.loadTemplate(activity, new AdData("feed2", false), null);
        idle();
        // Discards the two show reports, so that only the clicks are counted below.
        reports();
        // Each container holds just the one placeholder here, so child 0 is the ad.
        manager.insertContainer.getChildAt(0).performClick();
        manager.templateContainer.getChildAt(0).performClick();
        List<JSONObject> reports = reports();
        // Clicks are reported in the order they were performed: banner first, then feed.
        assertReport(reports.get(0), "click", HNAdType.BANNER, "banner2");
        assertReport(reports.get(1), "click", HNAdType.FEED, "feed2");
        // Right after the click the banner is still present; its removal is queued and happens
        // only at the next idle.
        assertEquals(1, manager.insertContainer.getChildCount());
        idle();
        assertEquals(0, manager.insertContainer.getChildCount());
        // After the looper runs, both the clicked banner and the clicked template are gone.
        assertEquals(0, manager.templateContainer.getChildCount());

        // For the reward video only the click report is checked; whether it closes is not
        // asserted.
        manager.loadRewardVideo(activity, new AdData("reward2", false), callback);
        idle();
        reports();
        // The reward placeholder was the last view added to content, so it is its last child.
        content().getChildAt(content().getChildCount() - 1).performClick();
        assertReport(reports().get(0), "click", HNAdType.REWARDVIDEO, "reward2");
    }

    @Test
    public void nothingShownOrReportedWithoutSlotOrUrl() throws Exception {
        // Baseline count, because content() already holds views before these loads.
        int contentViews = content().getChildCount();
        // Empty slot ids make both loads fail.
        manager.loadBanner(activity, new AdData("", true), null);
        manager.loadInsert(activity, new AdData("", true), null);
        idle();
        assertEquals(0, manager.insertContainer.getChildCount());
        // The two failed loads together add exactly one view to content, and no placeholder
        // reaches insertContainer.
        assertEquals(contentViews + 1, content().getChildCount());
        manager.loadNone(activity, new AdData("none1", true), null);
        assertEquals(0, reports().size());
        // loadNone sends no report and does no timing, even with a slot id and needsTiming true.
        assertEquals(0, AdShowTimer.lastShowTime);

        // With no URL the banner is still shown, but no report leaves the device.
        AdReporter.reportUrl = null;
        manager.loadBanner(activity, new AdData("banner3", false), null);
        idle();
        assertEquals(1, manager.insertContainer.getChildCount());
        assertEquals(0, reports().size());
    }

    @Test
    public void failedReportIsLogged() throws Exception {
        // With the server stopped, the POST cannot connect, so the report ends in AdReporter's
        // catch and is only logged.
        server.stop(0);
        AdReporter.getInstance().reportShow(HNAdType.BANNER.getAdType(), "banner4", "{}");
        // Waits for the failed send to finish before the log is searched.
        reports();
        // The logged error must name the slot id, at error level, under Logger's tag.
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).stream().anyMatch(log -> log.type == Log.ERROR && log.msg.contains("banner4")));
    }

    @Test
    public void overlayMovesToTheNextActivity() throws Exception {
        manager.loadBanner(activity, new AdData("banner5", false), null);
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Loading for a second activity must move the shared overlay container into that
        // activity's content.
        manager.loadBanner(second.get(), new AdData("banner6", false), null);
        idle();
        assertSame(second.get().findViewById(android.R.id.content), manager.container.getParent());
        // The overlay is also detached from the first activity, so only one activity holds it at a
        // time.
        assertEquals(-1, content().indexOfChild(manager.container));
        // Two banner loads leave one view in insertContainer, not two.
        assertEquals(1, manager.insertContainer.getChildCount());
        // The second activity, resumed last, is the top activity.
        assertSame(second.get(), StartupManager.getTopActivity());
        second.pause().stop().destroy();
        // Destroying it leaves no top activity, even though the first activity is still alive.
        assertNull(StartupManager.getTopActivity());
    }

    @Test
    public void layoutParamsFollowTheParent() {
        // The params match the parent's own layout type. The flag picks the right edge when true
        // and the left edge when false, always at the top.
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) manager.buildLayoutParams(new FrameLayout(activity), true);
        assertEquals(Gravity.TOP | Gravity.RIGHT, frame.gravity);
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) manager.buildLayoutParams(new LinearLayout(activity), false);
        assertEquals(Gravity.TOP | Gravity.LEFT, linear.gravity);
        RelativeLayout parent = new RelativeLayout(activity);
        parent.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams relative = (RelativeLayout.LayoutParams) manager.buildLayoutParams(parent, true);
        // In a RelativeLayout the side is expressed as alignment rules. Only the requested side is
        // set: with true, ALIGN_PARENT_LEFT stays 0.
        assertEquals(RelativeLayout.TRUE, relative.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, relative.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(0, relative.getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
        // A null parent gives null rather than an exception.
        assertNull(manager.buildLayoutParams(null, true));
    }
}
