package com.elravo.sdk.business.cache;

/**
 * 回收已展示广告以便复用的服务，由请求挂到它的 adn 上。
 */
public interface RecycleService {
}
