package com.talratra.guang.adsource.mediatomsource;

import org.junit.runners.model.InitializationError;

/**
 * Creates {@link TestRunner}s.
 */
public interface RunnerFactory {
    /**
     * May throw InitializationError instead of returning a runner.
     */
    TestRunner createRunner(RunnerBuilder builder) throws InitializationError;
}
