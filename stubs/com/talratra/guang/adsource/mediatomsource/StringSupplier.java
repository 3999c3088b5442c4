/* Stand-in for the OceanEngine attribution SDK's id supplier (not served). */
package com.talratra.guang.adsource.mediatomsource;

public interface StringSupplier {
    String get();
}
