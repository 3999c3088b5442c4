/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. */
package com.tmall.android.dai;

public interface DAIUserAdapter {
}
