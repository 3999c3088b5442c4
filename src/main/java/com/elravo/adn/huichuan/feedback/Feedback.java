package com.elravo.adn.huichuan.feedback;

/**
 * 可随问题反馈一起上报的数据（标记接口）。
 */
public interface Feedback {
}
