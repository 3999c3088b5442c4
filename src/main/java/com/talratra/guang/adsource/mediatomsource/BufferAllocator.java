/*
 * Declares an allocator that hands out ExoPlayer Allocation buffers and takes them back, singly or
 * as an array, and reports its size totals.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.upstream.Allocation;

public interface BufferAllocator {

    Allocation allocate();


    void release(Allocation allocation);


    void releaseAll(Allocation[] allocations);


    void trim();


    int getTotalBytesAllocated();


    int getIndividualAllocationLength();
}
