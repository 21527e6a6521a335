/*
 * Declares an AndroidInjector subtype that defines nothing of its own.
 */
package com.lorvotro.mobile;

import dagger.android.AndroidInjector;

public interface WidgetSubcomponent extends AndroidInjector {
}
