/* STAND-IN for the Sigmob SDK's RTB privacy model (com.sigmob, not served): called fields only. */
package com.sigmob.sdk.base.models.rtb;

import java.util.Map;

public class AdPrivacy {
    public Map<String, String> privacy_template_info;
}
