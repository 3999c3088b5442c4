package com.elravo.sdk.business.adn;

/**
 * 一个 adn 节点取到的出价。
 */
public class PriceInfo {
    private final double price;

    public PriceInfo(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }
}
