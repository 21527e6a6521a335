/*
 * Empty DomainObject implementation that carries no data; its type alone distinguishes it.
 */
package com.lorvotro.domain.entity.drawer;

import com.lorvotro.domain.entity.DomainObject;

public final class DrawerDividerObject implements DomainObject {
}
