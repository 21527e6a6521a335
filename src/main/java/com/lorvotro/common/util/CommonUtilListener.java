package com.lorvotro.common.util;

/**
 * Interface with no methods; implementing it adds no obligations.
 */
public interface CommonUtilListener {
}
