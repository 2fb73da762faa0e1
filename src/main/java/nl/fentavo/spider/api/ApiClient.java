/*
 * Builds and enqueues one Retrofit POST per ApiClient. Callers set an endpoint, optionally set
 * params, and then call execute with an ApiCallback. On each call, buildRequest creates a new
 * OkHttpClient and Retrofit instance with 60-second timeouts and body-level logging. It uses post
 * when body is non-null and postParams with the params map otherwise. The endpoint is passed as
 * @Url, so Retrofit resolves it against baseUrl or the fixed address.
 */
package nl.fentavo.spider.api;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import nl.fentavo.spider.utils.LocalPrefs;
import nl.fentavo.spider.utils.Logger;

public class ApiClient {

    /**
     * Starts empty so postParams can be sent even without setParams; setParams replaces it with
     * the caller's map.
     */
    private HashMap<String, String> params = new HashMap<>();
    private String endpoint;
    private RequestBody body;
    /** The mailer API's address; unset, the fixed address below is used. */
    public static String baseUrl;

    private Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * Any exception while building is printed, and null is returned instead of a call.
     */
    private Call<ResponseBody> buildRequest() {
        try {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
            okHttpClientBuilder.readTimeout(60L, TimeUnit.SECONDS);
            okHttpClientBuilder.writeTimeout(60L, TimeUnit.SECONDS);
            okHttpClientBuilder.addInterceptor(createLogger());

            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    requestBuilder.method(request.method(), request.body());
                    return chain.proceed(requestBuilder.build());
                }
            });


            OkHttpClient client = okHttpClientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Retrofit rejects a base URL that does not end in "/" by throwing. Here that
            // exception is caught below, and the method returns null.
            retrofitBuilder.baseUrl(baseUrl != null ? baseUrl : "https://api.example/mailer/public/");
            retrofitBuilder.client(client);
            // Scalars is registered first so String bodies are written as plain text; other types,
            // such as the HashMap, fall through to Gson and are sent as JSON.
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            ApiService apiService = retrofitBuilder.build().create(ApiService.class);
            // Example: after setParams with {"email":"a"} and no body,
            // {"email":"a","languageCode":"EN"} is posted as JSON to the endpoint.
            return body != null ? apiService.post(endpoint, body) : apiService.postParams(endpoint, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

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
    private static HttpLoggingInterceptor createLogger() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.verbose("Log", message);
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        return logging;
    }

    public ApiClient setEndpoint(String endpoint) {
        this.endpoint = endpoint;
        Logger.debug("URL", "https://api.example/mailer/public/" + this.endpoint);
        return this;
    }

    public ApiClient setParams(HashMap<String, String> params) {
        // The caller's map is kept by reference and changed in place, so the caller also sees the
        // added languageCode key, and any existing value for that key is overwritten. The stored
        // code is upper-cased, so "nl" becomes "NL". A null map throws NullPointerException here.
        this.params = params;
        this.params.put("languageCode", new LocalPrefs(context)
                .getString("languageCode", "en").toUpperCase());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            Logger.debug("params", entry.getKey() + "\t" + entry.getValue());
        }
        return this;
    }

    public void execute(ApiCallback callback) {
        // enqueue sends the request asynchronously; the reply arrives later through the
        // ApiCallback's onResponse or onFailure.
        buildRequest()
                .enqueue(callback);
    }

}
