package com.talratra.guang.adsource.mediatomsource;

import android.view.View;

import com.didi.hummer.context.HummerContext;

import java.util.Map;

public class HummerBridge {
    public static void register(HummerContext context) {
    }

    public static void bindEvent(HummerContext context, View view, String event, Map<String, String> params) {

    }
}
