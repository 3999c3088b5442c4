/*
 * Mutable public holder for a counter, an enabled flag that starts true, and an Activatable.
 */
package com.talratra.guang.adsource.mediatomsource;

public class StateHolder {
  public int count = 0;
  public boolean enabled = true;
  /** 包装的 Activatable 状态 */
  public Activatable state;

}
