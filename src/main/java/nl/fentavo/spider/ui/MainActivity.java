/*
 * Hosts the bottom-navigation screens and drives the search for a Spider device on the local
 * network. On the first resume it asks for location permission. If that is granted and Wi-Fi is
 * on, it shows a loading dialog and calls WifiConnector's broadcastAsync. onSubmit handles the
 * string results: "connected" closes the dialog, while "spider_wifi_not_connected" starts a
 * ScanTask when Wi-Fi is connected. The scan opens SpiderCMSActivity for the first device named
 * SPIDER or SPIDERDEMO. The static flags are shared with SpiderCMSActivity, and keepConnected
 * decides whether destruction calls WifiConnector.disconnect.
 */
package nl.fentavo.spider.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Locale;

import nl.fentavo.spider.R;
import nl.fentavo.spider.base.BaseActivity;
import nl.fentavo.spider.binding.MainBindingBase;
import nl.fentavo.spider.callback.SubmitCallback;
import nl.fentavo.spider.connection.WifiConnector;
import nl.fentavo.spider.discovery.Device;
import nl.fentavo.spider.discovery.DeviceScanner;
import nl.fentavo.spider.utils.PermissionHelper;
import nl.fentavo.spider.utils.Logger;

public class MainActivity extends BaseActivity implements SubmitCallback, LifecycleObserver {
    private MainBindingBase binding;
    private View rootView;
    private Locale locale;
    /**
     * Both location permissions are requested together under request code 108.
     */
    private String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Static, so it outlives recreate(). It is cleared on the first resume and by
     * SpiderCMSActivity, so the permission prompt is not repeated after a locale change or after
     * returning from the device page.
     */
    public static boolean firstLaunch = true;
    /**
     * Reset to false when each scan starts, and set true in onScanFinished when a device with a
     * matching name is seen.
     */
    public static boolean spiderFound = false;
    /**
     * While false, appDestroyed disconnects through WifiConnector. It is reset to false on create
     * and on each new intent.
     */
    public static boolean keepConnected = false;
    /**
     * Address of the device last opened by SpiderCMSActivity.
     */
    public static String currentSpiderKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (rootView == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
            rootView = binding.getRoot();
            // Registering as an observer lets the @OnLifecycleEvent methods below receive resume,
            // pause and destroy events.
            getLifecycle().addObserver(this);

            keepConnected = false;
        }

        // Records the saved language, "en" when none is stored, so onConfigurationChanged can
        // detect a different system locale.
        locale = new Locale(helper.getString("languageCode", "en"));

