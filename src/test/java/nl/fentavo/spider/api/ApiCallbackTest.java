/*
 * Runs ApiClient requests against a loopback HTTP server that has one scripted endpoint per case,
 * and records what ApiCallback reports. A recording subclass turns each onSuccess or onError into
 * a string, and post pumps the main looper until the first result arrives. The cases cover success
 * by replyStatus or by the success flag, server messages on errors, and empty or unparseable
 * bodies. They also cover a 401 that only closes the progress dialog, and transport failures with
 * and without Wi-Fi.
 */
package nl.fentavo.spider.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import nl.fentavo.spider.AppTest;
import nl.fentavo.spider.R;
import nl.fentavo.spider.dialog.ProgressDialog;
import nl.fentavo.spider.ui.SplashActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * How ApiCallback reads what comes back, from a scripted server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    private HttpServer server;
    private Activity activity;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // This must run before ApiClient first builds Retrofit, so that callbacks land on the main
        // looper that waitFor pumps.
        AppTest.retrofitAsOnAPhone();
        AppTest.setWifiConnected(true);
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Port 0 lets the system pick a free port; baseUrl below reads the chosen one back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        reply("reply", 200, "{\"replyStatus\":\"success\"}");
        reply("flag", 200, "{\"replyStatus\":\"failed\",\"success\":true}");
        reply("refused", 200, "{\"success\":false,\"message\":\"Refused\"}");
        reply("broken", 500, "{\"message\":\"Broken\"}");
        // An empty error body carries no message, so the error falls back to the HTTP reason
        // phrase, "Internal Server Error".
        reply("empty", 500, "");
        reply("garbage", 200, "not json");
        reply("nocontent", 204, "");
        reply("unauthorized", 401, "{\"message\":\"Who?\"}");
        // Closes the exchange without sending any response, so the client sees the connection end
        // with no reply.
        server.createContext("/api/drop", exchange -> exchange.close());
        server.start();
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Cleared so that no later test sends its requests to this stopped server.
        ApiClient.baseUrl = null;
    }

    private void reply(String endpoint, int status, String body) {
        server.createContext("/api/" + endpoint, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, whereas 0 would announce a chunked
            // body.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private ApiCallback recorder(ProgressDialog dialog) throws Exception {
        return new ApiCallback(activity, dialog) {
            @Override
            protected void onError(int statusCode, String message) {
                results.add("error " + statusCode + " " + message);
            }

            @Override
            protected void onSuccess(int statusCode, JSONObject response) {
                results.add("success " + statusCode);
            }
        };
    }

    private String post(String endpoint) throws Exception {
        // Cleared first so that results.get(0) is this request's outcome, not an earlier one.
        results.clear();
        ApiClient.create(activity).setEndpoint(endpoint).execute(recorder(null));
        AppTest.waitFor(() -> !results.isEmpty(), 5000);
        return results.get(0);
    }

    @Test
    public void responsesSucceedByReplyStatusOrSuccessElseReportTheMessage() throws Exception {
        assertEquals("success 200", post("reply"));
        assertEquals("success 200", post("flag"));
        assertEquals("error 200 Refused", post("refused"));
        assertEquals("error 500 Broken", post("broken"));
        assertEquals("error 500 Internal Server Error", post("empty"));
        assertEquals("error 200 " + AppTest.text(R.string.something_went_wrong), post("garbage"));
        assertEquals("error 204 " + AppTest.text(R.string.something_went_wrong), post("nocontent"));
    }

    @Test
    public void unauthorizedOnlyClosesTheProgressDialog() throws Exception {
        ProgressDialog dialog = new ProgressDialog(activity, null);
        ApiClient.create(activity).setEndpoint("unauthorized").execute(recorder(dialog));
        // execute has shown the dialog before any reply arrives.
        assertTrue(dialog.isShowing());
        AppTest.waitFor(() -> !dialog.isShowing(), 5000);
        // A 401 reaches neither onError nor onSuccess; the only effect is the closed dialog.
        assertTrue(results.isEmpty());
    }

    @Test
    public void transportFailuresSayWhatWentWrong() throws Exception {
        assertEquals("error 0 " + AppTest.text(R.string.io_exception), post("drop"));

        int closedPort;
        // Binds a free port and closes it at once, which leaves a port with no listener, so the
        // connection attempt fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        ApiClient.baseUrl = "http://127.0.0.1:" + closedPort + "/api/";
        assertEquals("error 0 " + AppTest.text(R.string.failed_to_connect_with_server), post("reply"));

        results.clear();
        ApiCallback callback = recorder(null);
        // Wi-Fi goes down only after the recorder is built, and the expected error is then the
        // no-connection message.
        AppTest.setWifiConnected(false);
        ApiClient.create(activity).setEndpoint("reply").execute(callback);
        AppTest.waitFor(() -> !results.isEmpty(), 5000);
        assertEquals("error 0 " + AppTest.text(R.string.no_internet_connection), results.get(0));
        // Exactly one result must arrive: the missing network is reported once and not followed by
        // a second error.
        assertFalse(results.size() > 1);
    }
}
