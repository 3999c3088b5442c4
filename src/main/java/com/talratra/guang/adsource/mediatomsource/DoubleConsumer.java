/*
 * Callback for single double values, with helpers that chain two consumers or wrap a throwing
 * consumer so its failures are dropped or passed to a fallback.
 */
package com.talratra.guang.adsource.mediatomsource;


public interface DoubleConsumer {

    void accept(double value);

    class DoubleConsumers{

        private DoubleConsumers() {}

        /**
         * Calls a and then b with the same value; if a throws, b never runs.
         */
        public static DoubleConsumer andThen(final DoubleConsumer a,
                                             final DoubleConsumer b) {
            return new DoubleConsumer() {
                @Override
                public void accept(double value){
                    a.accept(value);
                    b.accept(value);
                }
            };
        }

        public static DoubleConsumer onError(ThrowingConsumer<Double, Throwable> handler) {
            // With no fallback, any throwable from the handler is dropped and the value goes
            // unhandled.
            return onErrorThen(handler, null);
        }


        public static DoubleConsumer onErrorThen(final ThrowingConsumer<Double, Throwable> handler,
                                                 final DoubleConsumer fallback) {
            return new DoubleConsumer() {
                @Override
                public void accept(double value) {
                    try {
                        handler.accept(value);
                    } catch (Throwable e) {
                        // The fallback receives the same value that failed, and it may be absent.
                        if (fallback != null) {
                            fallback.accept(value);
                        }
                    }
                }
            };
        }
    }

}
