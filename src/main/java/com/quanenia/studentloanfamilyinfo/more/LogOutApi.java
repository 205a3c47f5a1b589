/*
 * Builds the logout request: it holds a session token, puts it into a one-entry parameter map, and
 * passes that map to the userLogOut call of a Retrofit-created HttpPostService. The token must be
 * set and setParams called before the request runs, because getObservable reads the stored map
 * through getParams().
 */
package com.quanenia.studentloanfamilyinfo.more;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.base.HttpPostService;
import com.quanenia.studentloanfamilyinfo.base.ReqBaseApi;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import lombok.Data;
import retrofit2.Retrofit;

@Data
class LogOutApi extends ReqBaseApi {
    private String token;

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpPostService = retrofit.create(HttpPostService.class);
        return httpPostService.userLogOut(getParams());
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        setParams(params);
    }

    @Inject
    LogOutApi(HttpBaseListener httpBaseListener, BaseFragmentF fragment) {
        super(httpBaseListener, fragment);
    }
}
