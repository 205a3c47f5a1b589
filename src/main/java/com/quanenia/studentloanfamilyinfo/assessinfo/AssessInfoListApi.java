/*
 * Request object for the assessment list: it holds the user token, turns it into a single token
 * parameter and builds the Observable from Retrofit's HttpPostService. The listener and fragment
 * named "assessment" arrive through injection and go to ReqBaseApi. Lombok's @Data supplies the
 * setUserToken that the presenter calls before setParams.
 */
package com.quanenia.studentloanfamilyinfo.assessinfo;

import android.util.Log;

import com.quanenia.common.fragment.BaseFragmentF;
import com.quanenia.studentloanfamilyinfo.base.HttpBaseListener;
import com.quanenia.studentloanfamilyinfo.base.HttpPostService;
import com.quanenia.studentloanfamilyinfo.base.ReqBaseApi;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import lombok.Data;
import retrofit2.Retrofit;

@Data
class AssessInfoListApi extends ReqBaseApi {
    private static final String TAG = AssessInfoListApi.class.getSimpleName();
    private String userToken;

    @Inject
    public AssessInfoListApi(@Named("assessment") HttpBaseListener listener,
                             @Named("assessment") BaseFragmentF fragment) {
        super(listener, fragment);
    }

    /**获得评估列表接口*/
    @Override
    public Observable getObservable(Retrofit retrofit) {
        HttpPostService httpService = retrofit.create(HttpPostService.class);

        return httpService.getAssessInfoList();
    }

    @Override
    protected void setParams(){
        HashMap<String, String> params = new HashMap<>();
        // A null token is still stored, as a null value under the token key.
        params.put("token", userToken);
        // Only the key names are logged, which keeps the token value out of the log.
        Log.d(TAG,"params="+params.keySet());
        setParams(params);
    }
}
