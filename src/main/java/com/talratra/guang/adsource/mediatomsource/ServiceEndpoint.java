package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;
import java.util.Objects;

/** A service endpoint URL with its location, priority and weight. */
public final class ServiceEndpoint {

    public static final int DEFAULT_PRIORITY = 1;

    public static final int DEFAULT_WEIGHT = 1;

    /**
     * URL of the service endpoint.
     */
    public final String url;

    /**
     * Service location of the endpoint. The single-argument constructor uses the URL here.
     */
    public final String serviceLocation;

    /**
     * Endpoint priority.
     */
    public final int priority;

    /**
     * Endpoint weight.
     */
    public final int weight;

    /**
     * Location defaults to the URL itself, with priority and weight both 1.
     */
    public ServiceEndpoint(String url) {
        this(url, url, DEFAULT_PRIORITY, DEFAULT_WEIGHT);
    }

    public ServiceEndpoint(String url, String serviceLocation, int priority, int weight) {
        this.url = url;
        this.serviceLocation = serviceLocation;
        this.priority = priority;
        this.weight = weight;
    }

    /**
     * Two endpoints are equal only when all four fields match, so same URL but different weight
     * counts as distinct.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ServiceEndpoint)) {
            return false;
        }
        ServiceEndpoint other = (ServiceEndpoint) object;
        return this.priority == other.priority
                && this.weight == other.weight
                && Objects.equals(this.url, other.url)
                && Objects.equals(this.serviceLocation, other.serviceLocation);
    }

    /**
     * Hashes exactly the fields equals compares, keeping the equals/hashCode contract.
     */
    @Override
    public int hashCode() {
        return Objects.hash(url, serviceLocation, priority, weight);
    }
}
