package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Enums;
import com.google.common.base.CharMatcher;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public final class PlatformHelper {
  private static final Logger logger = Logger.getLogger(PlatformHelper.class.getName());

  private PlatformHelper() {}

  public static RegexPattern compile(String pattern) {
    Preconditions.checkNotNull(pattern);
    return compiler.compile(pattern);
  }

  @CheckForNull
  public static String emptyToNull(@CheckForNull String string) {
    return isNullOrEmpty(string) ? null : string;
  }

  public static String formatSignificant(double value) {
    return String.format(Locale.ROOT, "%.4g", value);
  }

  public static <T extends Enum<T>> Optional<T> getEnumIfPresent(Class<T> enumClass, String value) {
	  return Enums.getIfPresent(enumClass, value);
	}

  private static final RegexCompiler compiler = createCompiler();

  private static RegexCompiler createCompiler() {
    return new PlatformHelper.JdkCompiler();
  }

  public static boolean isPcreSupported() {
    return compiler.isPcreSupported();
  }

  public static CharMatcher unwrap(CharMatcher matcher) {
    return  matcher.precomputed();
    }

  public static boolean isNullOrEmpty(@CheckForNull String string) {
    return string == null || string.isEmpty(); 
    }

  public static long nanoTime() {
    return System.nanoTime();
    }

	public static void doNothing() {
	}

	public static String nullToEmpty(@CheckForNull String string) {
	    return (string == null) ? "" : string;
	  }

  public static final class JdkCompiler implements RegexCompiler {
    private JdkCompiler() {}

    @Override
    public RegexPattern compile(String pattern) {
      return new JdkPattern(Pattern.compile(pattern));
    }
    @Override
    public boolean isPcreSupported() {
      return true;
    }
  }

  private static void logCompilerLoadError(ServiceConfigurationError e) {
    logger.log(
        Level.WARNING, "Error loading regex compiler, falling back to next option", e);
  }
}
