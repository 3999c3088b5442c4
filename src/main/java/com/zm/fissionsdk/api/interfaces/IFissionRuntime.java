package com.zm.fissionsdk.api.interfaces;

/**
 * 接入方提供给裂变 SDK 的设备信息。
 */
public interface IFissionRuntime {
    int getCarrier();

    int getDeviceType();

    int getNetworkType();

    String getAndroidId();

    String getOAid();

    double getLatitude();

    double getLongitude();

    String getImei();

    String getMac();

    String getUid();
}
