package common

/** The view-model factory under the name the location host imports: the app's built factory. */
typealias ViewModelFactory = com.lorvotro.core.common.presentation.view.ViewModelFactory
