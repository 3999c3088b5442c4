/* Stand-in for the OceanEngine attribution SDK's config-value supplier (not served). */
package com.talratra.guang.adsource.mediatomsource;

public interface ConfigValueSupplier {
    String get();
}
