/*
 * STAND-IN for the Pangle/GroMore SDK (com.bykv.vk.openvk, not served): called members only.
 * Result: the outcome of a bridge call (success flag, code, message, values).
 */
package com.bykv.vk.openvk.api.proto;

public interface Result {
    int code();

    boolean isSuccess();

    String message();

    ValueSet values();
}
