/* STAND-IN for the Kuaishou ad SDK's inner ad info (com.kwad.sdk, not served): only read by reflection. */
package com.kwad.sdk.core.response.model;

public class AdInfo {
}
