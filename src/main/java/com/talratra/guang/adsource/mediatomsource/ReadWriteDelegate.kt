package com.talratra.guang.adsource.mediatomsource

import kotlin.properties.ReadOnlyProperty as ReadOnlyDelegate
import kotlin.reflect.KProperty as PropertyRef

/**
 * A delegate for  a read-write property
 */
interface ReadWriteDelegate<in T, V : Any?> : ReadOnlyDelegate<T, V> {
  override fun getValue(thisRef: T, property: PropertyRef<*>): V

  /**
   * Sets the current value of the property [property] in [thisRef] to the [value].
   */
  fun setValue(thisRef: T, property: PropertyRef<*>, value: V)
}
