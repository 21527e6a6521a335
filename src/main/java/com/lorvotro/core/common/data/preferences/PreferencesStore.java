package com.lorvotro.core.common.data.preferences;

/**
 * Empty type used as the cast target for injected preference providers.
 */
public interface PreferencesStore {}
