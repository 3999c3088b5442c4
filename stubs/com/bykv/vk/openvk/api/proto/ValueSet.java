/*
 * STAND-IN for the Pangle/GroMore SDK (com.bykv.vk.openvk, not served): called members only.
 * ValueSet: the keyed values passed across the SDK bridge; no member is called by the app.
 */
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
}
