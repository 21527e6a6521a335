/*
 * A Dagger module that is declared abstract and has no bindings of its own.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.viewmodel

import dagger.Module

@Module
abstract class PostAdViewModelModule
