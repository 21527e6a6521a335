package factory

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelProviderFactory
import javax.inject.Inject

/** The view-model factory under the name the filter host holds: the app's built factory, which makes each view model. */
class ViewModelFactory @Inject constructor(factory: ViewModelProviderFactory) : ViewModelProvider.Factory by factory
