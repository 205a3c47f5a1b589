/*
 * Shared constants: cache keys, the os header value, the result codes that ReqBaseApi.apply
 * switches on, request codes for picking and cropping images, dynamic-code type values, and
 * relative request paths.
 */
package com.quanenia.studentloanfamilyinfo.constant;

public class Constant
{

    //sp缓存
    public static final String familyInfo = "familyInfo";

    public static final String startPageUrl = "startPageUrl";

    public static final String aboutXingYe = "aboutXingYe";

    public static final String aboutUs = "aboutUs";

    public static final String assessInfo = "assessInfo";

    public static final String helpCenter = "helpCenter";

    public static final String serviceAgreement = "serviceAgreement";

    public static final String productPresentation = "productPresentation";

    public static final String financeKnowledgeRace = "financeKnowledgeRace";

    /**
     * Sent as the "os" header on every request by ReqBaseApi's header interceptor.
     */
    public static final String OS = "android";

    public static final String OS_1 = "1";

    /**
     * Used as case labels in ReqBaseApi.apply, so these must remain compile-time constant ints.
     * With 0 the result is returned; with 1001 or 1010 a login-failure event is posted.
     */
    public static final int REQ_SUCCESS = 0;

    public static final int LOGIN_TIME_OUT = 1001;

    public static final int OTHER_DEVICE_LOGIN = 1010;

    /**
     * Kept as a String rather than an int.
     */
    public static final String DEFAULT_CHANNEL = "6";


    /**
     * 调取相机
     */
    public static final int START_PICK_IMAGE_CODE = 300;

    /**
     * 图片裁剪
     */
    public static final int CROP_IMAGE_CODE = 200;

    /**
     * Type values sent as strings: "1" for the registration case and "2" for the
     * forgotten-password case.
     */
    public static final String REGIST_TYPE_DYNAMIC_CODE = "1";

    public static final String FORGET_PSD_DYNAMIC_CODE = "2";


    /**
     * 用户登录注册密码 相关
     */
    //登录
    public static final String CUST_LOGIN_URL = "cust/login";

    //获取动态码
    public static final String CUST_DYNAMIC_CODE = "cust/dynamicCode";

    //判断电话是否注册
    public static final String CUST_CHECKTEL = "cust/check";

    //注册
    public static final String CUST_REGIST_URL = "cust/register";

    //退出
    public static final String CUST_LOGOUT_URL = "cust/logout";

    /**
     * 修改个人信息以及头像
     */
    //上传头像
    public static final String UPLOAD_CUST_AVATAR_URL = "cust/headImg";

    /**
     * 密码修改以及忘记密码
     */
    //修改登录密码
    public static final String MODIFY_LOGIN_PASSWORD_URL = "cust/changePassword";

    //忘记登录密码
    public static final String FORGET_LOGIN_PASSWORD_URL = "cust/forgetPassword";

    /**
     * 资源路径读取接口
     */
    public static final String GET_RESOURCE_URL = "url";

    /**
     * 首页列表接口
     */

    public static final String GET_HOME_LIST_URL = "index1";

    /**
     * Like the other paths here it has no leading slash and no host part.
     */
    public static final String GET_FINANCE_LIST_URL = "index2";

    public static final String GET_PERSON_MSG_LIST = "message/list";

    public static final String GET_PERSON_MSG_CONTENT = "message";

    /**
     * 通知接口
     */
    public static final String GET_NOTICE_LIST = "notice/list";

    public static final String GET_NOTICE_CONTENT = "notice";


    /**
     * 申请资料填写接口
     */
    public static final String GET_APPLYINFO_LIST_URL = "info";

    /**
     * 申请资料轮播接口
     */
    public static final String GET_APPLYINFO_BANNER_URL = "info/banner";

    /**
     * Paths under "info" share that prefix: the list, the banner and this submit endpoint.
     */
    public static final String APPLYINFO_SUBMIT_URL = "info/submit";

    public static final String GET_ASSESSINFO_LIST_URL = "assessment";

    public static final String APPLYINFO_REALNAME_FLAG = "实名认证";




}
