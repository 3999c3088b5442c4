package com.elravo.api;

import com.elravo.sdk.service.AdServiceInfo;

/**
 * 广告的扩展点击区域服务：广告信息变化时更新区域。
 */
public interface ISdkExTouchAreaService {
    void updateService(AdServiceInfo adServiceInfo);

    /** 本次点击是否落在扩展点击区域内。 */
    boolean isExaClick();
}
