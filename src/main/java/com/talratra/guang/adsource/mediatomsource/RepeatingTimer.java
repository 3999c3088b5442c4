package com.talratra.guang.adsource.mediatomsource;

/**
 * A countdown timer that automatically repeats itself.
 */
public class RepeatingTimer extends CountdownTimer {

    /**
     * An int that indicates that the timer will repeat forever, or until it is explicitly stopped.
     */
    public static final int MAX_REPEATS = Integer.MAX_VALUE;

    /**
     * A boolean that indicates whether or not the repeating timer is currently running.
     */
    private boolean running = false;

    /**
     * The number of remaining repeats for this repeating timer instance.
     */
    private int remainingRepeats;

    /**
     * Initializes a repeating timer that repeats until it is explicitly stopped.
     *
     * @param count    The length of one round, in milliseconds.
     * @param interval The interval, in milliseconds, between ticks.
     */
    public RepeatingTimer(long count, long interval) {
        this(count, interval, Integer.MAX_VALUE);
    }

    /**
     * Initializes a repeating timer with a limited number of repeats.
     *
     * @param count           The length of one round, in milliseconds.
     * @param interval        The interval, in milliseconds, between ticks.
     * @param maxRepeatCount  The number of repeats; MAX_REPEATS lets the timer run indefinitely.
     */
    public RepeatingTimer(long count, long interval, int maxRepeatCount) {
        super(count, interval);
        // A count of 0 or less ends after the first round. The decrement leaves it non-positive,
        // so 0 is reported and the timer stops.
        remainingRepeats = maxRepeatCount;
    }

    /**
     * Resets and starts the timer again.
     */
    private void restart() {
        // reset clears running, so the following start() really starts again instead of returning
        // early.
        reset();
        start();
    }

    /**
     * Cancels the repeating timer.
     */
    @Override
    public synchronized final void cancel() {
        super.cancel();
        running = false;
    }

    /**
     * Callback fired when a round has finished.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    @Override
    public final void onTickFinished(long millisUntilFinished) {
        // MAX_REPEATS is a sentinel and is never decremented. Every round restarts and reports
        // MAX_REPEATS.
        if (remainingRepeats == MAX_REPEATS) {
            // Unlimited repeats: the count is not used as a limiter.
            restart();
            onRepeat(MAX_REPEATS);
        } else {
            // Limited repeats: count down the remaining repeats.
            remainingRepeats--;
            if (remainingRepeats > 0) {
                restart();
                onRepeat(remainingRepeats);
            } else {
                // The final repeat is still reported.
                onRepeat(0);
                // No repeats left, mark this timer as not running.
                markStopped();
            }
        }
    }

    /**
     * Not used by this timer; repeats are reported through onRepeat.
     *
     * @param millisUntilFinished The millis until finished.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    /**
     * Callback fired when the repeating timer has finished a round.
     *
     * @param remainingRepeatCount The current number of repeats left for this timer.
     */
    public void onRepeat(int remainingRepeatCount) {
        // do nothing by default
    }

    /**
     * Resets the repeating timer.
     */
    @Override
    public synchronized final void reset() {
        super.reset();
        running = false;
    }

    /**
     * Starts the repeating timer (exclusively).
     *
     * @return this timer if it is already running, else the result of starting it.
     */
    @Override
    public synchronized final CountdownTimer start() {
        // Starting while running is a no-op and does not restart the countdown.
        if (running) {
            return this;
        }
        running = true;
        return super.start();
    }

    /**
     * Stops the repeating timer temporarily.
     *
     * @return the result of stopping the timer.
     */
    @Override
    public synchronized final CountdownTimer stop() {
        running = false;
        return super.stop();
    }

    /**
     * Marks the running state of this timer as false.
     */
    public void markStopped() {
        running = false;
    }

    /**
     * Halts the repeating timer (temporarily).
     */
    public void halt() {
        stop();
    }

    /**
     * Resumes the repeating timer.
     */
    public void resume() {
        start();
    }

}
