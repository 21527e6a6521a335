/*
 * Empty class that Dagger can build through its injectable constructor.
 */
package com.lorvotro.data.entity.mapper;

import javax.inject.Inject;

public final class DefaultMapper {
    @Inject
    public DefaultMapper() {
    }
}
