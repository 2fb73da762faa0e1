package nl.fentavo.spider.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import nl.fentavo.spider.AppTest;
import nl.fentavo.spider.R;
import nl.fentavo.spider.dialog.ProgressDialog;
import nl.fentavo.spider.discovery.DeviceScanner;
import nl.fentavo.spider.stubs.SpiderDevice;
import nl.fentavo.spider.ui.MainActivity;
import nl.fentavo.spider.ui.SpiderCMSActivity;
import nl.fentavo.spider.ui.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * Finding a Spider: the broadcast answered by the device stand-in, the LAN sweep over loopback
 * (hosts file: 127.0.0.7 is SPIDER), and joining the device's Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    private static final String[] LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private SpiderDevice device;
    private MainActivity main;
    private ShadowWifiManager wifi;

    @Before
    public void setUp() throws Exception {
        for (String name : new String[] {"instance", "wifiManager"}) {
            Field field = WifiConnector.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        WifiConnector.broadcastAddress = "127.0.0.1";
        WifiConnector.skipDisconnect = false;
        DeviceScanner.interfaceName = "lo";
        MainActivity.keepConnected = false;
        Context app = RuntimeEnvironment.getApplication();
        wifi = shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE));
        wifi.setDhcpInfo(new DhcpInfo());
        AppTest.setWifiConnected(true);
        setSsid("\"HOME\"", 1);
    }

    /** Lets the app's tasks still waiting for an answer end before the next test. */
    @After
    public void tearDown() throws InterruptedException {
        drainTasks();
        if (device != null) {
            device.close();
        }
    }

    /** Waits until the app's tasks run so far have ended and posted their results. */
    private static void drainTasks() throws InterruptedException {
        CountDownLatch drained = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(drained::countDown);
        assertTrue(drained.await(10, TimeUnit.SECONDS));
    }

    private void startDevice() throws Exception {
        device = new SpiderDevice(80);
        new Thread(device).start();
    }

    private void setSsid(String ssid, int networkId) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(networkId);
        wifi.setConnectionInfo(info);
    }

    private HomeFragment home() {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        return (HomeFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    private void tapSpiderButton() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        main = AppTest.launchMain();
        main.findViewById(R.id.ivSpiderButton).performClick();
    }

    /** Waits for the Spider page and returns the device it opens. */
    private String openedSpider(long millis) {
        AppTest.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, millis);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SpiderCMSActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("key");
    }

    /** Presses a dialog's button; the dialog handles the press on the main looper. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void tapBroadcastsAndOpensTheAnsweringDevice() throws Exception {
        startDevice();
        tapSpiderButton();
        assertEquals("127.0.0.1", openedSpider(4000));
        drainTasks();
        new DatagramSocket(42151).close();
    }

    @Test
    public void withoutAnAnswerTheSweepOpensTheHostNamedSpider() {
        tapSpiderButton();
        assertEquals("127.0.0.7", openedSpider(15000));
    }

    @Test
    public void sweepFindingNoSpiderOffersToJoinItsWifi() {
        DeviceScanner.interfaceName = "absent0";
        tapSpiderButton();
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertEquals(AppTest.text(R.string.spider_join_wifi), AppTest.message(latestDialog()));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    /** The join dialog that Home offers when Wi-Fi is not connected. */
    private AlertDialog joinDialog() {
        main = AppTest.launchMain();
        AppTest.setWifiConnected(false);
        home().onSubmit("spider_wifi_not_connected");
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = latestDialog();
        assertEquals(AppTest.text(R.string.spider_join_wifi), AppTest.message(dialog));
        return dialog;
    }

    /** Makes the network named ssid the only one in the scan results. */
    private void inSightOnly(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        wifi.setScanResults(Collections.singletonList(result));
    }

    private int joinSpider() throws InterruptedException {
        inSightOnly("SPIDER");
        press(joinDialog(), DialogInterface.BUTTON_POSITIVE);
        drainTasks();
        ShadowLooper.idleMainLooper();
        int id = wifi.getLastEnabledNetwork().first;
        assertTrue(wifi.getLastEnabledNetwork().second);
        assertEquals("\"SPIDER\"", wifi.getWifiConfiguration(id).SSID);
        return id;
    }

    private static void poll() {
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    @Test
    public void joiningPollsUntilOnSpiderThenBroadcasts() throws Exception {
        startDevice();
        int id = joinSpider();
        setSsid("\"HOME\"", 1);
        poll();
        assertNull(shadowOf(main).peekNextStartedActivity());
        AppTest.setWifiConnected(true);
        setSsid("\"SPIDER\"", id);
        poll();
        assertEquals("127.0.0.1", openedSpider(4000));
        assertFalse(home().getLoadingDialog(null).isShowing());
    }

    @Test
    public void neverJoiningGivesUpAfterTheSeventhPollThenOffersDemo() throws Exception {
        joinSpider();
        wifi.setScanResults(Collections.emptyList());
        setSsid("\"HOME\"", 1);
        for (int i = 0; i < 6; i++) {
            poll();
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        poll();
        AlertDialog unable = latestDialog();
        assertEquals(AppTest.text(R.string.unable_to_join_spider), AppTest.message(unable));
        press(unable, DialogInterface.BUTTON_POSITIVE);
        assertEquals(AppTest.text(R.string.spiderdemo_join_wifi), AppTest.message(latestDialog()));
    }

    @Test
    public void cancellingOffersDemoAndCancellingThatEnds() {
        press(joinDialog(), DialogInterface.BUTTON_NEGATIVE);
        AlertDialog demo = latestDialog();
        assertEquals(AppTest.text(R.string.spiderdemo_join_wifi), AppTest.message(demo));
        press(demo, DialogInterface.BUTTON_NEGATIVE);
        assertSame(demo, latestDialog());
        assertFalse(demo.isShowing());
    }

    @Test
    public void joiningDemoAddsTheSpiderDemoNetwork() throws Exception {
        inSightOnly("SPIDERDEMO");
        press(joinDialog(), DialogInterface.BUTTON_NEGATIVE);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        drainTasks();
        int id = wifi.getLastEnabledNetwork().first;
        assertEquals("\"SPIDERDEMO\"", wifi.getWifiConfiguration(id).SSID);
    }

    @Test
    public void mainActivityBroadcastsOnGrantAndSweepsWhenNotConnected() throws Exception {
        startDevice();
        MainActivity.firstLaunch = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(108, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(main).getNextStartedActivity();
        main.onRequestPermissionsResult(108, LOCATION,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("127.0.0.1", openedSpider(4000));
        AppTest.waitFor(() -> !main.getDefaultLoadingDialog().isShowing(), 1000);

        main.onSubmit("spider_wifi_not_connected");
        assertEquals("127.0.0.7", openedSpider(10000));
    }

    @Test
    public void sweepWaitingItsTurnStillRunsAfterMainPauses() throws Exception {
        MainActivity.firstLaunch = false;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Stands for a task still ahead of the sweep, such as a broadcast waiting for answers.
        CountDownLatch ahead = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                ahead.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        main.onSubmit("spider_wifi_not_connected");
        controller.pause();
        ahead.countDown();
        assertEquals("127.0.0.7", openedSpider(10000));
    }

    @Test
    public void connectOnTheSpiderNetworkBroadcastsReportsAndHidesItsDialog() throws Exception {
        startDevice();
        main = AppTest.launchMain();
        setSsid("\"SPIDER\"", 5);
        List<String> results = new ArrayList<>();
        WifiConnector.getInstance(main).connect(results::add);
        assertEquals(Collections.singletonList("connected"), results);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().getWindow().getDecorView().getVisibility());
        assertEquals("127.0.0.1", openedSpider(4000));
    }

    @Test
    public void disconnectDisablesTheSpiderNetworkUnlessSkippedOrKept() throws Exception {
        int id = joinSpider();
        setSsid("\"SPIDER\"", id);
        WifiConnector connector = WifiConnector.getInstance(main);

        WifiConnector.skipDisconnect = true;
        connector.disconnect();
        assertTrue(wifi.isNetworkEnabled(id));
        assertFalse(WifiConnector.skipDisconnect);

        ActivityController<MainActivity> kept = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.keepConnected = true;
        kept.destroy();
        assertTrue(wifi.isNetworkEnabled(id));

        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        closed.destroy();
        assertFalse(wifi.isNetworkEnabled(id));
    }

    @Test
    public void handleMessageOpensTheFirstSpiderOrSaysNoneJoined() {
        main = AppTest.launchMain();
        HomeFragment home = home();
        home.handleMessage(Message.obtain(null, 2));
        assertEquals(AppTest.text(R.string.unable_to_join_spider), AppTest.message(latestDialog()));
        latestDialog().dismiss();

        SpiderResult result = new SpiderResult();
        result.host = "127.0.0.9";
        Bundle bundle = new Bundle();
        bundle.putParcelable("SpiderObj", result);
        home.handleMessage(Message.obtain(null, 1, bundle));
        assertEquals("127.0.0.9", openedSpider(1000));

        home.handleMessage(Message.obtain(null, 2));
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void repliesBreakingTheFrameOrCommandAreNoSpider() throws Exception {
        main = AppTest.launchMain();
        List<String> results = Collections.synchronizedList(new ArrayList<>());
        byte[][] replies = {
                "1#100#UDPREDIRECT#127.0.0.1|80\u0003".getBytes(),
                "\u00021#100#UDPREDIRECT#127.0.0.1|80".getBytes(),
                "\u00021#100#UDPREDIRECT\u0003".getBytes(),
                "\u00021#100#UDPCONNECT#127.0.0.1|80\u0003".getBytes()};
        try (DatagramSocket responder = new DatagramSocket(null)) {
            responder.setReuseAddress(true);
            responder.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), SpiderDevice.PORT));
            WifiConnector.getInstance(main).broadcastAsync(results::add);
            DatagramPacket request = new DatagramPacket(new byte[2048], 2048);
            responder.setSoTimeout(4000);
            responder.receive(request);
            for (byte[] reply : replies) {
                responder.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
            }
            AppTest.waitFor(() -> results.size() == replies.length, 4000);
        }
        assertEquals(Collections.nCopies(replies.length, "spider_wifi_not_connected"), results);
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
