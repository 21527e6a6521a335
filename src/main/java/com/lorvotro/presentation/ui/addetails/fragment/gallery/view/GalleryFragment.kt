/*
 * Shows a horizontally paging, snapping image list built from the gallery object passed as a
 * navigation argument. onViewStateRestored wires the views and writes that argument into the view
 * model's live data. The observer registered in onCreate then fills the adapter, scrolls to the
 * selected image and adds a scroll listener. While started, the fragment sets the activity-scoped
 * main view model's visibility to false, and onStop sets it back.
 */
package com.lorvotro.presentation.ui.addetails.fragment.gallery.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import carousel.CarouselScrollCallback
import clickhandlers.DispatchingClickListener
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.databinding.FragmentGalleryBinding
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import gallery.GalleryAdapter
import gallery.GalleryViewModel
import javax.inject.Inject
import app.viewmodel.ViewModelProviderFactory

class GalleryFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProviderFactory
    lateinit var viewModel: GalleryViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var galleryAdapter: GalleryAdapter

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view after its
     * view is gone. binding throws outside that span.
     */
    var _binding: FragmentGalleryBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * transitionName is declared below, but it is set during construction, before this can be
     * called.
     */
    override fun getScreenName(): String = transitionName

    val transitionName = "imageView"

    val navArgs: GalleryFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        galleryAdapter = GalleryAdapter()
        viewModel = ViewModelProvider(this, factory).get(GalleryViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity(), factory).get(MainViewModel::class.java)

        observeLiveData(viewModel.galleryObject, this) {
            galleryAdapter.setDomainItems(it.imageList)
            binding.tertiaryView.scrollToPosition(it.selectedImage)
            binding.tertiaryView.addOnScrollListener(GalleryScrollListener(this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // mainViewModel comes from the activity's ViewModelProvider, so this flag is shared with
        // the host and its other fragments.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding.secondaryView.setOnClickListener(DispatchingClickListener(this, 19))
        binding.tertiaryView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = galleryAdapter
            // The snap helper makes each fling settle on exactly one item, so the list pages one
            // image at a time.
            PagerSnapHelper().attachToRecyclerView(this)
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
        binding.primaryView.attachToPager(binding.tertiaryView, CarouselScrollCallback())
        // Setting the value here fires the observer from onCreate after the layout manager and
        // adapter are attached, so the scroll to the selected image acts on a ready list.
        viewModel.galleryObject.value = navArgs.galleryObject
    }
}
