package nl.fentavo.spider.stubs;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a Spider device, not the device itself: it answers the app's UDP discovery on
 * loopback so that finding a Spider can run on this machine.
 *
 * It listens on 127.0.0.1:5003. To a request framed as the app frames it (STX,
 * "1#100#UDPCONNECT#<port>", ETX) it answers the sender with a framed
 * "1#100#UDPREDIRECT#<its address>|<page port>"; anything else gets no answer.
 *
 * Start: java stubs/SpiderDevice.java [page port, default 80]
 */
public class SpiderDevice implements Runnable {

    public static final int PORT = 5003;
    private static final byte STX = 2;
    private static final byte ETX = 3;

    private final DatagramSocket socket;
    private final int pagePort;

    public SpiderDevice(int pagePort) throws IOException {
        this.pagePort = pagePort;
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
    }

    /** Answers requests until the socket is closed. */
    @Override
    public void run() {
        byte[] buffer = new byte[2048];
        while (!socket.isClosed()) {
            DatagramPacket request = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(request);
                byte[] answer = answer(request);
                if (answer != null) {
                    socket.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
                }
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private byte[] answer(DatagramPacket request) {
        byte[] data = request.getData();
        int length = request.getLength();
        if (length < 2 || data[0] != STX || data[length - 1] != ETX) {
            return null;
        }
        String[] parts = new String(data, 1, length - 2, StandardCharsets.US_ASCII).split("#");
        if (parts.length != 4 || !"UDPCONNECT".equals(parts[2])) {
            return null;
        }
        String address = socket.getLocalAddress().getHostAddress();
        String reply = parts[0] + "#" + parts[1] + "#UDPREDIRECT#" + address + "|" + pagePort;
        System.out.println("Request from " + request.getSocketAddress() + ", answered " + reply);
        byte[] text = reply.getBytes(StandardCharsets.US_ASCII);
        byte[] framed = new byte[text.length + 2];
        framed[0] = STX;
        System.arraycopy(text, 0, framed, 1, text.length);
        framed[framed.length - 1] = ETX;
        return framed;
    }

    public void close() {
        socket.close();
    }

    public static void main(String[] args) throws IOException {
        SpiderDevice device = new SpiderDevice(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        System.out.println("Spider device stand-in listening on 127.0.0.1:" + PORT);
        device.run();
    }
}
