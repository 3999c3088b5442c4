package com.elravo.sdk.business.tsl;

import androidx.annotation.Nullable;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;

/**
 * 展示时把展示时间写进广告数据里的 TslData（键 1092）。
 */
public class TslManager {
    private static final TslManager INSTANCE = new TslManager();

    public static TslManager getInstance() {
        return INSTANCE;
    }

    public void onShow(@Nullable AdnAdapter adnAdapter) {
        if (adnAdapter == null) {
            return;
        }
        Object data = adnAdapter.getAdData().get(1092);
        if (data instanceof TslData && ((TslData) data).showTime < 0) {
            ((TslData) data).showTime = System.currentTimeMillis();
        }
    }
}
