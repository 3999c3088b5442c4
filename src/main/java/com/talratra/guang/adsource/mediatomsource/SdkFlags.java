package com.talratra.guang.adsource.mediatomsource;

/**
 * SDK 的隐私采集限制：限制时归因请求不带 SIM 卡状态 / 已安装应用列表。应用内没有解除限制的入口，两项都一直受限。
 */
public final class SdkFlags {
    public static final State state = new State();

    private SdkFlags() {
    }

    public static final class State {
        public boolean isSimCardRestricted() {
            return true;
        }

        public boolean isAppListRestricted() {
            return true;
        }
    }
}
