package com.talratra.guang.adsource.mediatomsource

/** 工具类的基类：工具类只有私有构造，成员都是静态的。 */
abstract class AbstractUtils
