/* STAND-IN for the Kuaishou ad SDK's inner ad template (com.kwad.sdk, not served): only read by reflection. */
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<AdInfo> adInfoList = new ArrayList<>();
}
