/*
 * Describes the reset-login-password request. It holds the old and new passwords and copies them
 * into a parameter map under the keys oldPassword and newPassword. The map is sent through
 * Retrofit's HttpPostService. Lombok's @Data supplies the setters the presenter calls before
 * setParams.
 */
package com.quanenia.studentloanfamilyinfo.password;

import com.quanenia.studentloanfamilyinfo.base.BaseFragmentForApp;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.base.HttpPostService;
import com.quanenia.studentloanfamilyinfo.base.ReqBaseApi;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import lombok.Data;
import retrofit2.Retrofit;

@Data
class UpdatePasswordApi extends ReqBaseApi {
    private String oldPassword;
    private String password;

    @Inject
    UpdatePasswordApi(HttpBaseListener requestListener, BaseFragmentForApp baseFragmentForApp) {
        super(requestListener, baseFragmentForApp);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);
        return httpService.userResetLoginPassword(getParams());
    }

    @Override
    protected void setParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", password);
        setParams(params);
    }
}
