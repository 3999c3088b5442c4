package com.talratra.guang.adsource.mediatomsource;

import com.alibaba.fastjson.serializer.PropertyFilter;

import java.lang.reflect.Field;

/**
 * fastjson 序列化过滤：只输出给定类（含父类）声明过的、值不为空的属性。
 */
public class ErrorEventPropertyFilter implements PropertyFilter {

    private final Class<?> beanClass;

    public ErrorEventPropertyFilter(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    public boolean apply(Object object, String name, Object value) {
        if (value == null) {
            return false;
        }
        for (Class<?> c = beanClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
