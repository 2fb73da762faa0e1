/*
 * Declares two POST calls whose full path is given per call through @Url: one sends a prepared
 * RequestBody, the other a string map written by the registered converters.
 */
package nl.fentavo.spider.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.HashMap;

/**
 * Interface of all server api calls
 */

public interface ApiService {

  @POST
  Call<ResponseBody> post(@Url String url, @Body RequestBody body);

  @POST
  Call<ResponseBody> postParams(@Url String url, @Body HashMap<String, String> body);
}
