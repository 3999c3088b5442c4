/*
 * Callback that computes the grid span a RecyclerView item at a given adapter position occupies.
 */
package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

public interface SpanSizeProvider {
    int getSpanSize(@NonNull GridLayoutManager layoutManager, int position, int braceSpace);
}
