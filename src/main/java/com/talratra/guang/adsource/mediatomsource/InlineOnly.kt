package com.talratra.guang.adsource.mediatomsource

/** Marks an inline function as meant to be inlined only; the stdlib keeps its own marker internal. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.BINARY)
internal annotation class InlineOnly
