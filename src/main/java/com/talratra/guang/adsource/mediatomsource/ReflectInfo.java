/*
 * Mutable holder that pairs a name and an alias with two classes and an int flags value.
 */
package com.talratra.guang.adsource.mediatomsource;

//反射信息
public class ReflectInfo {

    public String name;

    public String alias;

    public Class<?>  firstClass;

    public Class<?> secondClass;

    public int flags;
}
