/*
 * Base for file uploads that swaps ReqBaseApi's POST rewriting for a pass-through interceptor, so
 * multipart bodies reach the server untouched. Callers hand in a map of named parts with
 * setUploadParams. getParams then runs the setParams hook, drops null parts and returns the map
 * for the request to use.
 */
package com.quanenia.studentloanfamilyinfo.base;

import com.quanenia.common.fragment.BaseFragmentF;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

import lombok.Data;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

@Data
public abstract class UploadBaseApi extends ReqBaseApi
{
    @Override
    public Interceptor bodyInterceptor()
    {
        Interceptor bodyInterceptor = new Interceptor()
        {
            @Override
            public Response intercept(Chain chain) throws IOException
            {
                // If proceed throws IOException, the trace is printed and the exception is passed
                // on, so the caller's onError gets the real cause.
                Response response = null;
                try
                {
                    // The request is forwarded unchanged, with no extra form field and no
                    // content-type rewrite.
                    response = chain.proceed(chain.request());
                } catch (IOException e)
                {
                    e.printStackTrace();
                    throw e;
                }
                return response;
            }
        };
        return bodyInterceptor;
    }

    public UploadBaseApi(HttpBaseListener listener, BaseFragmentF fragment)
    {
        super(listener, fragment);
    }

    @Override
    protected void setParams()
    {

    }

    @Override
    public HashMap<String, RequestBody> getParams()
    {
        if (mParams == null)
        {
            mParams = new HashMap<>();
        }
        setParams();
        // Entries with a null body are removed in place; for example {"img": body, "x": null} is
        // returned as {"img": body}.
        mParams.values().removeAll(Collections.singleton(null));
        return mParams;
    }


    public void setUploadParams(HashMap<String, RequestBody> params)
    {
        // A null argument becomes an empty map. Otherwise the caller's map itself is stored, so
        // getParams later removes null entries from that same map.
        this.mParams = params == null ? new HashMap<String, RequestBody>() : params;
    }

    public RequestBody toRequestBody(File value)
    {
        // Every file is labelled image/jpeg whatever its actual content.
        return RequestBody.create(MediaType.parse("image/jpeg"), value);
    }

    private HashMap<String, RequestBody> mParams = null;

}
