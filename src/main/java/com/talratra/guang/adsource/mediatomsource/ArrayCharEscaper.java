package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;
import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

import java.util.Map;

import javax.annotation.CheckForNull;
import com.google.common.escape.CharEscaper;

@ElementTypesAreNonnullByDefault
@Beta
@GwtCompatible
public abstract class ArrayCharEscaper extends CharEscaper {

  /**
   * Indexed directly by char value; characters at or beyond tableSize have no table entry.
   */
  private final char[][] charTable;
  private final int tableSize;
  private final char rangeStart;
  private final char rangeEnd;

  /**
   * Map-based array escaper.
   *
   * @param replacements A map of replacements by character.
   * @param safeMin The first safe character (inclusive)
   * @param safeMax The last safe character (inclusive)
   */
  public ArrayCharEscaper(Map<Character, String> replacements, char safeMin, char safeMax) {
    this(ArrayBasedEscaperMap.fromMap(replacements), safeMin, safeMax);
  }

  /**
   * Also see {@link ArrayCharEscaper#ArrayCharEscaper(Map, char, char)} docs.
   */
  public ArrayCharEscaper(ArrayBasedEscaperMap table, char safeMin, char safeMax) {
    Preconditions.checkNotNull(table);
    this.charTable = table.getTable();
    this.tableSize = charTable.length;
    // An inverted range becomes an empty safe range (min MAX_VALUE, max 0), so every character
    // without a table entry goes to escapeCharSlow.
    if (safeMax < safeMin) {
      safeMax = 0;
      safeMin = Character.MAX_VALUE;
    }
    this.rangeStart = safeMin;
    this.rangeEnd = safeMax;
  }

  @Override
  public final String escape(String string) {
    Preconditions.checkNotNull(string);
    int length = string.length();
    for (int index = 0; index < length; index++) {
      char c = string.charAt(index);
      // Fast path: on the first character needing work, escapeSlow takes over from that index. If
      // nothing matches, the same string instance is returned.
      if ((c < tableSize && charTable[c] != null) || c > rangeEnd || c < rangeStart) {
        return escapeSlow(string, index);
      }
    }
    return string;
  }

  @Override
  @CheckForNull
  public final char[] escape(char c) {
    // A table entry wins even for a character inside the safe range.
    if (c < tableSize) {
      char[] result = charTable[c];
      if (result != null) {
        return result;
      }
    }
    if (c < rangeStart || c > rangeEnd) {
      return escapeCharSlow(c);
    }
    // Null means the character is left unchanged.
    return null;
  }

  /**
   * Produces the replacement for a character that is outside the safe range and has no entry in
   * the replacement table.
   *
   * @param c the character being escaped
   * @return the replacement as a character array, or {@code null} to leave it unescaped
   */
  @CheckForNull
  public abstract char[] escapeCharSlow(char c);
}
