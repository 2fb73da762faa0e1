/*
 * Drives the home screen's connect flow and its language picker. A connect tap asks for location
 * permission, then hands off to WifiConnector, which reports back as a result string through
 * onSubmit. onSubmit picks the next step from that string: a LAN scan in ScanNetworkTask, a
 * join-Wi-Fi dialog, or a message. connectPending, set by the tap, makes the first "not available"
 * or "not found" result open the join dialog; later ones call WifiConnector.connect instead. Any
 * found device, from the scan or from handleMessage, opens SpiderCMSActivity with its address
 * under the "key" extra.
 */
package nl.fentavo.spider.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import nl.fentavo.spider.R;
import nl.fentavo.spider.base.BaseFragment;
import nl.fentavo.spider.binding.ConnectBaseBinding;
import nl.fentavo.spider.binding.LanguageBindingBase;
import nl.fentavo.spider.callback.ConfirmCallback;
import nl.fentavo.spider.callback.DismissCallback;
import nl.fentavo.spider.callback.SubmitCallback;
import nl.fentavo.spider.connection.SpiderResult;
import nl.fentavo.spider.connection.WifiConnector;
import nl.fentavo.spider.discovery.Device;
import nl.fentavo.spider.discovery.DeviceScanner;
import nl.fentavo.spider.utils.KeyboardUtils;
import nl.fentavo.spider.utils.Logger;
import nl.fentavo.spider.utils.PermissionHelper;
import nl.fentavo.spider.ui.MainActivity;
import nl.fentavo.spider.ui.SpiderCMSActivity;

public class HomeFragment extends BaseFragment implements Handler.Callback, View.OnClickListener, SubmitCallback, LifecycleObserver {

    /**
     * Cached so the view is inflated only once; onCreateView returns the same view each time the
     * fragment's view is recreated.
     */
    private View rootView;
    private ConnectBaseBinding binding;

    /**
     * Filled only by handleMessage and never cleared, so its first entry is the one handleMessage
     * launches.
     */
    private ArrayList<SpiderResult> spiders;
    /**
     * Set true by a connect tap and cleared once a join dialog has been shown, so only the first
     * failure after a tap opens the dialog directly.
     */
    private boolean connectPending;
    private String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Written by the scan callback and by scanForSpider, which resets it to false before each
     * scan.
     */
    private boolean spiderFound;
    /**
     * Receives the outcome of the location request made in requestLocationPermission. A plain
     * denial shows the explanation with a cancel button, a permanent one shows it with only the
     * settings button, and a grant starts the connect flow.
     */
    private PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onPermissionDenied(int requestCode) {
            showLocationPermissionRequired();
        }

        @Override
        public void onPermissionPermanentlyDenied(int requestCode) {
            showLocationPermissionDialog(true);
        }

