package com.talratra.guang.adsource.mediatomsource;

public class LongMappedIterator extends PrimitiveIterators.LongSourceIterator {
   private final IndexedIterators.PrimitiveLongSource sourceIterator;
   private final IndexedLongMapper mapper;

   public LongMappedIterator(IndexedIterators.PrimitiveLongSource source, IndexedLongMapper indexedMapper) {
        this.sourceIterator = source;
            mapper = indexedMapper;
   }

   @Override
   public long nextLong() {
      return mapper.apply(sourceIterator.getIndex(), sourceIterator.next());
   }

   @Override
   public boolean hasNext() {
      return sourceIterator.hasNext();
   }
}
