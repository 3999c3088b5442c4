/*
 * Wraps a Runnable so that anything it throws is swallowed; delayMillis is only stored here for
 * callers to read.
 */
package com.talratra.guang.adsource.mediatomsource;

public class SafeRunnable implements Runnable {

    private Runnable delegate;

    public long delayMillis;

    public SafeRunnable(Runnable delegate, long delayMillis) {
        this.delegate = delegate;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (delegate != null) {
                delegate.run();
                // The delegate is cleared only after it completes, so later runs do nothing; if it
                // throws, it stays set and a later run calls it again.
                delegate = null;
            }
        } catch (Throwable e) {
            // NoClassDefFoundError is dropped without a trace, while other throwables are printed;
            // none of them is rethrown.
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }

}
