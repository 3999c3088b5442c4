package com.talratra.guang.adsource.mediatomsource;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;

/**
 * 微信登录接口
 */
public interface WxLoginCallback {

    /**
     * 获取微信登录结果
     * @param result 登录结果{@link com.talratra.guang.base.beans.wx.WxLoginResult}
     */
    void onWxLogin(WxLoginResult result);

    /**
     * 获取用户信息
     * @param info 用户信息{@link UserInfo}
     */
    void onUserInfo(UserInfo info);

    /**
     * 微信回调的响应，默认不处理
     * @param baseResp
     */
    default void onResp(BaseResp baseResp) {};
}
