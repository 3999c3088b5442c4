package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 已安装的应用市场：归因时带上手机里装了哪些应用商店
 */
public final class MarketPackageManager {
    private static final String[] MARKETS = {
            "com.huawei.appmarket", "com.xiaomi.market", "com.heytap.market", "com.oppo.market",
            "com.bbk.appstore", "com.tencent.android.qqdownloader", "com.meizu.mstore",
            "com.hihonor.appmarket", "com.baidu.appsearch", "com.qihoo.appstore", "com.wandoujia.phoenix2"};
    private static final MarketPackageManager INSTANCE = new MarketPackageManager();

    private final Set<String> installed = Collections.synchronizedSet(new HashSet<>());

    private MarketPackageManager() {
    }

    public static MarketPackageManager getInstance() {
        return INSTANCE;
    }

    /** Looks for the known markets in the background and then answers the set found. */
    public void loadInstalledMarkets(Context context, BooleanCallback<Set<String>> callback) {
        Context app = context.getApplicationContext();
        AdThreadRunner.execute(() -> {
            PackageManager pm = app.getPackageManager();
            for (String market : MARKETS) {
                try {
                    pm.getPackageInfo(market, 0);
                    installed.add(market);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
            if (callback != null) {
                callback.onSuccess(getInstalledMarketPackages());
            }
        });
    }

    /** The markets found so far. */
    public Set<String> getInstalledMarketPackages() {
        synchronized (installed) {
            return new HashSet<>(installed);
        }
    }
}
