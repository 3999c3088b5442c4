/*
 * Abstract class joining BaseAdapter with AdapterListener, adding no members.
 */
package com.talratra.guang.adsource.mediatomsource

abstract class AbstractSdkAdapter : BaseAdapter(), AdapterListener
