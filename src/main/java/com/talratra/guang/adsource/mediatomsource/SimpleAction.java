/*
 * Callback with a single run method that takes no arguments and returns nothing.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface SimpleAction {
  void run();
}
