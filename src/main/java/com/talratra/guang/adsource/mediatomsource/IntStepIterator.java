package com.talratra.guang.adsource.mediatomsource;

public class IntStepIterator extends PrimitiveIterators.IntSourceIterator {
   private final IntStepOperator stepFunction;
   private int current;

   public IntStepIterator(int seed, IntStepOperator operator) {
        stepFunction = operator;
        this.current = seed;
   }

   @Override
   public int nextInt() {
      int value = current;
      current = stepFunction.apply(value);
      return value;
   }

   @Override
   public boolean hasNext() {
      return true;
   }
}
