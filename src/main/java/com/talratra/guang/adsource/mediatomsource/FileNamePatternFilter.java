package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;
import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * An implementation of {@code FilenameFilter} that checks file names against a {@link Pattern}.
 * This class cannot be used with GWT due to the use of {@code Pattern}.
 */
@ElementTypesAreNonnullByDefault
@Beta
@GwtIncompatible
public final class FileNamePatternFilter implements FilenameFilter {

  private final Pattern pattern;

  /**
   * Creates a pattern file name filter for the given {@link Pattern} instance.
   *
   * @param pattern The pattern this filter will use to test file names.
   */
  public FileNamePatternFilter(Pattern pattern) {
    this.pattern = Preconditions.checkNotNull(pattern);
  }

  /**
   * Creates a pattern file name filter using {@link Pattern#compile(String)}.
   *
   * @param patternStr The non-{@code null} pattern string to use in pattern matching.
   * @throws PatternSyntaxException This pattern string cannot be parsed
   */
  public FileNamePatternFilter(String patternStr) {
    // Pattern.compile throws PatternSyntaxException for an invalid expression when this
    // constructor runs.
    this(Pattern.compile(patternStr));
  }

  /**
   * matches() requires the whole name to match, so pattern "txt" rejects "a.txt". The directory is
   * ignored.
   */
  @Override public boolean accept(File dir, String fileName) {
    return pattern.matcher(fileName).matches();
  }

}
