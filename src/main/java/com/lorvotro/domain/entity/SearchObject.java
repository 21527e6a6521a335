/*
 * Marker domain object with no fields or behavior of its own.
 */
package com.lorvotro.domain.entity;

public final class SearchObject implements DomainObject {
}
