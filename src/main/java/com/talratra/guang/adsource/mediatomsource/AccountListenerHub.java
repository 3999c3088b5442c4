package com.talratra.guang.adsource.mediatomsource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 账号状态监听的分发中心
 */
public class AccountListenerHub {
    private static final AccountListenerHub INSTANCE = new AccountListenerHub();
    private final List<AccountStateListener> listeners = new CopyOnWriteArrayList<>();

    public static AccountListenerHub getInstance() {
        return INSTANCE;
    }

    public void addListener(AccountStateListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void notifyStatusChanged(boolean isLogout) {
        for (AccountStateListener listener : listeners) listener.onStatusChanged(isLogout);
    }

    public void notifyReset() {
        for (AccountStateListener listener : listeners) listener.onReset();
    }
}
