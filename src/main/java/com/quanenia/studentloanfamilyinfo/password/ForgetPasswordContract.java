package com.quanenia.studentloanfamilyinfo.password;

import com.quanenia.common.retrofit_rx.BaseView;

/**
 * <p/>
 * <p>文件描述:忘记密码的契约类</p>
 *
 */

public class ForgetPasswordContract {

    /**
     * Package-private, so only classes in this package can call the presenter through this
     * contract.
     */
    interface Presenter {

        /**
         * 初始化操作
         */
        public void init();


        /**
         * 请求后台获取验证码
         * @param username  手机号码
         */
        public void requestForCaptcha(String username);


        /**
         * 请求后台重置登录密码
         * @param username 手机号码
         * @param password  登录密码
         * @param yzm 验证码
         */
        public void requestForForgetPassword(String username,String password,String yzm);
    }


    /**
     * 界面接口，主要用于回调
     */
    public interface View extends BaseView<Presenter> {

        /**
         * 重置登录密码完成后的回调
         */
        public void afterResetLoginPwd();

    }








}
