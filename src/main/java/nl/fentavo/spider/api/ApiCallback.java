/*
 * Turns Retrofit replies to a POST into calls on two abstract hooks, onSuccess or onError, which
 * subclasses implement. The constructor shows the optional progress dialog and throws when no
 * network is reported, so callers create the callback before enqueueing and must handle that
 * exception. onResponse reads the body as JSON and counts it as success when it has either a
 * "replyStatus" of "success" or a true "success" flag. Other JSON replies go through handleError,
 * which passes the "message" field to onError except on 401. onFailure turns transport exceptions
 * into localized messages and reports them with status 0.
 */
package nl.fentavo.spider.api;

import android.content.Context;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import nl.fentavo.spider.R;
import nl.fentavo.spider.dialog.ProgressDialog;
import nl.fentavo.spider.utils.KeyboardUtils;
import nl.fentavo.spider.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All server api requests handler through this class
 **/
public abstract class ApiCallback implements Callback<ResponseBody> {

    /**
     * Only the 401 path in handleError dismisses this dialog; no other outcome in this class
     * closes it.
     */
    private ProgressDialog progressDialog;
    /**
     * Used for localized strings and for the network check again in onFailure.
     */
    private Context context;

    /**
     * The dialog is shown before the network check, so when the constructor throws, the dialog is
     * already on screen. The exception's message is the localized no-connection text.
     */
    public ApiCallback(Context context, ProgressDialog progressDialog) throws Exception {
        this.progressDialog = progressDialog;
        this.context = context;

        if (progressDialog != null)
            progressDialog.show();

        if (!KeyboardUtils.isNetworkAvailable(context))
            throw new Exception(context.getString(R.string.no_internet_connection));

    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        JSONObject jsonObject;
        String rawResponse = null;
        try {
            // A 2xx status alone is not enough: the JSON must also carry one of the success
            // markers below.
            if (response.isSuccessful()) {
                // A reply with no body, such as 204, is read as empty and reported as an error.
                rawResponse = response.body() != null ? response.body().string() : "";
                jsonObject = new JSONObject(rawResponse);

                Logger.debug("Response", call.request().url().toString() + "\n"
                        + jsonObject.toString());

                // Example: {"replyStatus":"success"} and {"success":true} both reach onSuccess,
                // while {"replyStatus":"failed"} or a body with neither key goes to handleError,
                // since optBoolean yields false when the key is missing.
                if ((jsonObject.has("replyStatus") && jsonObject.optString("replyStatus").equals("success"))) {
                    onSuccess(response.code(), jsonObject);
                } else if (jsonObject.optBoolean("success")) {
                    onSuccess(response.code(), jsonObject);
                } else {
                    handleError(response.code(), jsonObject);
                }


            } else {

                // For a non-2xx reply the error body is read as text. When it is empty, the HTTP
                // reason phrase of the raw response becomes the message, for example "Not Found"
                // for a 404.
                rawResponse = response.errorBody().string();

                if (rawResponse.isEmpty()) {
                    rawResponse = response.raw().message();

                    Logger.debug("Response", call.request().url().toString() + "\n"
                            + rawResponse);
                    onError(response.code(), rawResponse);
                } else {
                    // A non-empty error body that is not JSON throws JSONException here and ends
                    // in the generic message below.
                    jsonObject = new JSONObject(rawResponse);

                    Logger.debug("Response", call.request().url().toString() + "\n"
                            + jsonObject.toString());
                    handleError(response.code(), jsonObject);
                }

            }
        } catch (JSONException | IOException e) {
            // IOException comes from reading the body with string(), JSONException from parsing
            // it. rawResponse is logged only if it was read before the failure.
            e.printStackTrace();

            if (rawResponse != null)
                Logger.log(rawResponse);

            // The reply's HTTP code is still passed along, paired with the generic localized
            // message.
            onError(response.code(), context.getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

        Logger.debug("Response", t == null ?
                context.getString(R.string.failed_to_connect_with_server) : t.toString());

        t.getStackTrace();
        Logger.debug("Response", call.request().url().toString() + "\n" + t.toString());

        // Starts from the throwable's own message, which can be null, and replaces it when the
        // cause is recognized.
        String errorMsg = t.getMessage();
        // No network at the time of failure takes priority over the exception type.
        if (!KeyboardUtils.isNetworkAvailable(context)) {
            errorMsg = context.getString(R.string.no_internet_connection);
        } else if (t instanceof ConnectException || t instanceof SocketTimeoutException ||
                t instanceof UnknownHostException) {
            errorMsg = context.getString(R.string.failed_to_connect_with_server);
        } else if (t instanceof IOException) {
            // Any other IOException reports the localized I/O text and returns early, so onError
            // runs only once.
            onError(0, context.getString(R.string.io_exception));
            Logger.debug("Response", context.getString(R.string.io_exception));
            t.printStackTrace();
            return;
        }
        // Throwables that are not IOExceptions keep their own getMessage() text.
        onError(0, errorMsg);
    }

    /**
     * A 401 only closes the progress dialog and never calls onError, so subclasses get no callback
     * for it. Other codes pass the "message" field to onError, or "" when it is absent, since
     * optString defaults to empty.
     */
    private void handleError(int code, JSONObject jsonObject) {

        if (code == 401) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } else {
            String message = jsonObject.optString("message");
            onError(code, message);
        }

    }

    /**
     * Failure message will be delivered to child implementation.
     *
     * @param statusCode represents status code of api response
     * @param message    represents message of api response.
     */
    protected abstract void onError(int statusCode, String message);

    /**
     * Response will be delivered to child implementation.
     *
     * @param statusCode represents status code of api response
     * @param response   represents body of api response.
     */
    protected abstract void onSuccess(int statusCode, JSONObject response) throws JSONException;
}
