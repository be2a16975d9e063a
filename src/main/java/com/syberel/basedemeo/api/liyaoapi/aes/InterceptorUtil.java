/*
 * Builds OkHttp interceptors: a logger that writes to Logcat at BASIC level, and two that add the
 * user's id and token plus app details to each request. tokenInterceptor gathers these, device
 * info and the URL's query parameters into JSON, encrypts it with FH_CipherUtilWithPHP's default
 * key and sends it as the POST form field APIDATA. tokenInterceptor_NoAes instead appends the form
 * fields and the common values to the query string, marked with noAes=1. Both read the current
 * user from AppDisposition on every request.
 */
package com.syberel.basedemeo.api.liyaoapi.aes;

import android.os.Build;
import android.util.Log;

import cn.torretia.newmymvpkotlin.tool.AppDisposition;

import java.util.Locale;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public class InterceptorUtil {
    public static String TAG = "TMgInterceptorUtil";

    public static HttpLoggingInterceptor LogInterceptor() {
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Log.d(TAG, "LogInterceptor() called :" + message));
        // BASIC logs only the request and response lines, not headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    /**
     * The new request keeps only the original URL, query string included; the original method,
     * headers and body are replaced by a POST with a single form field.
     */
    public static Interceptor tokenInterceptor() {
        return chain -> {
            String userid = AppDisposition.INSTANCE.getUserData().getUserid();
            String token = AppDisposition.INSTANCE.getUserData().getToken();

            Request originalRequest = chain.request();
            //获取老的url
            HttpUrl oldUrl = originalRequest.url();
            //获取调用原始的url参数名
            Set<String> paramsSet = oldUrl.queryParameterNames();
            String apiData = "";
            JSONObject jsonObject = new JSONObject();
            try {
                // The literal text "null" for user id or token is sent as "0".
                jsonObject.put("user_id", userid.equals("null") ? "0" : userid);
                jsonObject.put("token", token.equals("null") ? "0" : token);
                jsonObject.put("package_name", "" + AppDisposition.INSTANCE.getApplicationId());
                jsonObject.put("version", "" + AppDisposition.INSTANCE.getVersionName());
                jsonObject.put("channel", AppDisposition.INSTANCE.getFLAVOR());
                jsonObject.put("brand", Build.BRAND);
                jsonObject.put("model", Build.MODEL);
                jsonObject.put("os_version", Build.VERSION.RELEASE);
                // The device language decides: Chinese gives "zh", any other "en".
                String lang = Locale.getDefault().getLanguage();
                lang = (lang.equals("zh") || lang.equals("CN")) ? "zh" : "en";
                jsonObject.put("lang", "" + lang);
                //获取调用原始的url参数
                for (String paramKey : paramsSet) {
                    String paramValue = oldUrl.queryParameter(paramKey);
                    jsonObject.put(paramKey, paramValue);
                }
                byte[] requestData = jsonObject.toString().getBytes();
                // If building the JSON fails, apiData stays empty and the request is still sent
                // with an empty APIDATA.
                apiData = new FH_CipherUtilWithPHP().encrypt(requestData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FormBody.Builder formBody = new FormBody.Builder();
            formBody.add("APIDATA", apiData);
            Request.Builder builder = new Request.Builder();
            Request request = builder.url(originalRequest.url()).post(formBody.build()).build();
            okhttp3.Response response = chain.proceed(request);
            return response;
        };
    }

    /**
     * Keeps the original method and body and moves the data into the URL, unencrypted, with
     * noAes=1.
     */
    public static Interceptor tokenInterceptor_NoAes() {
        return chain -> {
            String userid = AppDisposition.INSTANCE.getUserData().getUserid();
            String token = AppDisposition.INSTANCE.getUserData().getToken();
            Request originalRequest = chain.request();
            HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
            //添加原请求体
            FormBody body = (FormBody) originalRequest.body();
            for (int i = 0; i < body.size(); i++) {
                urlBuilder.addQueryParameter(body.name(i), body.value(i));
            }
            //添加公共参数,可以添加多个公共参数
            urlBuilder.addQueryParameter("user_id", userid);
            urlBuilder.addQueryParameter("token", token);
            urlBuilder.addQueryParameter("package_name", "" + AppDisposition.INSTANCE.getApplicationId());
            urlBuilder.addQueryParameter("version", "" + AppDisposition.INSTANCE.getVersionName());
            urlBuilder.addQueryParameter("channel", AppDisposition.INSTANCE.getFLAVOR());
            urlBuilder.addQueryParameter("noAes", "1");
            HttpUrl commonParamsUrl = urlBuilder.build();
            // The original body is still attached, so the form fields appear both in the URL and
            // in the body.
            Request request = originalRequest.newBuilder().method(originalRequest.method(), originalRequest.body()).
                    url(commonParamsUrl).build();
            okhttp3.Response response = chain.proceed(request);
            return response;
        };
    }

    private Request addParam(Request request) {
        //拿到request中的url，通过HttpUrl.Builder 重建请求
        HttpUrl.Builder builder = request.url().newBuilder();
        Request.Builder builder1 = request.newBuilder();
        Request request1 = builder1.method(request.method(), request.body()).url(builder.build()).build();
        return request1;
    }

}
