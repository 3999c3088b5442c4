package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

public interface AdLoader2 extends AdLoaderBase {
    void init2(Context context, String mediaId);

    void loadAd(Activity activity, String ruleId, String scenceId, AdLoadCallback2 listener);

    void showAd(Activity context, boolean isRewardVideo, LoginCallback listener);
}
