/* STAND-IN for the Noah (HuiChuan) ad SDK's extended click-area service (not served): no extended area, so no click falls in it. */
package com.elravo.sdk.service;

import com.elravo.api.ISdkExTouchAreaService;

public class TouchAreaService implements ISdkExTouchAreaService {

    public TouchAreaService(AdServiceInfo params) {
    }

    @Override
    public void updateService(AdServiceInfo adServiceInfo) {
    }

    @Override
    public boolean isExaClick() {
        return false;
    }
}
