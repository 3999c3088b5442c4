package com.talratra.guang.adsource.mediatomsource;

/**
 * 隐私分类（配置下发的 privacyCategory）
 */
public final class PrivacyCategoryHelper {
    private static String category;

    private PrivacyCategoryHelper() {
    }

    public static void apply(String privacyCategory) {
        category = privacyCategory;
    }

    public static String getCategory() {
        return category;
    }
}
