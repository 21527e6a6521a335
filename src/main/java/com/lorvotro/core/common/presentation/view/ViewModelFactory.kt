package com.lorvotro.core.common.presentation.view

/**
 * The map-based view-model factory the graph builds is app.viewmodel.ViewModelProviderFactory;
 * this name, which the screens and ComposeViewModelModule import, is the same class.
 */
typealias ViewModelFactory = app.viewmodel.ViewModelProviderFactory
