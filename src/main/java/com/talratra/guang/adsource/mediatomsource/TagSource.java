package com.talratra.guang.adsource.mediatomsource;

/**
 * 错误来源：给 {@link ErrorInfo} 提供错误码与名称（名称作为错误的 tag）。
 */
public interface TagSource {
    int getCode();

    String getName();
}
