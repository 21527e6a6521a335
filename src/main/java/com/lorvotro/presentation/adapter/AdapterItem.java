/*
 * Contract for adapter rows: each reports an ActionType through getType.
 */
package com.lorvotro.presentation.adapter;

public interface AdapterItem {
    ActionType getType();
}
