/*
 * Rewrites each OkHttp request to carry the app's common parameters, logs request and response,
 * and turns an empty data field in JSON responses into null. GET requests get the parameters as
 * query parameters; every other method has its body rebuilt as a URL-encoded form with the
 * parameters first and the original pairs after them. Two upload paths, matched by URL substring,
 * skip the rewrite and are only logged. logMessage buffers the response without consuming it, then
 * parses it with Gson as BaseData2. When data is empty it returns a new response with the same
 * metadata and a re-serialized body.
 */
package android.trafmarket.renteren.com.projectlib.httputils;

import android.content.Context;
import android.text.TextUtils;
import android.trafmarket.renteren.com.projectlib.base.BaseApplication;
import android.trafmarket.renteren.com.projectlib.bean.BaseData2;
import android.trafmarket.renteren.com.projectlib.utils.LogUtil;
import android.trafmarket.renteren.com.projectlib.utils.SecureUtil;
import android.trafmarket.renteren.com.projectlib.utils.UUIDManager;
import android.trafmarket.renteren.com.projectlib.utils.UUidUtils;
import android.trafmarket.renteren.com.projectlib.utils.WalleChannelUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 功能：修改请求，添加固定参数
 * 1、get请求在url中添加全部参数
 * 2、post请求重新封装body参数
 */
@Deprecated
public class CommonAndLoginInterceptor implements Interceptor {

    private final String GET = "GET";
    private final String POST = "POST";
    private String mPkey = "YOUR_PKEY";
    private String mPname = "YOUR_PNAME";

    /**
     * Fixed at construction; a null argument becomes "", so the builders below never receive null
     * for imei or imsi.
     */
    private String mImei;
    private String mImsi;
    private String OS = "20";

    /**
     * Supplied by the caller rather than cast from the context, unlike the helpers in
     * AddPublicParame.
     */
    private BaseApplication baseApplication = null;

    private Context mContext;

    public CommonAndLoginInterceptor(String mImei, String mImsi, Context mContext, BaseApplication baseApplication) {
        this.mImei = mImei == null ? "" : mImei;
        this.mImsi = mImsi == null ? "" : mImsi;
        this.mContext = mContext;
        this.baseApplication = baseApplication;
    }

    /**
     * Fallback charset for bodies whose content type is missing or names no charset.
     */
    private Charset UTF8 = Charset.forName("UTF-8");


    @Override
    public Response intercept(Chain chain) throws IOException {
        // One ptime and vkey per intercepted call, shared by both branches; with pkey K and ptime
        // 123 the hashed input is K_123_K.
        String ptime = String.valueOf(System.currentTimeMillis());
        String vpkey = SecureUtil.md5(mPkey + "_" + ptime + "_" + mPkey);
        Request oldRequest = chain.request();
        Request newRequest;
        Response response = null;
        //图片上传请求不添加参数，只打印
        if (oldRequest.url().toString().contains("wap/update_portait") || oldRequest.url().toString().contains("upload_idcard_pic")) {
            return logMessage(oldRequest, chain.proceed(oldRequest));
        }
        String method = oldRequest.method();
        // The method comparison is exact, so HEAD, PUT, DELETE and any other non-GET method take
        // the form-body branch.
        if (GET.equals(method)) {
            //这里是GET请求添加参数
            HttpUrl.Builder authorizedUrlBuilder = oldRequest.url()
                    .newBuilder()
                    .scheme(oldRequest.url().scheme())
                    .host(oldRequest.url().host())
                    //请求所需要添加的请求很参数
                    .addQueryParameter("pname", mPname)//包名
                    .addQueryParameter("pkey", mPkey)
                    .addQueryParameter("ptime", ptime)//时间戳
                    .addQueryParameter("vkey", vpkey)//md5加密
                    .addQueryParameter("os", OS)
                    .addQueryParameter("imei", mImei)//手机标识
                    .addQueryParameter("osv", baseApplication.getOsv())//系统版本

                    .addQueryParameter("screenwh", baseApplication.getScreenWH())//触屏宽高
                    .addQueryParameter("platform", baseApplication.getPlatform())//平台

                    .addQueryParameter("siminfo", baseApplication.getSimInfo())
                    .addQueryParameter("version", baseApplication.getVersion())//版本号
                    .addQueryParameter("channel", WalleChannelUtils.getChannel(mContext.getApplicationContext()))//渠道
                    .addQueryParameter("imsi", mImsi)
                    .addQueryParameter("client", UUIDManager.getUUID(mContext.getApplicationContext()))
                    .addQueryParameter("auid", baseApplication.getUid())
                    .addQueryParameter("flag", UUidUtils.getUUid())
            ;
            // The original body, normally null for GET, is passed through with only the URL
            // replaced.
            newRequest = oldRequest.newBuilder()
                    .method(oldRequest.method(), oldRequest.body())
                    .url(authorizedUrlBuilder.build())
                    .build();
        } else {
            //这里是POST请求添加参数
            HttpUrl.Builder authorizedUrlBuilder = oldRequest.url()
                    .newBuilder()
                    .scheme(oldRequest.url().scheme())
                    .host(oldRequest.url().host());
            RequestBody requestBody = oldRequest.body();
            // A null body yields null here, which the isEmpty check below treats as having no
            // original pairs.
            String body = bodyToString(requestBody);
            FormBody.Builder builder = new FormBody.Builder();
            builder.add("pname", mPname)//包名
                    .add("pkey", mPkey)
                    .add("ptime", ptime)//时间戳
                    .add("os", OS)
                    .add("vkey", vpkey)//md5加密

                    .add("osv", baseApplication.getOsv())//系统版本
                    .add("screenwh", baseApplication.getScreenWH())//触屏宽高
                    .add("platform", baseApplication.getPlatform())//平台
                    .add("siminfo", baseApplication.getSimInfo())
                    .add("imei", mImei)
                    .add("version", baseApplication.getVersion())
                    .add("channel", WalleChannelUtils.getChannel(mContext.getApplicationContext()))
                    .add("imsi", mImsi)
                    .add("client", UUIDManager.getUUID(mContext.getApplicationContext()))
                    .add("auid", baseApplication.getUid())
                    .add("flag", UUidUtils.getUUid())
            ;

            // 原有body参数追加在固定参数之后（仍是编码形式，先拆分再原样加入）
            if (!TextUtils.isEmpty(body)) {
                // Pairs split on '&' and then on the first '=' only, e.g. "a=1&b&c=x=y" gives
                // (a,"1"), (b,"") and (c,"x=y"); addEncoded keeps existing percent escapes so
                // values are not encoded twice.
                String[] pairs = body.split("&");
                for (int i = 0; i < pairs.length; i++) {
                    String pair = pairs[i];
                    String[] nameAndValue = pair.split("=", 2);
                    if (nameAndValue.length > 1) {
                        builder.addEncoded(nameAndValue[0], nameAndValue[1]);
                    } else {
                        builder.addEncoded(nameAndValue[0], "");
                    }
                }
            }
            // The form is rendered to text and re-created as a plain body with the form's content
            // type, so the body sent is exactly the string logged below.
            RequestBody newBody = builder.build();
            String postBody = bodyToString(newBody);
            RequestBody requestBodyFinal = null;
            if (postBody != null) {
                requestBodyFinal = RequestBody.create(newBody.contentType(),
                        postBody);
            }
            // The original body's content type is not carried over; the request always leaves with
            // a form body.
            newRequest = oldRequest.newBuilder()
                    .method(oldRequest.method(), requestBodyFinal)
                    .url(authorizedUrlBuilder.build())
                    .build();
        }


        //修改网络请求响应数据
        response = logMessage(newRequest, chain.proceed(newRequest));
        return response;

    }

