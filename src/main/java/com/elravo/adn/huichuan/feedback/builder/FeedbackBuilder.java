package com.elravo.adn.huichuan.feedback.builder;

import com.elravo.adn.huichuan.constant.AdErrorCode;
import com.elravo.adn.huichuan.data.AdInfo2;
import com.elravo.adn.huichuan.feedback.Feedback;

/**
 * 组装一条问题反馈：广告、错误码与反馈类型。
 */
public class FeedbackBuilder {

    /** 组装出的反馈 */
    public static class AdFeedback implements Feedback {
        public final AdInfo2 adData;
        public final AdErrorCode errorCode;
        public final int type;

        AdFeedback(AdInfo2 adData, AdErrorCode errorCode, int type) {
            this.adData = adData;
            this.errorCode = errorCode;
            this.type = type;
        }
    }

    private AdInfo2 adData;
    private AdErrorCode errorCode;
    private int type;

    public FeedbackBuilder setAdData(AdInfo2 adData) {
        this.adData = adData;
        return this;
    }

    public FeedbackBuilder setErrorCode(AdErrorCode errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public FeedbackBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public AdFeedback build() {
        return new AdFeedback(adData, errorCode, type);
    }
}
