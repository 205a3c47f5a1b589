/*
 * Wraps an avatar upload as a request object that the base request class can run. The caller sets
 * a multipart part, and getObservable builds HttpPostService from the given Retrofit and passes
 * that part to uploadAvatar. The listener and fragment are injected under the "upload" name and
 * handed to the base class. The interceptor passes each request on unchanged, and setParams adds
 * nothing, so the part must be set before getObservable runs.
 */
package com.quanenia.studentloanfamilyinfo.upload;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.base.HttpPostService;
import com.quanenia.studentloanfamilyinfo.base.ReqBaseApi;

import io.reactivex.Observable;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Data;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

@Data
public class UploadAvatarApi extends ReqBaseApi {

    private String mFilePath;

    public void setMFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    @Inject
    public UploadAvatarApi(@Named("upload") HttpBaseListener listener,
            @Named("upload") BaseFragmentF fragment) {
        super(listener, fragment);
    }

    /**
     * Stays null until setPart is called.
     */
    private MultipartBody.Part part;

    public MultipartBody.Part getPart() {
        return part;
    }

    @Override
    public Interceptor bodyInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                return chain.proceed(request);
            }
        };
    }

    @Override
    public void setParams() {

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService service = retrofit.create(HttpPostService.class);
        // getPart is read when this runs, so the part set most recently before the call is the one
        // sent.
        return service.uploadAvatar(getPart());
    }

    public void setPart(MultipartBody.Part part) {
        this.part = part;
    }
}
