/*
 * Hosts a screen that decides which of two posting flows to open, based on a flag streamed by its
 * view model, and then navigates there while forwarding its own navigation arguments. The view
 * model is created in onCreate from the injected factory. onViewCreated then collects enabled
 * while the view is at least started and passes each value to handleUiState. A null value means
 * the flag is not known yet, so no navigation happens until a non-null value arrives.
 */
package com.lorvotro.presentation.ui.postad.switcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorvotro.presentation.R
import dagger.android.support.DaggerFragment
import kotlinx.coroutines.launch
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import javax.inject.Inject

class PostAdSwitcherFragment :
    DaggerFragment() {

    /** The nav args' lazy itself, which the switch collector (LocationPickCollector kind 2) reads. */
    @JvmField internal val navArgsLazy = navArgs<PostAdSwitcherFragmentArgs>()

    private val navArgs: PostAdSwitcherFragmentArgs by navArgsLazy

    @Inject
    lateinit var factory: ViewModelFactory
    lateinit var viewModel: PostAdSwitcherViewModel

    // ── Lifecycle ─────────────────────────────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory must already be injected at this point, which DaggerFragment does in
        // onAttach, before onCreate runs.
        viewModel = ViewModelProvider(this, factory).get(PostAdSwitcherViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_postad_switcher, container, false)
        // This cast throws ClassCastException if the root view of the layout is not a
        // LinearLayoutCompat.
        return view as LinearLayoutCompat
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED. When the view returns to
            // STARTED, collection restarts from the current StateFlow value, so handleUiState can
            // run again and navigate again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.enabled.collect { uiState -> handleUiState(uiState) }
            }
        }
    }

    // ── Handler ───────────────────────────────────────────────────────────
    // Routes to the new post-listing flow or the classic post-ad flow once the flag is known.
    private fun handleUiState(enabled: Boolean?) {
        if (enabled == null) return
        if (enabled) {
            // The new flow receives adId and zaldeFenSource but not postAdParam.
            findNavController().navigate(
                ActionPostAdSwitcherFragmentToPostListingFragment(
                    adId = navArgs.adId,
                    zaldeFenSource = navArgs.zaldeFenSource,
                )
            )
        } else {
            findNavController().navigate(
                ActionPostAdSwitcherFragmentToPostAdFragment(
                    adId = navArgs.adId,
                    postAdParam = navArgs.postAdParam,
                    zaldeFenSource = navArgs.zaldeFenSource,
                )
            )
        }
    }
}
