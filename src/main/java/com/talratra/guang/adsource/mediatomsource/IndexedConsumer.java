package com.talratra.guang.adsource.mediatomsource;

public interface IndexedConsumer<T> {

    void accept(int index, T value);

    class Consumers {
        private Consumers() {
        }

        /**
         * Drops the index. A null consumer is rejected when this method is called, not later in
         * accept.
         */
        public static <T> IndexedConsumer<T> ofConsumer(final ValueConsumer<? super T> consumer) {
            Preconditions.checkNotNull(consumer);

            return new IndexedConsumer<T>() {

                @Override
                public void accept(int index, T value) {
                    consumer.accept(value);
                }
            };
        }

        /**
         * Either argument may be null and is then skipped. The listener gets the index before the
         * consumer gets the value.
         */
        public static <T> IndexedConsumer<T> ofActionAndConsumer(final IntEventListener eventListener,
                                                                 final ValueConsumer<? super T> consumer) {

            return new IndexedConsumer<T>() {
                @Override
                public void accept(int index, T value) {
                    if (eventListener != null) eventListener.onIntEvent(index);
                    if (consumer != null) consumer.accept(value);
                }
            };
        }
    }

}
