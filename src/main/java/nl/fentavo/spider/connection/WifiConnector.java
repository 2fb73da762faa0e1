/*
 * Joins the device to a Wi-Fi network named SPIDER or SPIDERDEMO, then finds a Spider device on it
 * by UDP broadcast and opens SpiderCMSActivity with the address of the device that answers.
 * connectAsync runs connectToSsid on a background task. retryConnect then checks the current SSID
 * every five seconds on the handler, asking for the network again between checks, until the SSID
 * matches or the retry limit is reached. Once the device is on the network, a BroadcastTask sends
 * a framed UDPCONNECT command and isValidResponse parses the reply. One shared instance holds the
 * context, the connected flag and the retry count these steps share, and results reach callers as
 * strings through SubmitCallback.
 */
package nl.fentavo.spider.connection;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.math.BigInteger;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

import nl.fentavo.spider.R;
import nl.fentavo.spider.callback.SubmitCallback;
import nl.fentavo.spider.dialog.ProgressDialog;
import nl.fentavo.spider.utils.Logger;
import nl.fentavo.spider.ui.MainActivity;
import nl.fentavo.spider.ui.SpiderCMSActivity;

public class WifiConnector {

    /**
     * Set this to true to make the next disconnect() call do nothing; that call resets it to
     * false, so exactly one disconnect is skipped.
     */
    public static boolean skipDisconnect = false;
    /** Where the Spider request is broadcast; loopback keeps a run on this machine. */
    public static String broadcastAddress = "255.255.255.255";
    /**
     * Created by the first getInstance call and kept for the life of the process; its context is
     * the one passed on that first call.
     */
    private static WifiConnector instance;
    /**
     * Static and assigned only in connectToSsid, so disconnect() does nothing until a connection
     * attempt has run.
     */
    private static WifiManager wifiManager;
    /**
     * Set when a scheduled check finds the device on a Spider SSID; ConnectTask resets it to false
     * before each new polling round.
     */
    private boolean connected;
    /**
     * Counts retryConnect calls in the current round; the round gives up when the count reaches 8.
     */
    int retryCount = 0;
    /**
     * Created in the constructor, so retry checks are posted to the looper of the thread that
     * first called getInstance.
     */
    private Handler handler;
    private Context context;
    private ProgressDialog dialog;
    /**
     * Filled with the DHCP gateway as a side effect of getCurrentSsid.
     */
    private String gateway = "";

    /**
     * Keeps the given context for dialogs, system services and starting activities; the progress
     * dialog is built once here and reused by showDialog and hideDialog.
     */
    private WifiConnector(Context context) {
        this.context = context;
        dialog = new ProgressDialog(context, context.getResources().getString(R.string.conncting));
        handler = new Handler();
    }

