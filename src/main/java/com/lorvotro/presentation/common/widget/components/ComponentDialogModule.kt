package com.lorvotro.presentation.common.widget.components

import dagger.Module

/**
 *  Dagger module for [ComponentDialog].
 */
@Suppress("unused")
@Module
abstract class ComponentDialogModule {

}