        @Override
        public void onPermissionGranted(int requestCode) {
            connectToSpider();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation, the list and the listeners are set up only on the first call, so repeated
        // view creation does not register the click handlers twice.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
            rootView = binding.getRoot();

            spiders = new ArrayList<>();

            updateLanguageLabel();
            bindClickListeners();
        }

        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper decides between granted, denied and permanently denied and calls the
        // matching permissionCallback method.
        PermissionHelper.onRequestPermissionsResult(activity, requestCode, permissions, grantResults, permissionCallback);
    }

    /**
     * Runs scanForSpider off the UI thread; every dialog or listener call it makes is posted back
     * with runOnUiThread.
     */
    private final class ScanNetworkTask extends AsyncTask<Void, Void, Boolean> {

        SubmitCallback listener;

        public ScanNetworkTask(SubmitCallback listener) {
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean success = false;

            // Throwable is caught so that any scan failure, including what scanForSpider rethrows,
            // still closes the loading dialog and reports "spider_not_found_in_lan" to the
            // listener.
            try {
                success = scanForSpider(listener);
            } catch (Throwable exception) {
                exception.printStackTrace();

                activity.runOnUiThread(() -> {
                    dismissLoadingDialog();
                    if (listener != null) {
                        listener.onSubmit("spider_not_found_in_lan");
                    }
                });
            }
            return success;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Only logs; the user-facing outcome is reported from the scan callback or the catch
            // block above.
            Logger.debug("scanNetworkForSpider Success", String.valueOf(result));
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before doInBackground, so the dialog is already showing when
            // the scan begins.
            getLoadingDialog(getResources().getString(R.string.conncting)).show();
        }
    }

    /**
     * Returns true only if spiderFound is already set when scan() returns; the launch or the "not
     * found" report itself happens inside onScanFinished. With Wi-Fi off or no WifiManager it
     * returns false without starting a scan or calling the listener.
     */
    private boolean scanForSpider(SubmitCallback listener) {
        spiderFound = false;

        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                // Posted to the UI thread because this method runs in
                // ScanNetworkTask.doInBackground.
                activity.runOnUiThread(() -> getDefaultLoadingDialog().show());

                final long startTime = System.currentTimeMillis();

                DeviceScanner.getInstance().scan(new DeviceScanner.ScanListener() {
                    @Override
                    public void onDeviceFound(final Device device) {
                        Logger.info("Device: " + device.address + " " + device.name);
                    }

                    @Override
                    public void onScanFinished(ArrayList<Device> devices) {

                        // Elapsed wall time in seconds, e.g. 2500 ms gives 2.5; it is only logged.
                        final float seconds = (float) (System.currentTimeMillis() - startTime) / 1000;

                        Logger.info("Devices Found: " + devices.size());
                        Logger.info("Finished " + seconds + " s");
                        // Counts down for every device that is not a Spider; zero means none was found
                        int totalDevices = devices.size();

                        if (devices.size() > 0) {
                            for (Device device : devices) {
                                // Exact, case-sensitive match on the two names; the first matching
                                // device wins and the loop stops.
                                if (device.name.equals("SPIDER") || device.name.equals("SPIDERDEMO")) {
                                    spiderFound = true;
                                    dismissLoadingDialog();

                                    final Intent intent = new Intent(context, SpiderCMSActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    // Same "key" extra that handleMessage fills with the host, so
                                    // SpiderCMSActivity reads the address the same way from both
                                    // paths.
                                    intent.putExtra("key", device.address);
                                    startActivity(intent);
                                    break;
                                } else {
                                    totalDevices--;
                                }
                            }

                            // Example: three devices, the third named "SPIDER", leave the count at
                            // 1 and return here; three non-matching devices bring it to 0 and fall
                            // through to the "not found" report.
                            if (totalDevices != 0) {
                                return;
                            }

                            activity.runOnUiThread(() -> {
                                dismissLoadingDialog();
                                if (listener != null) {
                                    listener.onSubmit("spider_not_found_in_lan");
                                }
                            });
                        } else {
                            // An empty device list is reported the same way as a list with no
                            // matching name.
                            activity.runOnUiThread(() -> {
                                dismissLoadingDialog();
                                if (listener != null) {
                                    listener.onSubmit("spider_not_found_in_lan");
                                }
                            });
                        }
                    }
                });

                return spiderFound;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            spiderFound = false;
            // ScanNetworkTask's handler closes the loading dialog and tells the listener.
            throw ex;
        }
        return spiderFound;
    }

    @Override
    public void onSubmit(String result) {
        dismissLoadingDialog();

        switch (result) {
            case "connected":
                Logger.info("Spider Connected");
                break;
            case "unable_to_connect_wifi":
                // isAdded guards each branch that reads resources or shows UI, since results can
                // arrive after the fragment is detached.
                if (isAdded()) {
                    showOkMessage(getResources().getString(R.string.no_spider));
                }
                break;
            case "unable_to_connect_spider":
                if (isAdded()) {
                    // After the user acknowledges, the flow offers to join the demo network
                    // instead.
                    showMessageWithAction(getResources().getString(R.string.unable_to_join_spider), getResources().getString(R.string.ok), new DismissCallback() {
                        @Override
                        public void onComplete() {
                            showJoinWifiDialog(true);
                        }
                    });
                }
                break;
            case "unable_to_connect_spider_demo":
                if (isAdded()) {
                    showOkMessage(getResources().getString(R.string.unable_to_join_spiderdemo));
                }
                break;
            case "spider_wifi_not_connected":
                if (isAdded()) {
                    ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // Already on some Wi-Fi, so the LAN is scanned; the scan reports back into
                    // this method with "spider_not_found_in_lan" if nothing matches.
                    if (wifi.isConnected()) {
                        new ScanNetworkTask(this).execute();
                    } else {
                        showJoinWifiDialog(false);
                        connectPending = false;
                    }
                }
                break;
            case "spider_wifi_not_available":
            case "spider_not_found_in_lan":
                if (isAdded()) {
                    // First failure after a tap: ask the user to join the network and clear the
                    // flag. Any later failure, e.g. after that dialog's join also fails, asks
                    // WifiConnector.connect instead.
                    if (connectPending) {
                        showJoinWifiDialog(false);
                        connectPending = false;
                    } else {
                        WifiConnector.getInstance(context).connect(this);
                    }
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            Bundle bundle = (Bundle) message.obj;
            SpiderResult spiderResult = bundle.getParcelable("SpiderObj");

            if (spiderResult != null) {
                spiders.add(spiderResult);
                Logger.debug("SPIDER", "Found a new Spider from address: " + spiderResult.host);
            }

            Intent intent = new Intent(context, SpiderCMSActivity.class);
            // Uses the first result in the list, which is the new one only if the list was empty
            // before.
            intent.putExtra("key", spiders.get(0).host);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            // Zero animations together with FLAG_ACTIVITY_NO_ANIMATION make the switch to
            // SpiderCMSActivity instant.
            activity.overridePendingTransition(0, 0);
        } else if (message.what == 2) {
            if (spiders.isEmpty()) {
                showOkMessage(getResources().getString(R.string.unable_to_join_spider));
            }
        }

        return true;
    }

    /**
     * Stores the code, applies the locale, then restarts MainActivity in a cleared task so all
     * screens reload in the new language. Both static flags are set before the restart.
     */
    private void saveLanguage(String language) {
        helper.putString("languageCode", language);
        // Reads the stored value back with the new code as its default, so the locale still gets
        // the new code if the read returns nothing.
        KeyboardUtils.setLocale(context, helper.getString("languageCode", language));

        WifiConnector.skipDisconnect = true;
        MainActivity.keepConnected = true;

        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // All three connect controls share one path: mark a connect as pending and ask for
        // location permission, whose grant starts connectToSpider.
        switch (view.getId()) {
            case R.id.ivSpiderButton:
            case R.id.ivSpiderMobile:
            case R.id.tvConnect: {
                connectPending = true;
                requestLocationPermission();
            }
            break;
        }
    }

    /**
     * demo picks between the regular and demo prompts. Join starts connectAsync for that network,
     * whose result returns through onSubmit. Cancel on the regular prompt offers the demo one, and
     * cancel on the demo prompt ends the chain.
     */
    private void showJoinWifiDialog(final boolean demo) {
        showConfirmDialog(getResources().getString(demo ? R.string.spiderdemo_join_wifi : R.string.spider_join_wifi),
                getResources().getString(R.string.join),
                getResources().getString(R.string.cancel),
                new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        WifiConnector.getInstance(context).connectAsync(demo, HomeFragment.this);
                        getLoadingDialog(context.getResources().getString(R.string.conncting)).show();
                    }

                    @Override
                    public void onCancel() {
                        if (!demo)
                            showJoinWifiDialog(true);
                    }
                });
    }

    /**
     * denied true means permanently denied; the dialog then has only the button that opens this
     * app's system settings page.
     */
    private void showLocationPermissionDialog(boolean denied) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context)
                .setMessage(context.getResources().getString(R.string.location_permission_desc))
                .setPositiveButton(getString(R.string.go_to_setting), (dialog, which) -> {
                    dialog.dismiss();

                    Intent appSettingIntent = new Intent();
                    appSettingIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    appSettingIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The package URI makes the settings screen open on this app's own details
                    // page.
                    appSettingIntent.setData(Uri.parse("package:" + context.getPackageName()));
                    appSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    appSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    appSettingIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(appSettingIntent);
                });
        // Without a cancel button the dialog can still be dismissed by the usual back or outside
        // tap.
        if (!denied) {
            dialogBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        }
        dialogBuilder.show();
    }

    private void showLocationPermissionRequired() {
        showLocationPermissionDialog(false);
    }

    private void requestLocationPermission() {
        // 108 is the request code that PermissionHelper passes back to permissionCallback.
        PermissionHelper.requestPermissions(context, locationPermissions, 108, permissionCallback);
    }

    /**
     * With Wi-Fi off or no WifiManager nothing happens, no dialog and no callback; otherwise the
     * broadcast result arrives through onSubmit.
     */
    private void connectToSpider() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            getLoadingDialog(context.getResources().getString(R.string.conncting)).show();
            WifiConnector.getInstance(context).broadcastAsync(this);
        }
    }

    private void updateLanguageLabel() {
        //Update Text
        String selectedLanguage = helper.getString("languageCode", "en");

        switch (selectedLanguage) {
            case "en":
                binding.tvChooseLanguage.setText(getResources().getString(R.string.english));
                break;
            case "nl":
                binding.tvChooseLanguage.setText(getResources().getString(R.string.nederlands));
                break;
            case "de":
                binding.tvChooseLanguage.setText(getResources().getString(R.string.deutsch));
                break;
            case "fr":
                binding.tvChooseLanguage.setText(getResources().getString(R.string.francais));
                break;
        }
    }

    private void showLanguageSheet() {
        LanguageBindingBase languageBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.bottom_sheet_language, null, false);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(languageBinding.getRoot());

        // Exactly one entry is marked selected for the four known codes; any other code leaves all
        // four as the layout set them.
        String selectedLanguage = helper.getString("languageCode", "en");

        switch (selectedLanguage) {
            case "en":
                languageBinding.tvEnglish.setSelected(true);
                languageBinding.tvNederlands.setSelected(false);
                languageBinding.tvDeutsch.setSelected(false);
                languageBinding.tvFrancais.setSelected(false);
                break;
            case "nl":
                languageBinding.tvEnglish.setSelected(false);
                languageBinding.tvNederlands.setSelected(true);
                languageBinding.tvDeutsch.setSelected(false);
                languageBinding.tvFrancais.setSelected(false);
                break;
            case "de":
                languageBinding.tvEnglish.setSelected(false);
                languageBinding.tvNederlands.setSelected(false);
                languageBinding.tvDeutsch.setSelected(true);
                languageBinding.tvFrancais.setSelected(false);
                break;
            case "fr":
                languageBinding.tvEnglish.setSelected(false);
                languageBinding.tvNederlands.setSelected(false);
                languageBinding.tvDeutsch.setSelected(false);
                languageBinding.tvFrancais.setSelected(true);
                break;
        }

        // Listeners are attached after show; each one updates the label, saves the code, which
        // restarts MainActivity, and closes the sheet.
        bottomSheetDialog.show();

        languageBinding.tvEnglish.setOnClickListener(view -> {
            // The label copies the sheet entry's own text, trimmed, so it matches what
            // updateLanguageLabel shows for the same code only if the strings agree.
            binding.tvChooseLanguage.setText(languageBinding.tvEnglish.getText().toString().trim());
            saveLanguage("en");
            bottomSheetDialog.dismiss();

        });

        languageBinding.tvNederlands.setOnClickListener(view -> {
            binding.tvChooseLanguage.setText(languageBinding.tvNederlands.getText().toString().trim());
            saveLanguage("nl");
            bottomSheetDialog.dismiss();

        });

        languageBinding.tvDeutsch.setOnClickListener(view -> {
            binding.tvChooseLanguage.setText(languageBinding.tvDeutsch.getText().toString().trim());
            saveLanguage("de");
            bottomSheetDialog.dismiss();

        });

        languageBinding.tvFrancais.setOnClickListener(view -> {
            binding.tvChooseLanguage.setText(languageBinding.tvFrancais.getText().toString().trim());
            saveLanguage("fr");
            bottomSheetDialog.dismiss();

        });
    }

    /**
     * The language label opens the sheet; the other three views route to onClick.
     */
    private void bindClickListeners() {
        binding.tvChooseLanguage.setOnClickListener(view -> showLanguageSheet());
        binding.ivSpiderButton.setOnClickListener(this);
        binding.ivSpiderMobile.setOnClickListener(this);
        binding.tvConnect.setOnClickListener(this);
    }
}
