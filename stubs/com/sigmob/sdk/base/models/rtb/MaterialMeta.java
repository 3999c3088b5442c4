/* STAND-IN for the Sigmob SDK's RTB material model (com.sigmob, not served): called fields only. */
package com.sigmob.sdk.base.models.rtb;

public class MaterialMeta {
    public String creative_title;
    public String title;
    public String desc;
    public String app_name;
    public AdPrivacy ad_privacy;
}
