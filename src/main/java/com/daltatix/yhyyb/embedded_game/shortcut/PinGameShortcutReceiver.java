package com.daltatix.yhyyb.embedded_game.shortcut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.talratra.guang.adsource.mediatomsource.Logger4;
import com.talratra.guang.adsource.mediatomsource.PinShortcutHelper;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

import java.util.Objects;

public class PinGameShortcutReceiver extends BroadcastReceiver {

    public static final String pinShortcutAction = StringHelper.fetchValue("");

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (context == null || intent == null || !Objects.equals(intent.getAction(), pinShortcutAction)) {
            return;
        }

        String category = intent.getStringExtra(StringHelper.fetchValue(""));
        String id = intent.getStringExtra(StringHelper.fetchValue(""));

        if (!StringUtils.isEmpty(category) && !StringUtils.isEmpty(id)) {
            Logger4.log(StringHelper.fetchValue(""), StringHelper.fetchValue("") + category + StringHelper.fetchValue("") + id);
            ToastUtils.showShort(id + StringHelper.fetchValue(""));
            PinShortcutHelper.onPinShortcutSent(category, id, StringUtils.null2Length0(intent.getStringExtra(StringHelper.fetchValue(""))));
        }
    }
}