    /**
     * 将请求体读成字符串
     *
     * @param requestBody 请求参数
     */
    private String bodyToString(final RequestBody requestBody) {
        if (requestBody == null) return null;
        String netBase = null;
        Buffer buffer = new Buffer();
        try {
            // A write failure is only printed; whatever reached the buffer is still decoded and
            // returned.
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Charset charset = UTF8;
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            // charset(UTF8) returns UTF8 when the content type has no charset parameter.
            charset = contentType.charset(UTF8);
        }
        netBase = buffer.readString(charset);
        return netBase;
    }

    /**
     * 打印请求与响应信息，并把响应中为空的data替换为null
     *
     * @param request  请求信息
     * @param response 响应数据
     */
    private Response logMessage(Request request, Response response) throws IOException {
        String netBase = null;
        // The request body is written into its own buffer for the log line, so the outgoing body
        // itself is not read here.
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            netBase = buffer.readString(charset);
        }
        LogUtil.v("发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s", request.method(), request.url(),
                request.headers(), netBase);


        // Difference of the send and receive timestamps OkHttp records on the response, in
        // milliseconds.
        long tookMs = response.receivedResponseAtMillis() - response.sentRequestAtMillis();
        ResponseBody responseBody = response.body();
        String rBody = null;
        if (response.body() != null) {
            BufferedSource source = responseBody.source();
            // Loads the whole body into the source's buffer; reading from a clone below leaves
            // that buffer intact, so later consumers still get the full body.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            rBody = buffer.clone().readString(charset);
        }
        LogUtil.v("收到响应 %s%s %ss\n请求url：%s\n请求body：%s\n响应body：%s",
                response.code(),
                response.message(),
                tookMs,
                response.request().url(),
                netBase,
                rBody
        );
        LogUtil.v("获取返回的状态码" + response.code());
        /**
         * 修改data项数据
         */
        try {
            // TextUtils.isEmpty treats both a missing data and "" as empty; on re-serialization
            // Gson omits null fields by default, so the data key disappears along with any fields
            // BaseData2 does not declare.
            Gson gson = new Gson();
            BaseData2 fromJson = gson.fromJson(rBody, BaseData2.class);
            if (TextUtils.isEmpty(fromJson.data)) {
                fromJson.data = null;
                String updatedJson = gson.toJson(fromJson);
                ResponseBody updatedBody = ResponseBody.create(responseBody.contentType(), updatedJson);
                // Status, protocol, message, headers, linked responses and timestamps are copied,
                // so only the body differs from the original.
                Response.Builder responseBuilder = new Response.Builder();
                responseBuilder.request(request);
                responseBuilder.code(response.code());
                responseBuilder.protocol(response.protocol());
                responseBuilder.message(response.message());
                responseBuilder.headers(response.headers());
                responseBuilder.networkResponse(response.networkResponse());
                responseBuilder.cacheResponse(response.cacheResponse());
                responseBuilder.priorResponse(response.priorResponse());
                responseBuilder.sentRequestAtMillis(response.sentRequestAtMillis());
                responseBuilder.receivedResponseAtMillis(response.receivedResponseAtMillis());

                responseBuilder.body(updatedBody);
                response = responseBuilder.build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
