/*
 * Checks the reply check that every call runs (ResourceAPI.apply) and the two request interceptors
 * from ReqBaseApi. reply turns a code and message into a BaseResult by parsing JSON with Gson, and
 * failure runs apply on it and returns the message of the HttpTimeException it expects. sent
 * chains the header and body interceptors in front of a last interceptor that records the request
 * and answers 200 itself, so no request leaves the test. The token header follows the user put in
 * CacheManager, which the second test sets partway through.
 */
package com.quanenia.studentloanfamilyinfo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quanenia.common.retrofit_rx.Api.BaseResultEntity;
import com.quanenia.common.retrofit_rx.http.exception.HttpTimeException;
import com.quanenia.studentloanfamilyinfo.AppTestBase;
import com.quanenia.studentloanfamilyinfo.activity.MainActivity;
import com.quanenia.studentloanfamilyinfo.mainfragment.MainFragment;
import com.quanenia.studentloanfamilyinfo.model.User;
import com.quanenia.studentloanfamilyinfo.utils.cache.CacheManager;
import com.quanenia.studentloanfamilyinfo.utils.common.Events;
import com.quanenia.studentloanfamilyinfo.utils.rxbus.RxBus;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;

import org.junit.Test;

/** How every call's reply is checked, and what the interceptors add to each request. */
public class ReqBaseApiTest extends AppTestBase {

    /**
     * Example: reply(1, "x") parses {"errorCode":1,"errorMsg":"x"}, and Gson writes a null message
     * as null, so reply(1, null) yields a null errorMsg.
     */
    private static BaseResultEntity reply(Integer code, String msg) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson("{\"errorCode\":" + code + ",\"errorMsg\":" + gson.toJson(msg) + "}", BaseResult.class);
    }

    /**
     * Returns the failure's message; if apply returns normally the test fails, and the return
     * after fail only satisfies the compiler.
     */
    private static String failure(ResourceAPI api, BaseResultEntity reply) {
        try {
            api.apply(reply);
        } catch (HttpTimeException e) {
            return e.getMessage();
        }
        fail("no exception for code " + reply.getErrorCode());
        return null;
    }

    @Test
    public void repliesPassOnSuccessAndFailWithTheServersMessage() {
        MainActivity main = startMain();
        // The listener is empty and MainFragment serves as the call's owner.
        ResourceAPI api = new ResourceAPI(new HttpBaseListener<>(), main.findFragment(MainFragment.class));
        final List<Object> events = new ArrayList<>();
        // Collects every RxBus event, so the test can tell which codes post something.
        Disposable d = RxBus.get().toObservable().subscribe(events::add);

        BaseResultEntity ok = reply(0, "成功");
        // On code 0 apply hands back the very same object.
        assertSame(ok, api.apply(ok));
        assertEquals("手机号已注册", failure(api, reply(1, "手机号已注册")));
        // A null server message surfaces as an empty string.
        assertEquals("", failure(api, reply(1, null)));
        // Ordinary failures such as code 1 post nothing on the bus.
        assertTrue(events.isEmpty());

        // Codes 1001 (unknown token) and 1010 (replaced by a newer login) post a login failure
        assertEquals("登录已失效", failure(api, reply(1001, "登录已失效")));
        assertEquals("账号已在其他设备登录", failure(api, reply(1010, "账号已在其他设备登录")));
        // Each of the two login-failure codes posts one event.
        assertEquals(2, events.size());
        assertTrue(events.get(0) instanceof Events.LoginFailure);
        // Disposing stops this list from collecting events posted after the test.
        d.dispose();
    }

    /** Runs a request through the app's interceptors and returns what would reach the server. */
    private static Request sent(ReqBaseApi api, Request request) throws Exception {
        // A one-slot array lets the lambda below record the request, because a lambda may only
        // capture effectively final locals.
        final Request[] seen = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(api.headerInterceptor())
                .addInterceptor(api.bodyInterceptor())
                .addInterceptor(chain -> {
                    seen[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                }).build();
        // Closing releases the made-up response body.
        client.newCall(request).execute().close();
        return seen[0];
    }

    private static String body(Request request) throws Exception {
        Buffer buffer = new Buffer();
        // writeTo serialises the body exactly as it would be written to the connection.
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void requestsCarryOsTokenAndVersionAndPostBodiesGetTheExtraField() throws Exception {
        // No owner is passed; the interceptors do not use one.
        ResourceAPI api = new ResourceAPI(new HttpBaseListener<>(), null);
        Request get = sent(api, new Request.Builder().url("http://127.0.0.1/appServer/url").build());
        assertEquals("android", get.header("os"));
        // Before any user is cached in this test, the token header is empty rather than absent.
        assertEquals("", get.header("token"));
        assertEquals("1.0.0", get.header("version"));
        // A GET stays without a body; only POST bodies get the extra field.
        assertEquals(null, get.body());

        User user = new User();
        user.setToken("t-1");
        CacheManager.getInstance().setUserCache(user);
        Request post = sent(api, new Request.Builder().url("http://127.0.0.1/appServer/cust/login")
                .post(new FormBody.Builder().add("telNo", "13800000000").build()).build());
        assertEquals("t-1", post.header("token"));
        // The extra field goes after the form's own fields, and the content type becomes
        // form-urlencoded UTF-8.
        assertEquals("telNo=13800000000&X-Token=xxx", body(post));
        assertEquals("application/x-www-form-urlencoded;charset=UTF-8", post.body().contentType().toString());

        Request empty = sent(api, new Request.Builder().url("http://127.0.0.1/appServer/cust/logout")
                .post(RequestBody.create(null, new byte[0])).build());
        // An empty POST body is turned into a form holding only the extra field.
        assertEquals("X-Token=xxx", body(empty));

        // A file upload (multipart) reaches the server as it was built
        MultipartBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P'}))
                .build();
        Request multipart = sent(api, new Request.Builder().url("http://127.0.0.1/appServer/cust/headImg").post(upload).build());
        // A multipart body passes through as the same object, with no field added.
        assertSame(upload, multipart.body());
    }

    /** An upload whose connection fails hands on the failure itself, not a missing response. */
    @Test
    public void aFailedUploadKeepsItsCause() throws Exception {
        // The anonymous subclass only gives access to bodyInterceptor; getObservable is never
        // called.
        UploadBaseApi upload = new UploadBaseApi(new HttpBaseListener<>(), null) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                return null;
            }
        };
        // The next interceptor throws as a timed-out connection would, so the body interceptor
        // sees a failure instead of a response.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(upload.bodyInterceptor())
                .addInterceptor(chain -> {
                    throw new SocketTimeoutException("timeout");
                }).build();
        try {
            client.newCall(new Request.Builder().url("http://127.0.0.1/appServer/cust/headImg").build()).execute();
            fail("no failure");
        } catch (SocketTimeoutException e) {
            // The original SocketTimeoutException with its message comes out of execute.
            assertEquals("timeout", e.getMessage());
        }
    }
}
