package com.daltatix.yhyyb.utils.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 不回放的 LiveData：观察者只收到它注册之后发出的值（页面重建、后注册的观察者不会再收到旧值），
 * 每个值每个观察者只收到一次。setValue/postValue 仅对子类开放。
 * isAllowNullValue 为 false 时忽略 null。
 */
public class ProtectedUnPeekLiveData<T> extends LiveData<T> {

    private static final int START_VERSION = -1;

    private final AtomicInteger currentVersion = new AtomicInteger(START_VERSION);

    protected boolean isAllowNullValue;

    public ProtectedUnPeekLiveData() {
        super();
    }

    public ProtectedUnPeekLiveData(T value) {
        super(value);
        currentVersion.incrementAndGet();
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new ObserverWrapper(observer, currentVersion.get()));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new ObserverWrapper(observer, currentVersion.get()));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        if (((Object) observer) instanceof ProtectedUnPeekLiveData.ObserverWrapper) {
            super.removeObserver(observer);
            return;
        }
        // 调用方拿的是原观察者，按包装的内容找到注册的那个
        super.removeObserver(new ObserverWrapper(observer, START_VERSION));
    }

    @Override
    protected void setValue(T value) {
        if (value == null && !isAllowNullValue) {
            return;
        }
        currentVersion.incrementAndGet();
        super.setValue(value);
    }

    @Override
    protected void postValue(T value) {
        if (value == null && !isAllowNullValue) {
            return;
        }
        super.postValue(value);
    }

    public void clear() {
        super.setValue(null);
    }

    private class ObserverWrapper implements Observer<T> {
        private final Observer<? super T> observer;
        private int seenVersion;

        ObserverWrapper(Observer<? super T> observer, int seenVersion) {
            this.observer = observer;
            this.seenVersion = seenVersion;
        }

        @Override
        public void onChanged(T t) {
            if (currentVersion.get() > seenVersion) {
                seenVersion = currentVersion.get();
                if (t != null || isAllowNullValue) {
                    observer.onChanged(t);
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            return observer.equals(((ObserverWrapper) o).observer);
        }

        @Override
        public int hashCode() {
            return observer.hashCode();
        }
    }
}
