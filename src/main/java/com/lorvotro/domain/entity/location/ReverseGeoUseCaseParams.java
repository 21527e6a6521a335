/*
 * Immutable parameter bundle for a reverse geo lookup holding nullable latitude, longitude,
 * location id and location type; nothing checks which combination is set.
 */
package com.lorvotro.domain.entity.location;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReverseGeoUseCaseParams {
    private final Double latitude;
    private final Double longitude;
    private final Long locationId;
    private final Integer locationType;

    public ReverseGeoUseCaseParams(Double latitude, Double longitude, Long locationId, Integer locationType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationId = locationId;
        this.locationType = locationType;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Long getLocationId() {
        return this.locationId;
    }

    public final Integer getLocationType() {
        return this.locationType;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public /* synthetic */ ReverseGeoUseCaseParams(Double latitude, Double longitude, Long locationId, Integer locationType, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask nulls locationId and bit 8 nulls locationType, so mask 12 keeps only the
        // coordinates; latitude and longitude are always passed through unchanged.
        this(latitude, longitude, (mask & 4) != 0 ? null : locationId, (mask & 8) != 0 ? null : locationType);
    }
}
