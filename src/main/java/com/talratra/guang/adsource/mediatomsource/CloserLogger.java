package com.talratra.guang.adsource.mediatomsource;

import com.google.common.io.Closeables;
import java.util.logging.Logger;

/**
 * Guava keeps Closeables.logger package-private; the Closer suppressor logs through this one, under the same name.
 */
final class CloserLogger {
    static final Logger logger = Logger.getLogger(Closeables.class.getName());

    private CloserLogger() {}
}
