package com.elravo.adn.huichuan.feedback;

import com.elravo.adn.huichuan.feedback.builder.FeedbackBuilder;
import com.elravo.sdk.common.model.StatEvent;
import com.elravo.sdk.service.ServiceLocator;

/**
 * 问题反馈上报：转成统计事件。
 */
public final class FeedbackReporter {

    private FeedbackReporter() {
    }

    public static void report(FeedbackBuilder.AdFeedback feedback) {
        if (feedback == null) {
            return;
        }
        StatEvent event = new StatEvent("hc_feedback", String.valueOf(feedback.type));
        if (feedback.errorCode != null) {
            event.addParam("code", String.valueOf(feedback.errorCode.getCode()));
            event.addParam("msg", feedback.errorCode.getMessage());
        }
        if (feedback.adData != null) {
            event.addParam("ad_id", feedback.adData.adId);
            event.addParam("style", feedback.adData.style);
        }
        ServiceLocator.getAdContext().getStatService().submit(event);
    }
}
