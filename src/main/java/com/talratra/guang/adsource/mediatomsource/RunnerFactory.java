/*
 * A factory that builds a JUnit Runner from a parameterized test description; building it may fail
 * with InitializationError.
 */
package com.talratra.guang.adsource.mediatomsource;

import org.junit.runners.model.InitializationError;
import org.junit.runner.Runner;
import org.junit.runners.parameterized.TestWithParameters;

/**
 * Creates {@link TestRunner}s.
 */
public interface RunnerFactory {
    Runner createRunner(TestWithParameters builder) throws InitializationError;
}
