/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. */
package com.taobao.android.alinnpython;

import java.util.Map;

public interface AliNNPythonInitCallback {

    /** Python 引擎初始化成功。 */
    void a(Map map);

    /** Python 引擎初始化失败。 */
    void c(Exception exc);
}
