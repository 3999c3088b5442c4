/*
 * Declares one query that returns an immutable Guava multimap from each Service.State to the
 * services currently in that state.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.util.concurrent.Service;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public interface ServiceStateIndex {
  ImmutableMultimap<Service.State, Service> getServicesByState();
}
