/* STAND-IN for the Mediatom (Yd) ad SDK's event reports to its server (com.fl.saas, not served): nothing is sent. */
package com.fl.saas.base.rest;

import com.fl.saas.common.saas.bean.AdSource;

public class ReportHelper {
    private static final ReportHelper INSTANCE = new ReportHelper();

    public static ReportHelper getInstance() {
        return INSTANCE;
    }

    public void reportFullAd(AdSource source, long totalTimeMs) {
    }

    public void reportRequestShow(AdSource source) {
    }

    public void reportShow(AdSource source) {
    }

    public void reportClick(AdSource source) {
    }
}
