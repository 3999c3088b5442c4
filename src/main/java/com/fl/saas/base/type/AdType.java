package com.fl.saas.base.type;

import android.text.TextUtils;

import com.fl.saas.base.adapter.AdViewDrawVideoAdapter;
import com.fl.saas.base.adapter.AdViewSpreadAdapter;
import com.fl.saas.base.adapter.AdViewTemplateAdapter;

/**
 * 广告类型：在缓存中的位置（pos）与该类型 adapter 的基类；各类型按广告源生成 adapter。
 */
public enum AdType {
    Spread(1, AdViewSpreadAdapter.class),
    Template(2, AdViewTemplateAdapter.class),
    DrawVideo(3, AdViewDrawVideoAdapter.class);

    private final int pos;
    private final Class<?> adapterClass;
    private final AdapterFactory adapterGenerator;

    AdType(int pos, Class<?> adapterClass) {
        this.pos = pos;
        this.adapterClass = adapterClass;
        this.adapterGenerator = new AdapterFactory(adapterClass);
    }

    public int getPos() {
        return pos;
    }

    public AdapterFactory getAdapterGenerator() {
        return adapterGenerator;
    }

    /** 类所属的广告类型位置；不是任何类型的 adapter 时为 -1。 */
    public static int getType(Class<?> cls) {
        for (AdType type : values()) {
            if (type.adapterClass.isAssignableFrom(cls)) {
                return type.pos;
            }
        }
        return -1;
    }

    /**
     * 按广告源生成 adapter：按广告源给的 adapter 类名反射创建（各联盟的内置 adapter 不在本构建中）。
     * 没有类名，或生成的对象不是该类型的 adapter 时抛出异常。
     */
    public static class AdapterFactory {
        private final Class<?> adapterClass;

        AdapterFactory(Class<?> adapterClass) {
            this.adapterClass = adapterClass;
        }

        public Object loadAdapter(int advId, String customClassName) throws Exception {
            if (TextUtils.isEmpty(customClassName)) {
                throw new ClassNotFoundException("no adapter for adv_id " + advId);
            }
            String className = customClassName;
            Object adapter = Class.forName(className).getDeclaredConstructor().newInstance();
            if (!adapterClass.isInstance(adapter)) {
                throw new ClassCastException(className + " is not a " + adapterClass.getSimpleName());
            }
            return adapter;
        }
    }
}
