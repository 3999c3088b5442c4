package com.talratra.guang.adsource.mediatomsource;

/**
 * 同 {@link AdSourceVersionHelper}：各广告源 SDK 的版本信息（loadVersionInfo、VersionInfo）。
 */
public class VersionHolder extends AdSourceVersionHelper {
}
