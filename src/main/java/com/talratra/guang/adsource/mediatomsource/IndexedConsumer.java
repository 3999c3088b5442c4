/*
 * A callback that receives an element's position along with its value; Consumers adapts plain
 * consumers to it.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;
import java.util.function.Consumer;

public interface IndexedConsumer<T> {

    void accept(int index, T value);

    class Consumers {
        private Consumers() {
        }

        public static <T> IndexedConsumer<T> ofConsumer(final Consumer<? super T> consumer) {
            // Rejects a null consumer at creation time, and the index is dropped on every call.
            Preconditions.checkNotNull(consumer);

            return new IndexedConsumer<T>() {

                @Override
                public void accept(int index, T value) {
                    consumer.accept(value);
                }
            };
        }

        public static <T> IndexedConsumer<T> ofActionAndConsumer(final IntConsumer eventListener,
                                                                 final Consumer<? super T> consumer) {

            return new IndexedConsumer<T>() {
                @Override
                public void accept(int index, T value) {
                    // Either part may be null and is then skipped; the index goes to eventListener
                    // before the value goes to consumer.
                    if (eventListener != null) eventListener.accept(index);
                    if (consumer != null) consumer.accept(value);
                }
            };
        }
    }

}
