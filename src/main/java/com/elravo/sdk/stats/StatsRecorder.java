package com.elravo.sdk.stats;

/**
 * 一个 adn 节点在一次请求中的进度：发出、取价、返回、出错、超时或中止，以及各阶段的时间。
 */
public class StatsRecorder {
    public static final int STATUS_INIT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SEND = 2;
    public static final int STATUS_RECEIVE = 3;
    public static final int STATUS_ERROR = 4;
    public static final int STATUS_TIMEOUT = 5;
    public static final int STATUS_ABORT = 6;

    private final String slotKey;
    private volatile int status = STATUS_INIT;
    private long loadStartTime;
    private long sendTime;
    private long receiveTime;
    private long priceSendTime;
    private long priceReceiveTime;
    private int abortType = -1;

    public StatsRecorder(String slotKey) {
        this.slotKey = slotKey;
    }

    public void onLoadStart() {
        loadStartTime = System.currentTimeMillis();
        status = STATUS_LOADING;
    }

    public void onSend() {
        sendTime = System.currentTimeMillis();
        status = STATUS_SEND;
    }

    public void onReceive() {
        receiveTime = System.currentTimeMillis();
        status = STATUS_RECEIVE;
    }

    public void onError() {
        status = STATUS_ERROR;
    }

    public void onTimeout() {
        status = STATUS_TIMEOUT;
    }

    public void onAbort(int abortType) {
        this.abortType = abortType;
        status = STATUS_ABORT;
    }

    public void onPriceSend() {
        priceSendTime = System.currentTimeMillis();
    }

    public void onPriceReceive() {
        priceReceiveTime = System.currentTimeMillis();
    }

    public int getStatus() {
        return status;
    }

}
