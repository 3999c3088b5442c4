/* STAND-IN for the Sigmob SDK's RTB ad model (com.sigmob, not served): called fields only. */
package com.sigmob.sdk.base.models.rtb;

import java.util.List;

public class Ad {
    public String product_id;
    public List<MaterialMeta> materials;
}
