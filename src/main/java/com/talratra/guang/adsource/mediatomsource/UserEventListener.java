package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.base.beans.UserInfo;

/**
 * 用户信息变化监听
 */
public interface UserEventListener {
    void onUserInfoChanged(UserInfo userInfo);
}
