/*
 * Declares an abstract Dagger module that contributes no bindings of its own.
 */
package com.lorvotro.presentation.ui.addetails.fragment.share

import dagger.Module

@Module
abstract class ShareOptionsBottomSheetModule
