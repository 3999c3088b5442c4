/*
 * Keeps a static service registry keyed by canonical interface name. The static block registers
 * one implementation class per key. initServices builds each class through its no-argument
 * constructor, calls init with the Application and stores the instance, and getService or get
 * returns that instance. Lookups return null before initServices has run, or when a class could
 * not be instantiated.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EnvironmentManager {

    private static final Map<String, Class<?>> serviceClasses = new HashMap<>();
    /**
     * Filled only by initServices, and a key appears here only if its class was instantiated.
     */
    private static final Map<String, AppService> serviceInstances = new HashMap<>();

    // 默认服务实现
    static {
        registerService(UserService.class.getCanonicalName(), UserServiceImpl.class);
        registerService(WxLoginService.class.getCanonicalName(), WxLoginService.class);
        registerService(LoginPageService.class.getCanonicalName(), LoginPageService.class);
        registerService(AlipayAuthService.class.getCanonicalName(), AlipayAuthService.class);
        // 计费 / 账号后台不可得：stubs/ 中的替身（计费一律未支付，账号只按输入作答）
        registerService(InnerBuyService.class.getCanonicalName(), BillingStandIn.class);
        registerService(AccountManager.class.getCanonicalName(), AccountStandIn.class);
    }

    @Nullable
    public static <T extends AppService> T getService(Class<T> serviceClazz) {
        String name = serviceClazz.getCanonicalName();
        Object instance = serviceInstances.get(name);
        return instance != null ? (T) instance : null;
    }

    public static void initServices(Application app) {
        // Once any instance exists, later calls return at once, so classes registered after a
        // successful run are not instantiated; if nothing was instantiated, the next call tries
        // every class again.
        if (!serviceInstances.isEmpty()) {
            return;
        }
        Iterator iter = serviceClasses.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            Class<?> value = (Class<?>) entry.getValue();
            AppService targetService = null;
            try {
                targetService = (AppService) value.newInstance();
            } catch (Exception e) {
                // A failed instantiation is only logged: that key gets no instance and the loop
                // moves on to the next entry.
                Logger4.warn((String) null, "未找到服务：" + value + ", 尝试加载默认实现");
            }
            if (targetService != null) {
                targetService.init(app);
                serviceInstances.put(key, targetService);
            }
        }
    }

    /**
     * Registering a name again replaces its class.
     */
    public static void registerService(String name, Class<?> serviceClazz) {
        serviceClasses.put(name, serviceClazz);
    }

    /** 同 {@link #getService(Class)} */
    @Nullable
    public static <T extends AppService> T get(Class<T> serviceClazz) {
        return getService(serviceClazz);
    }
}
