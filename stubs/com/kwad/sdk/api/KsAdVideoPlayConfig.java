/* Stand-in for the Kuaishou ad SDK's native video play options (com.kwad.sdk, not rebuilt here). */
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
}
