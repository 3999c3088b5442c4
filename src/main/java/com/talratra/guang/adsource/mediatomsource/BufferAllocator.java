package com.talratra.guang.adsource.mediatomsource;

/**
 * Hands out and takes back fixed-length buffer allocations.
 */
public interface BufferAllocator {

    BufferAllocation allocate();


    void release(BufferAllocation allocation);


    void releaseAll(BufferAllocation[] allocations);


    void trim();


    int getTotalBytesAllocated();


    int getIndividualAllocationLength();
}
