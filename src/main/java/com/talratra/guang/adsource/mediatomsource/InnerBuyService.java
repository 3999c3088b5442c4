package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

/**
 * 内购服务
 */
public interface InnerBuyService extends AppService, FunctionInnerBuy {
}
