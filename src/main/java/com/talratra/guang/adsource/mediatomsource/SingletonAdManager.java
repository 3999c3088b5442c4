/*
 * Supplies one shared SingletonAdManager through the holder idiom: INSTANCE is built when
 * InstanceHolder is first initialized on the first getInstance call, and class initialization runs
 * only once.
 */
package com.talratra.guang.adsource.mediatomsource;

public class SingletonAdManager extends AbstractSingleton {

    public static class InstanceHolder {
        private static final SingletonAdManager INSTANCE = new SingletonAdManager();

        private InstanceHolder() {
        }

        public static SingletonAdManager getInstance() {
            return INSTANCE;
        }
    }

    private SingletonAdManager() {
    }

    public static SingletonAdManager getInstance() {
        return InstanceHolder.getInstance();
    }
}
