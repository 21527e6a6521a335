/*
 * Declares an empty interface with no methods, so implementing it requires nothing.
 */
package com.lorvotro.core.common.data.category;

public interface CategoryListener {
}
