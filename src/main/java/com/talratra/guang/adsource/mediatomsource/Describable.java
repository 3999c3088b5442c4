/*
 * Objects that add a description of themselves to a JUnit Description.
 */
package com.talratra.guang.adsource.mediatomsource;

import org.junit.runner.Description;

/**
 * 接口可描述
 */
public interface Describable {
    void describeTo(Description describer);
}
