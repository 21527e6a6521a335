package com.lorvotro.mobile.components;

/** A screen that takes the back press first; true when it handled it. */
public interface BackPressHandler {

    boolean handleBackPressed();
}
