package com.talratra.guang.adsource.mediatomsource;

/**
 * 进程级开关：非主进程不做网络监听、不取 OAID
 */
public final class ProcessFlags {
    private ProcessFlags() {
    }

    public static final class Switches {
        private Switches() {
        }

        public static boolean skipNetworkMonitor() {
            return !AdSdk.isMainProcess(AdSdk.getApplication());
        }

        public static boolean skipOaid() {
            return !AdSdk.isMainProcess(AdSdk.getApplication());
        }
    }
}
