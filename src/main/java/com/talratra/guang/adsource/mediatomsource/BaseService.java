package com.talratra.guang.adsource.mediatomsource;

/**
 * 业务服务基类型
 */
public interface BaseService extends AppService {
}
