/*
 * Abstract type whose subclasses hand out a Throwable through getThrowable.
 */
package com.talratra.guang.adsource.mediatomsource;

/** 提供异常信息的抽象类 */
public abstract class ThrowableSource {
  public abstract Throwable getThrowable();
}
