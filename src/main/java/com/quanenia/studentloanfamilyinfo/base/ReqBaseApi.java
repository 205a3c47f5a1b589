/*
 * Base for the app's HTTP requests on top of BaseApi, which adds common headers, rewrites form
 * POST bodies and unwraps the server's result envelope. On each request headerInterceptor reads
 * the current user token and app version and sets them as headers. bodyInterceptor then appends an
 * extra form field to any non-multipart POST body. When a reply arrives, apply either returns the
 * envelope for REQ_SUCCESS or ends in an HttpTimeException. Before throwing, it may post a
 * login-failure event or pass the serialized data to the listener's cache callback. Subclasses
 * supply the Retrofit observable and parameters.
 */
package com.quanenia.studentloanfamilyinfo.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.common.retrofit_rx.Api.BaseApi;
import com.quanenia.common.retrofit_rx.Api.BaseResultEntity;
import com.quanenia.common.retrofit_rx.http.adapter.TimestampTypeAdapter;
import com.quanenia.common.retrofit_rx.http.exception.HttpTimeException;
import com.quanenia.common.tools.StringUtils;
import com.quanenia.studentloanfamilyinfo.ApplicationController;
import com.quanenia.studentloanfamilyinfo.R;
import com.quanenia.studentloanfamilyinfo.constant.Constant;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.utils.common.Events;
import com.quanenia.studentloanfamilyinfo.utils.common.PackageUtil;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;

