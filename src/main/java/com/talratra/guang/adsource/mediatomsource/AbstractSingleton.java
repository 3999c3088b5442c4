package com.talratra.guang.adsource.mediatomsource;

/** 单例类的基类：子类只有私有构造，通过静态 getInstance() 取唯一实例。 */
public abstract class AbstractSingleton {
    protected AbstractSingleton() {
    }
}
