package nl.fentavo.spider.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the mailer API that the Contact form posts to, not the real service: an HTTP
 * server on loopback that takes POST /mailer/public/send-email with the app's JSON body.
 *
 * With fullname, companyname, telephone, email and message all present it keeps the mail (in
 * memory, on the console and, when given, in an outbox file) and answers 200
 * {"success":true,...}; with one missing it answers 400 {"success":false,"message":...}.
 * Any other path answers 404.
 *
 * Start: java stubs/Mailer.java [port, default 8025] [outbox file]
 * and point the app at it: ApiClient.baseUrl = "http://127.0.0.1:8025/mailer/public/"
 */
public class Mailer {

    public static final String PATH = "/mailer/public/send-email";
    private static final String[] FIELDS = {"fullname", "companyname", "telephone", "email", "message"};
    private static final Pattern PAIR = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    /** The mails kept, each as the fields of its body. */
    public final List<Map<String, String>> outbox = Collections.synchronizedList(new ArrayList<>());

    private final HttpServer server;
    private final Path outboxFile;

    public Mailer(int port, Path outboxFile) throws IOException {
        this.outboxFile = outboxFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())) {
                answer(exchange, 404, "{\"success\":false,\"message\":\"Not found\"}");
                return;
            }
            Map<String, String> mail = fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            for (String field : FIELDS) {
                if (mail.get(field) == null || mail.get(field).trim().isEmpty()) {
                    answer(exchange, 400, "{\"success\":false,\"message\":\"Missing field: " + field + "\"}");
                    return;
                }
            }
            outbox.add(mail);
            System.out.println("Mail kept: " + mail);
            if (outboxFile != null) {
                Files.writeString(outboxFile, mail + System.lineSeparator(), StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
            answer(exchange, 200, "{\"success\":true,\"message\":\"Mail sent\"}");
        }
    }

    /** The string fields of a flat JSON object, as the app's converter writes it. */
    private static Map<String, String> fields(String json) {
        Map<String, String> fields = new LinkedHashMap<>();
        Matcher matcher = PAIR.matcher(json);
        while (matcher.find()) {
            fields.put(matcher.group(1), unescape(matcher.group(2)));
        }
        return fields;
    }

    private static String unescape(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '\\' || i + 1 == text.length()) {
                out.append(c);
                continue;
            }
            char next = text.charAt(++i);
            switch (next) {
                case 'n': out.append('\n'); break;
                case 't': out.append('\t'); break;
                case 'r': out.append('\r'); break;
                case 'u': out.append((char) Integer.parseInt(text.substring(i + 1, i + 5), 16)); i += 4; break;
                default: out.append(next);
            }
        }
        return out.toString();
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8025;
        Mailer mailer = new Mailer(port, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("Mailer stand-in listening on http://127.0.0.1:" + mailer.port() + PATH);
    }
}
