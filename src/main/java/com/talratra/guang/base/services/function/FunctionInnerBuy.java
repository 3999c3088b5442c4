package com.talratra.guang.base.services.function;

/**
 * 内购能力
 */
public interface FunctionInnerBuy {
}
