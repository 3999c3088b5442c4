package com.talratra.guang.adsource.mediatomsource;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 检测设备当前是否通过 VPN 联网（存在处于启用状态的 tun/ppp 网络接口）。
 */
public final class VpnDetector {

    private VpnDetector() {
    }

    public static boolean isVpnConnected() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.getInterfaceAddresses().isEmpty()) {
                    continue;
                }
                String name = ni.getName();
                if (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp")) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
