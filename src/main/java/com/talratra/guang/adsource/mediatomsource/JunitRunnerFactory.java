/*
 * Default RunnerFactory that runs each parameterized test with JUnit's standard
 * BlockJUnit4ClassRunnerWithParameters; any InitializationError from building the runner goes to
 * the caller.
 */
package com.talratra.guang.adsource.mediatomsource;

import org.junit.runners.model.InitializationError;
import org.junit.runner.Runner;
import org.junit.runners.parameterized.BlockJUnit4ClassRunnerWithParameters;
import org.junit.runners.parameterized.TestWithParameters;

/**
 * 默认 Junit 创建
 */
public class JunitRunnerFactory implements RunnerFactory {

    @Override
    public Runner createRunner(TestWithParameters testClass) throws InitializationError {
        return new BlockJUnit4ClassRunnerWithParameters(testClass);
    }
}
