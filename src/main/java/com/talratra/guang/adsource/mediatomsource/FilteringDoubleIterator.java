package com.talratra.guang.adsource.mediatomsource;

import java.util.NoSuchElementException;

public class FilteringDoubleIterator extends PrimitiveIterators.DoubleIterator {
   private final IndexedIterators.PrimitiveDoubleSource sourceIterator;
   private final IndexedDoubleCondition predicate;
   private double nextValue;
   private boolean nextFound;
   private boolean valueConsumed;

   public FilteringDoubleIterator(IndexedIterators.PrimitiveDoubleSource source, IndexedDoubleCondition condition) {
        sourceIterator = source;
        predicate = condition;
   }

   // Advances the source until an element is accepted by the predicate.
   private void advanceToNext() {
        while(sourceIterator.hasNext()) {
         int index = sourceIterator.getIndex();
            nextValue = sourceIterator.next();
            if (predicate.test(index, nextValue)) {
            nextFound = true;
            return;
         }
      }

      nextFound = false;
   }

   @Override
   public double nextDouble() {
        if (!valueConsumed) {
         nextFound = hasNext();
      }

      if (!nextFound) {
         throw new NoSuchElementException();
      } else {
            valueConsumed = false;
         return nextValue;
      }
   }

   @Override
   public boolean hasNext() {
        if (!valueConsumed) {
         advanceToNext();
            valueConsumed = true;
      }

      return nextFound;
   }
}
