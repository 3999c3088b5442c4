/* STAND-IN for the Noah (HuiChuan) ad SDK's ad base (com.elravo.api, not served): called members only, no network.
 * Every ad answers its load at once with a plain placeholder (price 0, valid until destroyed).
 * A test can make the next loads fail: failNextLoads(n). */
package com.elravo.api;

public abstract class NoahAd {
    private static volatile int failNextLoads;

    private final String slotKey;
    private boolean destroyed;
    private Boolean lastNotificationWin;
    private int lastNotificationPrice;

    protected NoahAd(String slotKey) {
        this.slotKey = slotKey;
    }

    public String getSlotKey() {
        return slotKey;
    }

    /** bid price in fen; the stand-in has none */
    public int getPrice() {
        return 0;
    }

    public boolean isValid() {
        return !destroyed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    /** bidding result sent back to the SDK; the stand-in only keeps the last one */
    public void sendNotification(boolean isWin, int price, int reason, BiddingInfoList list) {
        lastNotificationWin = isWin;
        lastNotificationPrice = price;
    }

    /** stand-in only: the last bidding result sent, null when none */
    public Boolean getLastNotificationWin() {
        return lastNotificationWin;
    }

    /** stand-in only: the price of the last bidding result sent */
    public int getLastNotificationPrice() {
        return lastNotificationPrice;
    }

    /** stand-in only: the next n loads answer "no fill" */
    public static void failNextLoads(int n) {
        failNextLoads = n;
    }

    /** stand-in only: true when this load is to fail */
    static boolean takeFailure() {
        synchronized (NoahAd.class) {
            if (failNextLoads > 0) {
                failNextLoads--;
                return true;
            }
            return false;
        }
    }

    static AdError noFill() {
        return new AdError(1001, "no fill (stand-in)");
    }
}
