/*
 * Callback that receives progress as text and a completion signal, with or without a message.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface ProgressCallback3 {
    void setProgressData(String progress);

    void complete(String msg);

    void complete();
}
