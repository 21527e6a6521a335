package com.lorvotro.mobile.feature.details.actions;

/** Something a row or screen asks its presenter to do; the type tells which. */
public interface Action {
    ActionType getType();
}
