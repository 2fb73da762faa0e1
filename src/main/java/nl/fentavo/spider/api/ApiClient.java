package nl.fentavo.spider.api;

import android.content.Context;

import g.a0;
import g.d0;
import g.e0;
import g.f0;
import g.g0;
import g.x;

import i.s;
import i.x.a.i_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nl.fentavo.spider.utils.LocalPrefs;
import nl.fentavo.spider.utils.Logger;

/**
 * Builds and sends one POST. If setParams is never called, an empty map is sent along with no
 * language code.
 */
public class ApiClient {

    private HashMap<String, String> params = new HashMap<>();
    private String endpoint;
    private e0 body;
    private String baseUrl;

    private Context context;

    public ApiClient(Context context) {
        new HashMap<>();
        this.context = context;
    }

    private i.b<g0> buildRequest() {
        try {
            a0.a okHttpClientBuilder = new a0.a();
            // Sets three 60 second timeouts on the builder.
            okHttpClientBuilder.a(60L, TimeUnit.SECONDS);
            okHttpClientBuilder.b(60L, TimeUnit.SECONDS);
            okHttpClientBuilder.c(60L, TimeUnit.SECONDS);
            okHttpClientBuilder.a(createLogger());

            // Rebuilds each request with its own method and body before passing it on.
            okHttpClientBuilder.a(new x() {
                @Override
                public f0 a(x.a chain) throws IOException {
                    d0 request = chain.j();
                    d0.a requestBuilder = chain.j().g();
                    requestBuilder.a(request.f(), request.a());
                    return chain.a(requestBuilder.a());
                }
            });


            a0 client = okHttpClientBuilder.a();
            s.b mRetrofit = new s.b();
            // Falls back to the fixed base url when none is set; the endpoint is resolved against
            // it.
            mRetrofit.a(baseUrl != null ? baseUrl : "https://api.example/mailer/public/");
            mRetrofit.a(client);
            mRetrofit.a(i_2.a());
            mRetrofit.a(i.y.a.a.a());
            ApiService json = mRetrofit.a().a(ApiService.class);
            // A set body takes precedence over params.
            return body != null ? json.post(endpoint, body) : json.postParams(endpoint, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On a build failure this returns null, and execute then throws a NullPointerException.
        return null;
    }

    public static ApiClient create(Context context) {
        return new ApiClient(context);
    }

    /**
     * Creates the interceptor that logs request and response bodies.
     *
     * @return OkHTTP logging interceptor.
     */
    private static g.l0.a createLogger() {
        g.l0.a logging = new g.l0.a(new g.l0.a.b() {
            @Override
            public void a(String message) {
                Logger.verbose("Log", message);
            }
        });
        // BODY level logs full request and response bodies through Logger.verbose.
        logging.a(g.l0.a.a_2.BODY);

        return logging;
    }

    public ApiClient setEndpoint(String endpoint) {
        this.endpoint = endpoint;
        // Logs only the default base url plus endpoint, even when another base url is in use.
        Logger.debug("URL", "https://api.example/mailer/public/" + this.endpoint);
        return this;
    }

    public ApiClient setParams(HashMap<String, String> params) {
        // Keeps the caller's map and adds languageCode to it, upper-cased, for example "nl"
        // becomes "NL".
        this.params = params;
        this.params.put("languageCode", new LocalPrefs(context)
                .getString("languageCode", "en").toUpperCase());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Logger.debug("params", entry.getKey() + "\t" + entry.getValue());
        }
        return this;
    }

    public void execute(ApiCallback callback) {
        buildRequest()
                .a(callback);
    }

}
