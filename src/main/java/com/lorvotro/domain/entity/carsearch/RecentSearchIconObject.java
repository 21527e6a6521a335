package com.lorvotro.domain.entity.carsearch;

import com.lorvotro.domain.entity.DomainObject;

/**
 * Recent car search item icon domain entity
 */
public final class RecentSearchIconObject implements DomainObject
{
}
