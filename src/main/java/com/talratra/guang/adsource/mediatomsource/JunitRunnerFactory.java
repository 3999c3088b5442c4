package com.talratra.guang.adsource.mediatomsource;

import org.junit.runners.model.InitializationError;

/**
 * 默认 Junit 创建
 */
public class JunitRunnerFactory implements RunnerFactory {

    /**
     * A new runner is built on every call; an InitializationError from the runner propagates to
     * the caller.
     */
    @Override
    public TestRunner createRunner(TestClassInfo testClass) throws InitializationError {
        return new JunitTestRunner(testClass);
    }
}
