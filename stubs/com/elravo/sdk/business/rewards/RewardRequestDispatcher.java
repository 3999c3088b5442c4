/*
 * Stand-in for the elravo ad SDK's server-side reward query (asks each ad network's server
 * whether a reward was reached; not rebuilt here). No network is asked: 0 queries dispatched.
 */
package com.elravo.sdk.business.rewards;

public class RewardRequestDispatcher {

    /** 发出的查询个数（每个 adn 的结果都回调到 callback）。 */
    public int dispatchQuery(Object request, Object callback) {
        return 0;
    }
}
