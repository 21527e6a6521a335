/*
 * Declares an empty final class that has no declared members or state.
 */
package com.lorvotro.common.util;

public final class CommonUtilsHolder {
}
