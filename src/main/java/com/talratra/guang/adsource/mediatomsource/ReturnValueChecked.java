package com.talratra.guang.adsource.mediatomsource;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

/** Marker type carrying {@link CheckReturnValue} and {@link ParametersAreNonnullByDefault}. */
@CheckReturnValue
@ParametersAreNonnullByDefault
public interface ReturnValueChecked {}
