/*
 * A ProtectedUnPeekLiveData whose postValue and setValue are public overrides that only delegate
 * to the parent. Its Builder builds an empty instance and copies in the parent's isAllowNullValue
 * flag.
 */
package com.daltatix.yhyyb.utils.livedata;

public class UnPeekLiveData<T> extends ProtectedUnPeekLiveData<T> {

    public UnPeekLiveData() {
        super();
    }

    /**
     * 使用初始值创建
     */
    public UnPeekLiveData(T value) {
        super(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    public static class Builder<T> {
        private boolean allowNullValue;

        public Builder() {
        }

        public UnPeekLiveData<T> build() {
            UnPeekLiveData<T> unPeekLiveData = new UnPeekLiveData<>();
            // Set after construction because the no-argument constructor takes no flag; the flag
            // stays false unless setAllowNullValue(true) was called first.
            unPeekLiveData.isAllowNullValue = this.allowNullValue;
            return unPeekLiveData;
        }

        public Builder<T> setAllowNullValue(boolean allowNullValue) {
            this.allowNullValue = allowNullValue;
            return this;
        }
    }

}