    private String intToIp(final int ipAddress) {
        String ipAsString;
        byte[] addressBytes = BigInteger.valueOf(ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN) ?
                Integer.reverseBytes(ipAddress) : ipAddress).toByteArray();
        try {
            ipAsString = InetAddress.getByAddress(addressBytes).getHostAddress();
        } catch (UnknownHostException e) {
            Log.e("WIFI_IP", "Unable to get host address.");
            ipAsString = "NaN";
        }
        return ipAsString;
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static WifiConnector getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiConnector.class) {
                instance = new WifiConnector(context);
            }
        }
        return instance;
    }

    /**
     * Sends one framed command from local port 42151 to port 5003 at broadcastAddress, then reads
     * replies, waiting up to 5 seconds for each. An invalid reply reports
     * "spider_wifi_not_connected" and the loop keeps listening. A valid reply reports "connected"
     * and the method returns. Callbacks fire only when showResponse is true and the context is
     * MainActivity, and they are posted to its UI thread.
     */
    private void sendUdpBroadcast(SubmitCallback submitCallback, boolean showResponse) {

        Logger.log("Send UDP Broadcast");
        int portNumber = 42151;
        String messageStr = "x1#100#UDPCONNECT#42151x";
        Logger.log(messageStr);
        byte[] sendData = messageStr.getBytes();
        // Frame the command with start-of-text and end-of-text bytes
        sendData[0] = 2;
        // The first and last characters of the string are overwritten rather than added to, so the
        // packet keeps the length of the string.
        sendData[sendData.length - 1] = 3;
        Logger.log(Arrays.toString(sendData));

        // Relaxes StrictMode for the calling thread so the socket calls below are not flagged; in
        // this class the method runs on BroadcastTask's background thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try (DatagramSocket clientSocket = new DatagramSocket(null)) {
            // The socket is created unbound so that SO_REUSEADDR can be set before binding. This
            // lets the fixed local port 42151 be bound again by a later broadcast soon after an
            // earlier one. It is closed however the broadcast ends.
            clientSocket.setReuseAddress(true);
            InetSocketAddress socketAddress = new InetSocketAddress(InetAddress.getByName("0.0.0.0"), portNumber);
            clientSocket.bind(socketAddress);
            clientSocket.setBroadcast(true);
            DatagramPacket sendPacket = new DatagramPacket(sendData, sendData.length, InetAddress.getByName(broadcastAddress), 5003);
            clientSocket.send(sendPacket);
            Logger.log(this.getClass().getName() + "Broadcast packet sent to: " + InetAddress.getByName(broadcastAddress).getHostAddress());

            clientSocket.setSoTimeout(5000);

            while (true) {
                Logger.log("Ready to receive broadcast packets!");
                // Each reply gets a fresh 2048-byte buffer; a longer datagram is cut to this size.
                byte[] receiverBuffer = new byte[2048];
                DatagramPacket receivePacket = new DatagramPacket(receiverBuffer, receiverBuffer.length);

                clientSocket.receive(receivePacket);
                Logger.log(receivePacket.toString());
                Logger.log(Arrays.toString(receiverBuffer));
                Logger.log("Packet received from: " + receivePacket.getAddress().getHostAddress());
                // getData returns the whole buffer, and trim drops the unused zero bytes after the
                // reply, for the log line only.
                String packetData = new String(receivePacket.getData()).trim();
                Logger.log("Packet received; data: " + packetData);
                // When isValidResponse accepts the reply it has already opened SpiderCMSActivity,
                // before this callback is posted.
                if (isValidResponse(receivePacket, receiverBuffer)) {
                    Logger.log("Correct UDP response received");
                    if (context instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) context;
                        mainActivity.runOnUiThread(() -> {
                            if (showResponse)
                                if (submitCallback != null) submitCallback.onSubmit("connected");
                        });
                    }
                    return;
                } else {
                    if (context instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) context;
                        mainActivity.runOnUiThread(() -> {
                            if (showResponse)
                                if (submitCallback != null)
                                    submitCallback.onSubmit("spider_wifi_not_connected");
                        });
                    }
                }
            }
        } catch (IOException ex) {
            // A receive timeout is a SocketTimeoutException and lands here, so five seconds
            // without any reply counts as not connected.
            Logger.log("IOException: " + ex.getMessage());
            if (context instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) context;
                mainActivity.runOnUiThread(() -> {
                    if (showResponse)
                        if (submitCallback != null) submitCallback.onSubmit("spider_wifi_not_connected");
                });
            }
        }
    }

    /**
     * Returns true when a join was started or Wi-Fi was just switched on. It returns false only
     * when Wi-Fi is on but neither Spider SSID is in the last scan results. Joining removes the
     * network the device is currently on, adds a WPA-PSK configuration for ssid, and enables it
     * with disableOthers set to true before reconnecting. The call does not wait for the
     * association; retryConnect checks the SSID afterwards.
     */
    private boolean connectToSsid(String ssid) {
        wifiManager = (WifiManager) context
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {

            if (isSpiderNetworkVisible()) {

                Logger.logValue("IsConnectToWiFi===>", "True");
                int networkId = wifiManager.getConnectionInfo().getNetworkId();
                wifiManager.removeNetwork(networkId);
                wifiManager.saveConfiguration();

                WifiConfiguration wifiConfig = new WifiConfiguration();
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                wifiConfig.status = WifiConfiguration.Status.ENABLED;
                // WifiConfiguration expects a text SSID and passphrase wrapped in double quotes,
                // so SPIDER is stored as "\"SPIDER\"".
                wifiConfig.SSID = String.format("\"%s\"", ssid);
                wifiConfig.preSharedKey = String.format("\"%s\"", "WIFI_PASSWORD_PLACEHOLDER");

                wifiManager.setWifiEnabled(true);

                int networkIdOld = wifiManager.getConnectionInfo().getNetworkId();
                String oldSsid = wifiManager.getConnectionInfo().getSSID();

                wifiManager.saveConfiguration();

                int newNetworkId = wifiManager.addNetwork(wifiConfig);
                wifiManager.disconnect();
                wifiManager.enableNetwork(newNetworkId, true);
                wifiManager.reconnect();
                return true;
            } else return false;
        } else {
            Logger.logValue("IsConnectToWiFi===>", "false");
            // Wi-Fi was off, so it is switched on and a scan is started. True is returned so that
            // the retry loop checks again, by which time scan results may exist.
            wifiManager.setWifiEnabled(true);
            wifiManager.startScan();
            return true;
        }
    }

    /**
     * Accepts a reply only when all of these hold: a start-of-text byte is followed later by an
     * end-of-text byte within the received length, there are at least four '#' fields, and the
     * third field is UDPREDIRECT in any case. The text is taken from the second byte up to the one
     * before last, which assumes the packet starts with the start byte and ends with the end byte.
     */
    private boolean isValidResponse(DatagramPacket packet, byte[] buffer) {
        // Find start command and end command
        int startCommand = 0;
        //	find start-of-text
        while (startCommand < packet.getLength()) {
            if (buffer[startCommand] == 2) break;
            startCommand++;
        }
        if (startCommand >= packet.getLength()) {
            return false;
        }
        int endCommand = startCommand;
        //	find end-of-text
        while (endCommand < packet.getLength()) {
            if (buffer[endCommand] == 3) break;
            endCommand++;
        }
        if (endCommand >= packet.getLength()) {
            return false;
        }
        //	Is something wrong?
        String reply = new String(buffer, 1, packet.getLength() - 2);
        String[] parts = reply.split("#");
        if (parts.length < 4) {
            return false;
        }
        //	Is something wrong?
        if (!"UDPREDIRECT".equalsIgnoreCase(parts[2])) {
            return false;
        }
        String[] ipports = parts[3].split(",");
        if (ipports.length < 1) {
            return false;
        }
        SpiderResult spiderResult = new SpiderResult();
        spiderResult.host = packet.getAddress().getHostAddress();
        for (String ipport : ipports) {
            parts = ipport.split("\\|");
            if (parts.length == 2) {
                spiderResult.addresses.add(parts[0]);
                try {
                    spiderResult.ports.add(Integer.parseInt(parts[1]));
                } catch (Exception e) {
                    spiderResult.ports.add(0);
                }
            }
        }

        // The activity gets the sender's address taken from the packet, not an address from the
        // reply text.
        startSpiderActivity(packet.getAddress().getHostAddress());
        return true;
    }

    /**
     * Opens SpiderCMSActivity with the host under the extra "key". The transition animation is
     * turned off by the intent flag and, for MainActivity, also by overridePendingTransition(0,
     * 0).
     */
    private void startSpiderActivity(String host) {
        Intent intent = new Intent(context, SpiderCMSActivity.class);
        intent.putExtra("key", host);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
        if (context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            mainActivity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Each call made while not yet connected schedules one check 5 seconds later on the handler.
     * That check either marks the connection and starts the broadcast, or asks for the network
     * again and calls back in. After ConnectTask resets the count to 0, calls 1 to 7 schedule
     * checks and call 8 reports failure, so a round lasts about 35 seconds. The returned flag is
     * read before the scheduled check runs, so the outcome reaches the caller through the
     * callback.
     */
    private boolean retryConnect(boolean demo, SubmitCallback callback) {
        Logger.log("S3");
        retryCount = retryCount + 1;


        if (connected) {
            Logger.logValue("S9", String.valueOf(connected));
        } else {
            if (retryCount < 8) {
                Logger.log("S6");

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isConnectedToSpider(null)) {
                            Logger.log("S1");
                            connected = true;

                            // Because connected is now true, this call only raises the count and
                            // logs; it schedules nothing further.
                            retryConnect(demo, callback);

                            Logger.log("S2");
                            Logger.log("S4");
                            // The broadcast starts with showResponse false, so only the
                            // "connected" below reaches the callback, and it is reported without
                            // waiting for a reply.
                            new BroadcastTask(callback, false).execute();
                            if (callback != null) {
                                callback.onSubmit("connected");
                            }
                        } else {
                            // Asks for the Spider network again after each failed check, which
                            // also covers the case where Wi-Fi first had to be switched on.
                            connectToSsid(demo ? "SPIDERDEMO" : "SPIDER");
                            retryConnect(demo, callback);
                            Logger.log("S5");
                        }
                    }
                }, 5000);
                Logger.log("S8");

            } else {
                Logger.log("S7");
                Logger.log("Still not connected to Spider WiFi");
                if (callback != null) {
                    callback.onSubmit(demo ? "unable_to_connect_spider_demo" : "unable_to_connect_spider");
                }
            }

        }
        return connected;
    }

    private void hideDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.hide();
    }

    /**
     * Returns the SSID with its surrounding quotes removed, or null when there is no active
     * network or the SSID is empty. While connected it also stores the DHCP gateway in gateway.
     */
    private String getCurrentSsid(SubmitCallback callback) {
        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        String ssid = null;

        if (networkInfo == null) {
            return null;
        }

        if (networkInfo.isConnected()) {
            if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())) {
                ssid = wifiInfo.getSSID().replaceAll("\"", "");
            }
            DhcpInfo dhcpInfo = wifiMgr.getDhcpInfo();
            Logger.logValue("DhcpInfo: ", dhcpInfo.toString());
            Logger.logValue("IP Address: ", String.valueOf(dhcpInfo.ipAddress));
            Logger.logValue("IP Address: ", intToIp(dhcpInfo.ipAddress));
            gateway = intToIp(dhcpInfo.gateway);
            Logger.logValue("Gateway: ", gateway);
        }

        return ssid;
    }

    /**
     * An exception thrown while showing the dialog is caught and printed, so it does not stop the
     * connect that follows.
     */
    private void showDialog() {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables and disconnects whatever network the device is on at call time, using its current
     * network id.
     */
    public void disconnect() {
        if (!skipDisconnect)
            try {
                Logger.log("Disconnecting Spider");
                if (wifiManager != null) {
                    int networkId = wifiManager.getConnectionInfo().getNetworkId();
                    wifiManager.disableNetwork(networkId);
                    wifiManager.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        else {
            skipDisconnect = false;
        }
    }

    /**
     * Only broadcasts when already on a SPIDER network, then hides the dialog and reports
     * "connected". Otherwise the dialog is hidden and the callback is not called.
     */
    public void connect(SubmitCallback callback) {
        showDialog();

        if (isConnectedToSpider(callback)) {
            Logger.log("Connected to Spider Network");
            new BroadcastTask(callback, false).execute();
            hideDialog();
            if (callback != null) {
                callback.onSubmit("connected");
            }
        } else {
            hideDialog();
        }
    }

    /**
     * Starts a connection round on a background task. Results arrive through callback as
     * "connected", "unable_to_connect_spider" or "unable_to_connect_spider_demo".
     */
    public void connectAsync(boolean demo, SubmitCallback callback) {
        new ConnectTask(demo, callback).execute();
    }

    /**
     * Reads the results of the last scan rather than starting a new one, so the answer depends on
     * how recent that scan is. Either Spider name counts, and the match is exact.
     */
    public boolean isSpiderNetworkVisible() {
        WifiManager manager = (WifiManager) context
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scanResults = manager.getScanResults();
        boolean isSpiderNetworkVisible = false;
        for (ScanResult scanResult : scanResults) {
            Logger.log("==> " + scanResult.SSID);
            if (scanResult.SSID.equals("SPIDER") || scanResult.SSID.equals("SPIDERDEMO")) {
                isSpiderNetworkVisible = true;
                break;
            }
        }
        return isSpiderNetworkVisible;
    }

    /**
     * The SSID must exactly equal SPIDER or SPIDERDEMO, and either name counts whichever mode was
     * requested.
     */
    public boolean isConnectedToSpider(SubmitCallback callback) {
        String currentSsid = getCurrentSsid(callback);
        Logger.logValue("Current SSID: ", String.valueOf(currentSsid));
        if (currentSsid != null && (currentSsid.equals("SPIDER") || (currentSsid.equals("SPIDERDEMO")))) {
            Logger.log("Connected to Spider Network");
            return true;
        }
        return false;
    }

    /**
     * This broadcast passes showResponse true, unlike the ones started after connecting, so its
     * replies and timeouts are reported to callback.
     */
    public void broadcastAsync(SubmitCallback callback) {
        new BroadcastTask(callback, true).execute();
    }

    /**
     * Runs connectToSsid off the UI thread. In onPostExecute, on the UI thread, it starts polling
     * on success or reports failure straight away.
     */
    private final class ConnectTask extends AsyncTask<Void, Void, Boolean> {

        boolean demo = false;
        SubmitCallback callback = null;

        ConnectTask(boolean demo, SubmitCallback callback) {
            this.demo = demo;
            this.callback = callback;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            return connectToSsid(demo ? "SPIDERDEMO" : "SPIDER");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            Logger.logValue("IsSuccess: ", String.valueOf(isSuccess));
            if (isSuccess) {
                // Resetting both fields starts a fresh round of eight tries even if an earlier
                // round left connected set.
                connected = false;
                retryCount = 0;
                if (retryConnect(demo, callback)) {
                    Logger.log("Tobin Spider Connected");
                }
            } else {
                if (callback != null) {
                    callback.onSubmit(demo ? "unable_to_connect_spider_demo" : "unable_to_connect_spider");
                }
            }
        }
    }

    /**
     * Runs sendUdpBroadcast off the UI thread because it blocks on receive for up to five seconds
     * per reply; all reporting happens inside that method.
     */
    private final class BroadcastTask extends AsyncTask<Void, Void, Void> {

        SubmitCallback callback;
        boolean notify = false;

        BroadcastTask(SubmitCallback callback, boolean showResponse) {
            Logger.log("In SendUDPBroadcastAsync");
            this.callback = callback;
            notify = showResponse;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            sendUdpBroadcast(callback, notify);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {

        }
    }
}
