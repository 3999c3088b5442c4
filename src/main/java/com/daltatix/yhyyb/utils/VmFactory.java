/*
 * Provides one shared ViewModelProvider.Factory, created lazily through the nested Holder class,
 * that builds HomeVm for HomeVm or any of its subclasses and returns null for any other class.
 */
package com.daltatix.yhyyb.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.daltatix.yhyyb.home.HomeVm;

public class VmFactory implements ViewModelProvider.Factory {

    public static final class Holder {
        /**
         * Built when Holder is first initialized, which the JVM does on the first getInstance call
         * and does only once.
         */
        private static final VmFactory INSTANCE = new VmFactory();

        private Holder() {
        }

        public static VmFactory getInstance2() {
            return INSTANCE;
        }
    }

    private VmFactory() {

    }

    public static VmFactory getInstance() {
        return Holder.getInstance2();
    }


    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        if (HomeVm.class.isAssignableFrom(modelClass)) {
            return (T) new HomeVm();
        }

        return null;
    }
}
