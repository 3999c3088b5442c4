package com.zm.fissionsdk.api.interfaces;

/**
 * 裂变 SDK 请求接入方拉起微信小程序 / 开放业务页。
 */
public interface IFissionWxMiniProgramListener {
    void onLaunchWxOpenBusinessView(String businessType, String extInfo);

    void onLaunchWechatMinProgram(String originId, String path, String sessionId);
}
