/*
 * A memberless Dagger AndroidInjector subtype; its contract is AndroidInjector's alone.
 */
package com.lorvotro.mobile;

import dagger.android.AndroidInjector;

public interface MapInjector extends AndroidInjector {
}
