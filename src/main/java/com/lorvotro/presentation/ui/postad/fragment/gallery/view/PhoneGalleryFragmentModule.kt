/*
 * Dagger module that declares nothing itself and only includes the base child-fragment bindings
 * and the gallery view model bindings.
 */
package com.lorvotro.presentation.ui.postad.fragment.gallery.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.postad.fragment.gallery.viewmodel.PhoneGalleryViewModelModule
import dagger.Module

@Module(
    includes = [BaseChildFragmentModule::class, PhoneGalleryViewModelModule::class]
)
abstract class PhoneGalleryFragmentModule
