/*
 * Holds the ad action string that fastjson reads from the "action" key.
 */
package com.elravo.adn.huichuan.data;

import com.alibaba.fastjson.annotation.JSONField;

public class AdAction {

    @JSONField(name = "action")
    public String action;

}
