/*
 * Fetches the resource path configuration through HttpPostService.getResources with no request
 * parameters, relying on ReqBaseApi for headers, POST handling and result unwrapping.
 */
package com.quanenia.studentloanfamilyinfo.base;

import com.quanenia.common.fragment.BaseFragmentF;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 获取资源路径配置文件
 */

public class ResourceAPI extends ReqBaseApi
{
    public ResourceAPI(HttpBaseListener listener, BaseFragmentF fragment)
    {
        super(listener, fragment);
    }

    @Override
    public Observable getObservable(Retrofit retrofit)
    {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.getResources();
    }

    /**
     * The resource request takes no parameters.
     */
    @Override
    protected void setParams()
    {

    }
}
