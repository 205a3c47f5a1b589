/*
 * Retrofit endpoints for login, account, messages, notices and page data. Relative paths resolve
 * against the Retrofit base URL, and each call returns an RxJava Observable of BaseResult wrapping
 * the payload.
 */
package com.quanenia.studentloanfamilyinfo.base;

import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyBottomBanner;
import com.quanenia.studentloanfamilyinfo.applyInfo.ApplyInfoListRes;
import com.quanenia.studentloanfamilyinfo.assessinfo.AssessInfoListRes;
import com.quanenia.studentloanfamilyinfo.finance.FinanceListRes;
import com.quanenia.studentloanfamilyinfo.home.HomeListRes;
import com.quanenia.studentloanfamilyinfo.model.PersonalMsg;
import com.quanenia.studentloanfamilyinfo.model.SysNotice;
import com.quanenia.studentloanfamilyinfo.model.User;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface HttpPostService {

    @FormUrlEncoded
    @POST("cust/login")
    Observable<BaseResult<User>> userLogin(@FieldMap HashMap<String, String> paramsMap);
    /**
     * Unlike the others, logout sends its map entries as HTTP headers.
     */
    @POST("cust/logout")
    Observable<BaseResult<Object>> userLogOut(@HeaderMap HashMap<String, String> paramsMap);

    @FormUrlEncoded
    @POST("cust/register")
    Observable<BaseResult<User>> userRegist(@FieldMap HashMap<String, String> paramsMap);
    /**
     * Raw BaseResult with no payload type.
     */
    @FormUrlEncoded
    @POST("cust/check")
    Observable<BaseResult> checkTel(@FieldMap HashMap<String, String> paramsMap);

    /**
     * The same path as uploadAvatar: a form post here and a multipart file part there.
     */
    @FormUrlEncoded
    @POST("cust/headImg")
    Observable<BaseResult<String>> downloadUserInfo(@FieldMap HashMap<String, String> paramsMap);
    /**
     * Sends the single file part as a multipart body.
     */
    @Multipart
    @POST("cust/headImg")
    Observable<BaseResult> uploadAvatar(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("cust/dynamicCode")
    Observable<BaseResult<Object>> getDynamicCode(@FieldMap HashMap<String, String> paramsMap);
    @FormUrlEncoded
    @POST("cust/changePassword")
    Observable<BaseResult> userResetLoginPassword(@FieldMap HashMap<String, String> paramsMap);
    @FormUrlEncoded
    @POST("cust/forgetPassword")
    Observable<BaseResult> userForgetLoginPassword(@FieldMap HashMap<String, String> paramsMap);

    @FormUrlEncoded
    @POST("info/submit")
    Observable<BaseResult<Object>> applyCommit(@FieldMap HashMap<String, String> paramsMap);

    /**
     * This list is what getResFromWs caches for getLinkUrlByRes lookups.
     */
    @GET("url")
    Observable<BaseResult<List<ResourceRes>>> getResources();

    @GET("info/banner")
    Observable<BaseResult<ApplyBottomBanner>> getApplyInfoBanner();

    @GET("message/list")
    Observable<BaseResult<List<PersonalMsg>>> getPersonMsg();
    /**
     * The message's id goes as a form field.
     */
    @FormUrlEncoded
    @POST("message")
    Observable<BaseResult> getPersonMsgContent(@FieldMap HashMap<String, String> paramsMap);

    @GET("notice/list")
    Observable<BaseResult<List<SysNotice>>> getNotices();

    /**
     * id and type are added as URL query parameters.
     */
    @GET("notice")
    Observable<BaseResult<String>> getNoticesContent(@Query("id") String id, @Query("type") String type);

    @GET("index2")
    Observable<BaseResult<FinanceListRes>> getFinanceList();

    @GET("info")
    Observable<BaseResult<ApplyInfoListRes>> getApplyInfoList();

    @GET("index1")
    Observable<BaseResult<HomeListRes>> getHomeList();

    @GET("assessment")
    Observable<BaseResult<AssessInfoListRes>> getAssessInfoList();

}
