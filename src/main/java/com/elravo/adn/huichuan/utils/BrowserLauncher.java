/*
 * Launches the in-app browser screen for a title and URL. Both public methods create a new
 * BrowserActivityImp and register it with SdkActivityImpManager under its hash-code string. They
 * put that string in the "data" extra before starting BrowserActivity, so the key is registered
 * before the activity can start. startBrowserActivity also copies ad metadata, caller extras and a
 * download-forbid flag into the intent. For video styles it hands the ad's video view to
 * BrowserActivityImp through a static weak reference.
 */
package com.elravo.adn.huichuan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.adn.huichuan.api.HuichuanAdSlot;
import com.elravo.adn.huichuan.data.AdInfo2;
import com.elravo.adn.huichuan.webview.BrowserActivity;
import com.elravo.adn.huichuan.webview.BrowserActivityImp;
import com.elravo.api.SdkActivityImpManager;
import com.elravo.sdk.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public class BrowserLauncher {
    private static String getExtraOrDefault(Intent intent, String extraName, String defaultValue) {
        String val = intent != null ? intent.getStringExtra(extraName) : null;
        return val != null ? val : defaultValue;
    }

    public static void openBrowser(@NonNull Context context,
                                   @NonNull String title,
                                   @NonNull String url) {
        // Only an Activity context launches anything here; any other context returns without
        // registering an implementation or starting the browser.
        if (context instanceof Activity) {
            Activity activityFrom = (Activity) context;
            Intent intent = new Intent();
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            intent.setClass(activityFrom, BrowserActivity.class);
            BrowserActivityImp browserActivityImp = new BrowserActivityImp();
            String key = String.valueOf(browserActivityImp.hashCode());
            intent.putExtra("data", key);
            SdkActivityImpManager.register(key, browserActivityImp);
            activityFrom.startActivity(intent);
        }
    }

    /**
     * True only when the ad has a video view and its style equals one of the four listed codes; a
     * null ad or null style gives false.
     */
    private static boolean isVideoStyle(@Nullable AdInfo2 adInfo) {
        return adInfo != null && adInfo.videoView != null
                && ("73".equals(adInfo.style)
                || "24".equals(adInfo.style)
                || "74".equals(adInfo.style)
                || "25".equals(adInfo.style));
    }

    public static void startBrowserActivity(@NonNull Context context,
                                            @Nullable AdInfo2 adInfo,
                                            @Nullable HuichuanAdSlot huichuanAdSlot,
                                            int requestCode,
                                            @NonNull String title,
                                            @NonNull String url,
                                            @Nullable String forbidPageDl,
                                            @NonNull  Map<String,String> extras) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        if (adInfo != null && adInfo.adContent != null) {
            // Uses the ad source as the app name whenever the app name is empty.
            intent.putExtra("ad_app_name", StringUtils.isEmpty(adInfo.adContent.appName) ? adInfo.adContent.source : adInfo.adContent.appName);
            intent.putExtra("ad_app_logo", adInfo.adContent.logoUrl);
            intent.putExtra("ad_app_pkg", adInfo.adContent.packageName);
            intent.putExtra("ad_pid", huichuanAdSlot == null ? "" : huichuanAdSlot.getSlotId());
            // Defaults to 1 when there is no slot or the slot has no adn info.
            intent.putExtra("adn_id", huichuanAdSlot != null && huichuanAdSlot.getAdnInfo() != null ? huichuanAdSlot.getAdnInfo().getAdnId() : 1);
            intent.putExtra("cid", adInfo.adId);
            intent.putExtra("sid", adInfo.adContent.searchId);
            intent.putExtra("account_id", adInfo.adContent.accountId);
        }
        if (huichuanAdSlot != null && !TextUtils.isEmpty(huichuanAdSlot.getWxAppId())) {
            intent.putExtra("wx_app_id", huichuanAdSlot.getWxAppId());
        }
        BrowserActivityImp browserActivityImp = new BrowserActivityImp();
        String key = String.valueOf(browserActivityImp.hashCode());
        intent.putExtra("data", key);
        SdkActivityImpManager.register(key, browserActivityImp);

        boolean fromActivity = context instanceof Activity;
        if (!fromActivity) {
            // Android requires a new task when an activity is started from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Caller extras are written after the ad extras, so a matching key such as "url" overrides
        // the value set above. The forbid_page_dl line below still takes precedence over any
        // caller value for that key.
        for (Map.Entry<String, String> kv : extras.entrySet()) {
            intent.putExtra(kv.getKey(), kv.getValue());
        }

        // Stored as a boolean: only the exact string "1" gives true, while null, "0" or anything
        // else give false.
        intent.putExtra("forbid_page_dl", "1".equals(forbidPageDl));
        if (isVideoStyle(adInfo)) {
            // Being weak, the reference lets the browser reach the view without keeping it alive.
            // Each matching launch replaces the previous view.
            BrowserActivityImp.mVideoViewRef = new WeakReference<>(adInfo.videoView);
        }
        // A negative requestCode starts without a result. A non-negative one uses
        // startActivityForResult, which needs an Activity, so with any other context nothing is
        // started.
        if (requestCode < 0) {
            context.startActivity(intent);
        } else {
            if (fromActivity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        }
    }
}
