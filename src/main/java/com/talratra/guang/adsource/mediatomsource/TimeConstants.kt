package com.talratra.guang.adsource.mediatomsource

private const val STATE_IDLE = 0

private const val STATE_RUNNING = 1

private const val STATE_DONE = 2

internal val REMOVED_TASK = Symbol("REMOVED_TASK")

internal val CLOSED_EMPTY = Symbol("CLOSED_EMPTY")

private const val NANOS_PER_MILLI = 1_000_000L

private const val MAX_MILLIS = Long.MAX_VALUE / NANOS_PER_MILLI

private const val MAX_NANOS = Long.MAX_VALUE / 2

internal fun nanosToMillis(timeNanos: Long) = timeNanos / NANOS_PER_MILLI

internal fun millisToNanos(timeMillis: Long): Long {
    return if (timeMillis <= 0) 0
    else if (timeMillis >= MAX_MILLIS) Long.MAX_VALUE
    else timeMillis * NANOS_PER_MILLI
}
