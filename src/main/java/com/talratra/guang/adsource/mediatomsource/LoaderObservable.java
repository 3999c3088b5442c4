package com.talratra.guang.adsource.mediatomsource;

import java.util.Observable;

/**
 * 分层链向观察者（分层竞价组）发布比价、上报等事件（参数为 {@link AdRequestConfig}）。
 */
public class LoaderObservable extends Observable {

    /** 每次通知都送达：先标记已变化 */
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
