/*
 * Declares an empty marker interface with no members to implement.
 */
package com.talratra.guang.adsource.mediatomsource

interface Marker3
