/*
 * Empty Dagger module for the camera or gallery chooser dialog; it adds no bindings.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import dagger.Module

@Module
abstract class CameraGalleryChooserDialogModule {

}
