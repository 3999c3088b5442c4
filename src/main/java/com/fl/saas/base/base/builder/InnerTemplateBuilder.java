package com.fl.saas.base.base.builder;

import com.fl.saas.base.interfaces.AdViewTemplateListener;

/**
 * 模板广告的请求参数。
 */
public class InnerTemplateBuilder<T> extends InnerBuilder<AdViewTemplateListener> {
}
