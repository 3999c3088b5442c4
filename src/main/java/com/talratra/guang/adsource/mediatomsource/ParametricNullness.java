package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import javax.annotation.meta.TypeQualifierNickname;
import javax.annotation.Nonnull;
import javax.annotation.meta.When;

/**
 * Guava's package-private marker: the nullness of the annotated use follows its type argument.
 */
@GwtCompatible
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@TypeQualifierNickname
@Nonnull(when = When.UNKNOWN)
public @interface ParametricNullness {}
