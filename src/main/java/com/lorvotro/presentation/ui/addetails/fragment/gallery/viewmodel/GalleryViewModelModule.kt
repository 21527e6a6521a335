/*
 * Declares an abstract Dagger module that contributes no bindings of its own.
 */
package com.lorvotro.presentation.ui.addetails.fragment.gallery.viewmodel

import dagger.Module

@Module
abstract class GalleryViewModelModule