        BottomNavigationView navView = findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);

    }

    /**
     * When isMandatory is true (permanently denied), the Cancel button is left out and only the
     * settings button is offered.
     */
    private void showSettingsDialog(boolean isMandatory) {

        MaterialAlertDialogBuilder rationale = new MaterialAlertDialogBuilder(this)
                .setMessage(getResources().getString(R.string.location_permission_desc))
                .setPositiveButton(getString(R.string.go_to_setting), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // The "package:" URI points the app-details settings screen at this app.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                    }
                });
        if (!isMandatory) {
            rationale.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        rationale.show();

    }

    /**
     * Called from ScanTask.doInBackground, so dialog and callback work is posted with
     * runOnUiThread. With Wi-Fi off or no WifiManager, it returns false at once without notifying
     * the client. The device page is opened from onScanFinished, not from the return value.
     */
    private boolean scanNetwork(SubmitCallback client) {

        spiderFound = false;

        try {
            WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            if (wm != null && wm.isWifiEnabled()) {
                runOnUiThread(() -> getDefaultLoadingDialog().show());
                // Start time used for the scan duration logged in onScanFinished.
                long startTime = System.currentTimeMillis();

                DeviceScanner.getInstance().scan(new DeviceScanner.ScanListener() {
                    @Override
                    public void onDeviceFound(Device device) {
                        Logger.log("Device: " + device.address + " " + device.name);
                    }

                    @Override
                    public void onScanFinished(ArrayList<Device> devices) {

                        long timeElapsed = System.currentTimeMillis() - startTime;
                        float seconds = timeElapsed / 1000.0F;

                        Logger.log("Devices Found: " + devices.size());
                        Logger.log("Finished " + seconds + " s");

                        // Decremented once for each non-matching device checked, so it reaches 0
                        // only when no device matched. Example: [PRINTER, SPIDER, TV] decrements
                        // once and then breaks, leaving 2, so the method returns. [PRINTER, TV]
                        // reaches 0 and reports spider_not_found_in_lan.
                        int spiderFoundCount = devices.size();

                        if (devices.size() > 0) {

                            for (Device device : devices) {

                                // Names are compared exactly, including case, and the first match
                                // wins.
                                if (device.name.equals("SPIDER") ||
                                        device.name.equals("SPIDERDEMO")) {
                                    spiderFound = true;

                                    dismissLoadingDialog();

                                    Intent intent = new Intent(MainActivity.this, SpiderCMSActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    intent.putExtra("key", device.address);
                                    startActivity(intent);

                                    break;
                                } else
                                    spiderFoundCount--;
                            }

                            if (spiderFoundCount != 0)
                                return;

                            runOnUiThread(() -> {
                                dismissLoadingDialog();
                                if (client != null)
                                    client.onSubmit("spider_not_found_in_lan");
                            });

                        } else {
                            // An empty scan result takes the same not-found path.
                            runOnUiThread(() -> {
                                dismissLoadingDialog();
                                if (client != null)
                                    client.onSubmit("spider_not_found_in_lan");

                            });
                        }

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            spiderFound = false;
            // ScanTask's handler closes the loading dialog and tells the client.
            throw e;
        }

        return spiderFound;
    }

    private void requestLocationPermission() {
        PermissionHelper.requestPermissions(this, locationPermissions,
                108, permissionListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Note: If request is cancelled, the result arrays are empty.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding with the same listener routes the answer for code 108 to the denied,
        // permanently-denied or granted callback below.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults,
                permissionListener);
    }

    private PermissionHelper.PermissionCallback permissionListener = new PermissionHelper.PermissionCallback() {

        @Override
        public void onPermissionDenied(int requestCode) {
            // A plain denial offers settings with a Cancel button, while a permanent denial shows
            // the dialog without one.
            openSettingsAfterDenial();
        }

        @Override
        public void onPermissionPermanentlyDenied(int requestCode) {
            showSettingsDialog(true);
        }

        @Override
        public void onPermissionGranted(int requestCode) {

            // Granting permission starts the connection attempt.
            connectToSpider();

        }

    };

    private void connectToSpider() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // With Wi-Fi off nothing happens: no dialog is shown and no callback is made.
        if (wm != null && wm.isWifiEnabled()) {
            Dialog loadingDialog = getLoadingDialog(getResources().getString(R.string.conncting));
            loadingDialog.show();

            WifiConnector wifiConnector = WifiConnector.getInstance(this);
            wifiConnector.broadcastAsync(this);
        }
    }

    private void openSettingsAfterDenial() {
        showSettingsDialog(false);
    }

    /**
     * Runs scanNetwork on a background thread. Any throwable there, including the one scanNetwork
     * rethrows, becomes a not-found report on the UI thread.
     */
    private final class ScanTask extends AsyncTask<Void, Void, Boolean> {

        SubmitCallback client;

        public ScanTask(SubmitCallback client) {
            this.client = client;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Dialog loadingDialog = getLoadingDialog(getResources().getString(R.string.conncting));
            // Shown on the UI thread before doInBackground starts.
            loadingDialog.show();

        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            boolean result;

            try {
                result = scanNetwork(client);
            } catch (Throwable e) {
                e.printStackTrace();
                result = false;

                runOnUiThread(() -> {
                    dismissLoadingDialog();
                    if (client != null)
                        client.onSubmit("spider_not_found_in_lan");
                });
            }

            return result;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // Only logs the result; navigation to the device page happens inside the scan
            // listener.
            Logger.debug("scanNetworkForSpider Success", String.valueOf(aBoolean));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent to the existing instance clears keepConnected, so a later destroy
        // disconnects.
        keepConnected = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void appInResumeState() {

        // ON_RESUME fires on every resume, but the static flag limits the permission request to
        // once per process unless something sets it again.
        if (firstLaunch) {
            firstLaunch = false;

            requestLocationPermission();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Example: with "nl" stored, switching the device to German makes the locales differ, so
        // the activity recreates with a fade.
        if (!locale.equals(newConfig.locale)) {
            locale = newConfig.locale;
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            recreate();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void appInPauseState() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void appDestroyed() {
        Logger.log("Spider Application Destroy");

        // A recreate for a locale change also fires ON_DESTROY, so with keepConnected false it
        // disconnects too.
        if (!keepConnected) {
            WifiConnector wifiConnector = WifiConnector.getInstance(this);
            wifiConnector.disconnect();
        }
    }

    @Override
    public void onSubmit(String value) {

        // A null value would throw NullPointerException in this switch on String.
        switch (value) {
            case "connected":
                dismissLoadingDialog();
                break;
            case "spider_wifi_not_connected":
                dismissLoadingDialog();
                ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // A scan runs only when Wi-Fi is connected to some network; otherwise the dialog
                // is just closed.
                if (wifi.isConnected()) {
                    new ScanTask(this).execute();
                }
                break;
            case "spider_not_found_in_lan":
                // Nothing more to do: every path that sends this string has already dismissed the
                // loading dialog.
                break;
        }
    }
}
