/*
 * Empty Dagger module for the phone gallery view model; it adds no bindings.
 */
package com.lorvotro.presentation.ui.postad.fragment.gallery.viewmodel

import dagger.Module

@Module
abstract class PhoneGalleryViewModelModule {

}
