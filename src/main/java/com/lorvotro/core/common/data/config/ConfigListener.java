/*
 * Declares an empty interface with no methods or constants to implement.
 */
package com.lorvotro.core.common.data.config;

public interface ConfigListener {
}
