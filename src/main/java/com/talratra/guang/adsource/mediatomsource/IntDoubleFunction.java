/*
 * Declares a function from an int and a double to a double, and adapt builds one from a
 * single-argument double operator.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;
import java.util.function.DoubleUnaryOperator;

public interface IntDoubleFunction {
    double applyAsDouble(int operand1, double operand2);

    public class IntDoubleFunctions {
        private IntDoubleFunctions() {
        }

        public static IntDoubleFunction adapt(DoubleUnaryOperator doubleBinaryOperator) {
            Preconditions.checkNotNull(doubleBinaryOperator);
            return new IntDoubleFunction() {
                @Override
                public double applyAsDouble(int iarg, double varg) {
                    // The int argument is ignored, e.g. (3, 2.5) with x -> x * 2 gives 5.0.
                    return doubleBinaryOperator.applyAsDouble(varg);
                }
            };
        }
    }
}
