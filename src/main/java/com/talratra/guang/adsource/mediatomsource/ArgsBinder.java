/*
 * Wraps a fixed argument array as a Function: apply casts its input to a Class array, passes both
 * to AnnontationManager.a, and returns that same array.
 */
package com.talratra.guang.adsource.mediatomsource;

import androidx.arch.core.util.Function;

import com.fl.saas.common.util.feature.joor.AnnontationManager;

public final class ArgsBinder implements Function {
    public final Object[] args;

    public ArgsBinder(Object[] values) {
        this.args = values;
    }

    @Override
    public final Object apply(Object types) {
        Object[] values = this.args;
        AnnontationManager.a(values, (Class[]) types);
        return values;
    }
}
