/*
 * Declares a marker interface that adds no members beyond those it inherits from CallbackBase.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface ExtendedBiMapper extends CallbackBase {

}
