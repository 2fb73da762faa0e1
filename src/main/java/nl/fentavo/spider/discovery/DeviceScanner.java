package nl.fentavo.spider.discovery;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Sweeps the /24 of the Wi-Fi interface's IPv4 address and names each host that answers by its
 * host name. scan blocks until the sweep is over, so callers run it off the UI thread.
 */
public class DeviceScanner {

    /** The interface whose subnet is swept; lo keeps a sweep on this machine. */
    public static String interfaceName = "wlan0";

    /** How long one host has to answer. */
    public static int timeoutMillis = 500;

    private static DeviceScanner instance;

    public interface ScanListener {
        void onDeviceFound(Device device);

        void onScanFinished(ArrayList<Device> devices);
    }

    /**
     * Synchronized, so two threads asking at the same moment still get the same instance.
     */
    public static synchronized DeviceScanner getInstance() {
        if (instance == null) {
            instance = new DeviceScanner();
        }
        return instance;
    }

    public void scan(ScanListener listener) {
        ArrayList<Device> devices = new ArrayList<>();
        byte[] own = ownAddress();
        if (own != null) {
            // Up to 32 hosts are probed at a time, and each probe may wait timeoutMillis for an
            // answer.
            ExecutorService pool = Executors.newFixedThreadPool(32);
            // Covers hosts 1 to 254 only, because 0 and 255 of a /24 are the network and broadcast
            // addresses. This machine's own address is probed too.
            for (int host = 1; host < 255; host++) {
                // Each task gets its own copy; otherwise every task would see the last host
                // written into the shared array.
                byte[] address = own.clone();
                address[3] = (byte) host;
                pool.execute(() -> probe(address, devices, listener));
            }
            pool.shutdown();
            try {
                // The wait is 20 timeouts, so with 500 ms it is 10 s at most. The 254 hosts over
                // 32 threads need about 8 rounds of one timeout, which is 4 s.
                pool.awaitTermination(timeoutMillis * 20L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Probes still running after the wait are interrupted, and their hosts may be missing
            // from the final list.
            pool.shutdownNow();
        }
        // Locked because a late probe may still be adding. The listener gets a copy, not the live
        // list.
        synchronized (devices) {
            listener.onScanFinished(new ArrayList<>(devices));
        }
    }

    private void probe(byte[] address, ArrayList<Device> devices, ScanListener listener) {
        try {
            InetAddress host = InetAddress.getByAddress(address);
            if (host.isReachable(timeoutMillis)) {
                // getHostName does a reverse lookup and falls back to the address text when no
                // name is found.
                Device device = new Device(host.getHostAddress(), host.getHostName());
                // The list and onDeviceFound share one lock, so found callbacks, which run on pool
                // threads, never overlap.
                synchronized (devices) {
                    devices.add(device);
                    listener.onDeviceFound(device);
                }
            }
        } catch (Exception ignored) {
            // An unreachable or unnamed host is no device.
        }
    }

    private byte[] ownAddress() {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
            if (networkInterface != null) {
                for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                    if (interfaceAddress.getAddress() instanceof Inet4Address) {
                        // Takes the interface's first IPv4 address; its last byte is then replaced
                        // for each host.
                        return interfaceAddress.getAddress().getAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Returns null when the interface is missing, has no IPv4 address or cannot be read; scan
        // then reports an empty list.
        return null;
    }
}
