/*
 * Shows a Compose promotion page inside an injected fragment. onCreate dispatches an analytics
 * event once injection is done, and onCreateView inflates a layout holding a ComposeView.
 * onViewCreated then gathers the fragment arguments, build flavor and parent navigator into
 * BradaVelPageArgs and passes them, with the injected view model factory, to the injected
 * BradaVelPage content.
 */
package com.lorvotro.promotion.api

import app.analytics.ProviderAttribute
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.promotion.R
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.core.common.general.BuildFlavor
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class BradaVelChildFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var bradaVelPage: BradaVelPage

    @Inject
    lateinit var analytics: EventDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.dispatch(ProviderAttribute(1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_paid_features_child, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the inflated layout has no view with this id.
        val composeView = view.findViewById<ComposeView>(R.id.composeView)!!
        // Null when the parent fragment doesn't implement BradaVelNavigator; it is passed on
        // as null.
        val navigator = parentFragment as? BradaVelNavigator
        // Each value is null when no arguments bundle was set; with a bundle but no key, getLong
        // and getInt return 0, so adId and action can be 0 rather than null.
        val adId = arguments?.getLong("adId")
        val action = arguments?.getInt("action")
        val feature = arguments?.getString("feature")
        val zaldeFenSource = arguments?.getString("zaldeFenSource")
        // -1L applies only when arguments is null; a bundle without this key gives 0.
        val externalServicesVersionCode: Long = arguments?.getLong("bazaarVersionCode") ?: -1L
        val externalServicesVersionName = arguments?.getString("bazaarVersionName")

        val flavor = BuildFlavor.getCurrentFlavorName(requireActivity())

        // Disposes the composition with the fragment's view tree, not the fragment itself.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            bradaVelPage.content(
                viewModelFactory,
                BradaVelPageArgs(
                    adId,
                    action,
                    feature,
                    zaldeFenSource,
                    externalServicesVersionCode,
                    externalServicesVersionName,
                    flavor,
                    navigator,
                    analytics
                )
            )
        }
    }
}
