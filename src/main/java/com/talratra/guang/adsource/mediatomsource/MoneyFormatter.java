package com.talratra.guang.adsource.mediatomsource;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额显示：最多保留两位小数（向下截断，不多显示），去掉末尾的 0，例如 1.50 -> "1.5"，2.00 -> "2"。
 */
public final class MoneyFormatter {

    private MoneyFormatter() {
    }

    public static String format(double money) {
        return format(BigDecimal.valueOf(money));
    }

    public static String format(float money) {
        // 走 String 转换，避免 float 转 double 带来的多余小数
        return format(new BigDecimal(String.valueOf(money)));
    }

    private static String format(BigDecimal money) {
        BigDecimal value = money.setScale(2, RoundingMode.DOWN).stripTrailingZeros();
        if (value.scale() < 0) {
            value = value.setScale(0);
        }
        return value.toPlainString();
    }
}
