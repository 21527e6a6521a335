package com.lorvotro.mobile.activities;

/**
 * Marks the home screen that hosts sections with their own toolbar (the profile screen casts its
 * host to it when created).
 */
public interface HomeActivityToolbarHandler {
}
