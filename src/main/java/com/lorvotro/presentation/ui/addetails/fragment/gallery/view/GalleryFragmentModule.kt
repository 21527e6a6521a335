/*
 * Dagger module that declares no bindings itself and only includes the base child-fragment module
 * and the gallery view-model module.
 */
package com.lorvotro.presentation.ui.addetails.fragment.gallery.view

import com.lorvotro.core.common.presentation.view.BaseChildFragmentModule
import com.lorvotro.presentation.ui.addetails.fragment.gallery.viewmodel.GalleryViewModelModule
import dagger.Module

@Module(
    includes = [
        BaseChildFragmentModule::class,
        GalleryViewModelModule::class
    ]
)
abstract class GalleryFragmentModule {
}
