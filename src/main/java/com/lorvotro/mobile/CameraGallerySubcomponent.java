/*
 * Declares an AndroidInjector subtype that adds no methods of its own.
 */
package com.lorvotro.mobile;

import dagger.android.AndroidInjector;

public interface CameraGallerySubcomponent extends AndroidInjector {
}
