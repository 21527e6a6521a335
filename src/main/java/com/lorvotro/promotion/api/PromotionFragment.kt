/*
 * Shows the injected promotions page in a fragment: onCreateView inflates the layout, then
 * onViewCreated finds its ComposeView and sets the page's composable content with the injected
 * view-model factory. DaggerFragment fills both lateinit fields on attach, before these callbacks
 * read them.
 */
package com.lorvotro.promotion.api

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.promotion.R
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class PromotionFragment : DaggerFragment() {

    @Inject
    lateinit var promotionsPage: PromotionsPage

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_promotion, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout lacks a view with this id.
        view.findViewById<ComposeView>(R.id.composeView)!!.apply {
            //Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                promotionsPage.apply {
                    content(viewModelFactory)
                }
            }
        }
    }
}
