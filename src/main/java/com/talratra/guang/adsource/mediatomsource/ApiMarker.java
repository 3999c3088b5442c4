/*
 * Empty marker interface that carries the Error Prone check-return-value annotation and the
 * JSR-305 non-null-parameter default.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

@CheckReturnValue
@ParametersAreNonnullByDefault
public interface ApiMarker {}
