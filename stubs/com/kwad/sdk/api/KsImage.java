/* Stand-in for the Kuaishou ad SDK's image material (com.kwad.sdk, not rebuilt here): called members only. */
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();
}