import java.io.IOException;
import java.sql.Timestamp;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public abstract class ReqBaseApi extends BaseApi
{
    public ReqBaseApi(HttpBaseListener listener, BaseFragmentF fragment)
    {
        super(listener, fragment);
        // The listener and fragment are also kept in this class's own private fields because apply
        // reads them here.
        this.listener = listener;
        mBaseFragmentF = fragment;
    }


    @Override
    public okhttp3.Interceptor headerInterceptor()
    {
        return new okhttp3.Interceptor()
        {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException
            {
                Request originalRequest = chain.request();
                // Version and token are read again on every request rather than once, so a login
                // or logout takes effect on the next call.
                mVersionName = PackageUtil.getVersionName(ApplicationController.getContext());

                // With no cached user the token is empty. A cached user with a null token is
                // turned into an empty string at the header step below.
                mUserToken = CacheManager.getInstance().getUserCache() == null ? "" : CacheManager.getInstance().getUserCache().getToken();

                // header() replaces any header of the same name already on the request, so these
                // three values always win.
                Request newRequest = originalRequest
                        .newBuilder()
                        .header("os", Constant.OS)
                        .header("token", mUserToken == null ? "" : mUserToken)
                        .header("version", mVersionName == null ? "" : mVersionName)
                        .build();
                return chain.proceed(newRequest);
            }
        };
    }

    private static final String TAG = ReqBaseApi.class.getSimpleName();

    /**
     * Shared by every request made through this instance and overwritten inside the interceptor
     * each time.
     */
    private String mUserToken;

    private String mVersionName;

    @Override
    public Interceptor bodyInterceptor()
    {
        // GET and other methods pass through unchanged; only POST bodies are rewritten, except a
        // multipart body (a file upload), which is sent as it is.
        return new Interceptor()
        {
            @Override
            public Response intercept(Chain chain) throws IOException
            {
                Request request = chain.request();
                Log.d(TAG, "request=" + request);
                Request.Builder requestBuilder = request.newBuilder();
                Response response;

                if (request.method().equals("GET"))
                {
                    Log.d(TAG, "GET request=" + request);
                    response = chain.proceed(request);
                }
                else if (request.method().equals("POST") && !(request.body() instanceof MultipartBody))
                {
                    // The extra field is built as a FormBody so it is urlencoded the same way the
                    // original form data is.
                    RequestBody formBody = new FormBody.Builder()
                            .add("X-Token", "xxx")
                            .build();
                    // A POST with no body gives an empty string here, so only the added field is
                    // sent.
                    String postBodyString = bodyToString(request.body());
                    Log.d(TAG, "postBodyString length=" + postBodyString.length());

                    // Example: an original body "a=1" becomes "a=1&X-Token=xxx", and an empty body
                    // becomes just "X-Token=xxx", with no leading "&".
                    postBodyString += ((postBodyString.length() > 0) ? "&" : "") + bodyToString(formBody);

                    // The body is re-sent as a UTF-8 urlencoded form with the suffix added.
                    request = requestBuilder
                            .post(RequestBody.create(
                                    MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), postBodyString)).build();
                    Log.d(TAG, "POST request=" + request);
                    response = chain.proceed(request);
                }
                else
                {
                    response = chain.proceed(request);
                }
                return response;
            }
        };
    }

    /**
     * post请求body转string
     */
    protected static String bodyToString(final RequestBody body)
    {
        try
        {
            // Writes the body into an Okio buffer and reads it back as UTF-8 text; a null body
            // returns an empty string without writing.
            final Buffer buffer = new Buffer();
            if (body != null)
            {
                body.writeTo(buffer);
            }
            else
            {
                return "";
            }
            return buffer.readUtf8();
        }
        catch (final IOException e)
        {
            return "did not work";
        }
    }

    private HttpBaseListener listener;

    private BaseFragmentF mBaseFragmentF;

    @Override
    public final BaseResultEntity apply(BaseResultEntity httpResult)
    {
        Log.d(TAG, "httpResult=" + httpResult);
        // A null envelope or a null error code skips the switch and goes to the server-error
        // branch below.
        if (httpResult != null && httpResult.getErrorCode() != null)
        {
            switch (httpResult.getErrorCode())
            {
            case Constant.REQ_SUCCESS:
                return httpResult;
            case Constant.LOGIN_TIME_OUT:
            // A timed-out session and a login from another device are handled alike. The
            // LoginFailure event is posted on RxBus only while the fragment still has a context,
            // and the method then goes on to throw below.
            case Constant.OTHER_DEVICE_LOGIN:
                if (mBaseFragmentF != null && mBaseFragmentF.getContext() != null)
                {
                    RxBus.get().post(new Events.LoginFailure());
                }
                break;
            default:
                break;
            }
            if (listener != null && isCache() && !TextUtils.isEmpty(getPath()))
            {
                // Timestamps in the data go through TimestampTypeAdapter, and other dates are
                // written as "yyyy-MM-dd HH:mm:ss" before being passed to onCacheNext.
                final Gson gson = new GsonBuilder()
                        .registerTypeAdapter(Timestamp.class, new TimestampTypeAdapter())
                        .setDateFormat("yyyy-MM-dd HH:mm:ss").create();

                String cacheData = gson.toJson(httpResult.getData());

                if (!TextUtils.isEmpty(cacheData))
                {
                    listener.onCacheNext(cacheData);
                }
            }
        }
        else if (listener != null && mBaseFragmentF != null && mBaseFragmentF.getContext() != null)
        {
            // Needs both a listener and an attached fragment to build the localized message;
            // otherwise control falls through to the generic throws below.
            throw new HttpTimeException(mBaseFragmentF.getContext().getString(R.string.common_server_error));
        }

        // Any result not returned above ends here, carrying the server's message when one exists
        // and an empty message otherwise.
        if (httpResult != null && httpResult.getErrorMsg() != null)
        {
            throw new HttpTimeException(StringUtils.getStringWithEmpty(httpResult.getErrorMsg()));
        }
        throw new HttpTimeException("");

    }

    /**
     * Left empty: requests built on this class do nothing when a guide page is requested.
     */
    @Override
    public void openGuidePage(int home_guide_page_flag)
    {
    }

    /**
     * Left empty: the re-login callback does nothing here, and session expiry is signalled through
     * the RxBus event in apply instead.
     */
    @Override
    public void restartLogin(Context context, int errorCode, String msg)
    {
    }

}
