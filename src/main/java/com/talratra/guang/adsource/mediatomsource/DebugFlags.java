/*
 * Holds two process-wide mutable boolean flags, both false until some code sets them.
 */
package com.talratra.guang.adsource.mediatomsource;

public class DebugFlags {
    public static boolean debugEnabled;
    public static boolean verboseEnabled;
}
