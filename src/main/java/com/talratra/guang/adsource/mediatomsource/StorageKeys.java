/*
 * String constants naming two storage files, plus a key prefix for web key-value entries and a key
 * for the app's first launch time.
 */
package com.talratra.guang.adsource.mediatomsource;

/**
 * 存储变量命名的常量声明
 */

public interface StorageKeys {

    interface SceneSpKeys {

        String SP_NAME = "sceneWebSP";

        interface WebSpKeys {
            String KEY_PREFIX = "web_key_value_";
        }
    }

    interface SceneSdkKeys {

        String SP_NAME = "scenesdkother";

        interface LaunchKeys {
            String FIRST_LAUNCH_TIME = "key_app_first_launch_time";
        }
    }
}
