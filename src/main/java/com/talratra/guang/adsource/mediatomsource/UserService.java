package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;

import org.json.JSONObject;

/**
 * User account, login, request and sync-time operations.
 */
public interface UserService extends BaseService {

    /***
     * 用户微信登录
     * @param wxLoginResult     微信登录的登录信息
     * @param responseListener  接口调用成功回调
     * @param errorCallback     接口调用异常回调
     */
    void loginWithWx(WxLoginResult wxLoginResult, Callbacks.ResponseListener<UserInfo> responseListener, Callbacks.ErrorCallback errorCallback);

    /***
     * 用户绑定手机号
     */
    void bindPhone(String phone, String key, String code, String sign);


    /***
     * 获取用户登录ID
     * @return 返回用户的登录ID
     */
    long getUserId();

    /***
     * 当前用户是否已经登陆
     * @return  true 已经登陆，false 未登录
     */
    boolean isLoggedIn();

    /***
     * 获取用户的登录信息
     * @return  当前用户的登录信息
     */
    UserInfo getUserInfo();

    /**
     * Whether the current user has VIP status.
     */
    boolean isVip();

    /***
     * 设置用户Token
     * @param token 用户的Token
     */
    void setToken(String token);

    /***
     * 获取用户信息
     * @param responseListener 请求执行成功执行的回调
     * @param errorCallback 请求执行失败回调
     */
    void fetchUserInfo(Callbacks.ResponseListener<UserInfo> responseListener, Callbacks.ErrorCallback errorCallback);

    /***
     * 执行请求
     * @param url  执行请求地址
     * @param responseListener 请求执行成功执行的回调
     * @param errorCallback 请求执行失败回调
     */
    void postRequest(String url, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorCallback errorCallback);

    /***
     * 执行请求
     * @param url  执行请求地址
     * @param responseListener 请求执行成功执行的回调
     * @param errorCallback 请求执行失败回调
     */
    void postRequestAsync(String url, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorCallback errorCallback);

    /***
     * 保存绑定的支付宝用户ID
     */
    void saveAliUserId(String aliUserId);

    /***
     * 用户退出登录
     */
    void logout();

    /***
     * 添加监听器
     * @param listener  事件发生的回调
     */
    void addListener(UserEventListener listener);

    /***
     * 获取同步时间
     * @return  同步时间戳
     */
    long getSyncTime();

    /***
     * 设置同步时间
     * @param syncTime  同步时间戳
     */
    void setSyncTime(long syncTime);
}
