/*
 * Shows a certificate tab's detail rows, taken from a serialized tab object in the arguments, and
 * routes row clicks to the view model. In onCreate the view model is built through the injected
 * factory, seeded with the argument's rows, given the adapter's click streams and observed for
 * errors, data and gallery events. onViewStateRestored attaches the adapter to the recycler view.
 * Data updates pass through observeItems, which aligns progress bar widths before the adapter gets
 * the list, and gallery events navigate through navigateIfCurrent with R.id.certificateFragment.
 */
package com.lorvotro.presentation.ui.certificate.fragment.child.view

import com.google.android.material.snackbar.Snackbar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getDimensionOrThrow
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.CertificateDetailAdapter
import com.lorvotro.presentation.common.extension.measureTextWidth
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.extension.setupLinearLayout
import com.lorvotro.presentation.ui.addetails.fragment.gallery.view.GalleryDirections
import com.lorvotro.core.common.presentation.view.ViewModelFactory
import com.lorvotro.domain.entity.addetails.CertificateDetailTabDataObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabProgressbarDataObject
import com.lorvotro.domain.entity.addetails.GalleryObject
import com.lorvotro.mobile.R
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.certificate.fragment.child.viewmodel.CertificateChildViewModel
import javax.inject.Inject

class CertificateChildFragment : BaseFragment() {

    companion object {
        private const val ARGUMENT_ITEM: String = "object"
    }

    @Inject
    lateinit var factory: ViewModelFactory

    override fun getScreenName(): String? = null

    lateinit var viewModel: CertificateChildViewModel

    lateinit var adapter: CertificateDetailAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_certificate_child, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment; factory is lateinit, so it must already be injected here or
        // this access throws.
        viewModel = ViewModelProvider(this, factory)[CertificateChildViewModel::class.java]

        // With no arguments, a value that is not a CertificateDetailTabObject, or null data,
        // nothing is posted and the list stays empty.
        arguments?.let {
            val item = it.getSerializable(ARGUMENT_ITEM) as? CertificateDetailTabObject
            item?.data?.let {
                // Clearing first keeps the rows from doubling when onCreate runs again against a
                // view model that survived.
                viewModel.items.clear()
                viewModel.items.addAll(it)
                // Posts the view model's own list instance, so the adapter later receives the same
                // list the view model mutates.
                viewModel.dataLiveData.postValue(viewModel.items)
            }
        }

        // Each time the adapter invokes this callback, the click stream it supplies is subscribed
        // by the view model.
        adapter = CertificateDetailAdapter {
            viewModel.observeAction(it.observeClicks())
        }

        with(viewModel) {
            // Messages whose text is null show nothing.
            errorEvent.observeLiveData(this@CertificateChildFragment) { message ->
                message.text?.let { showMessage(Snackbar.LENGTH_SHORT, it) }
            }
            dataLiveData.observeLiveData(this@CertificateChildFragment, ::observeItems)
            galleryLiveData.observeLiveData(this@CertificateChildFragment, ::observeShowGallery)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after the view exists, so requireView succeeds; the adapter is reattached each time
        // the view state is restored.
        val certificateChildRecyclerView = requireView().findViewById<RecyclerView>(R.id.certificateChildRecyclerView)!!
        certificateChildRecyclerView.setupLinearLayout(requireContext())
        certificateChildRecyclerView.adapter = adapter
    }

    // Gives every progress bar item the width of the widest title so the bars line up.
    private fun observeItems(items: List<CertificateDetailTabDataObject>) {
        // With no view, width alignment is skipped but the adapter still receives the items.
        view?.let { view ->
            context?.obtainStyledAttributes(
                R.style.TextMedium,
                intArrayOf(android.R.attr.textSize)
            )!!.apply {
                // Index 0 is the only requested attribute; this throws if TextMedium defines no
                // textSize.
                val textSize = getDimensionOrThrow(0)

                val typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.iran_yekan_regular)
                // The size and font are already read, so recycling here is before they are used.
                recycle()

                // Titles measuring 80.4 and 120.9 pixels give 120, since toInt truncates; with no
                // progress bar rows this is 0.
                val maxWidth = items
                    .filterIsInstance<CertificateDetailTabProgressbarDataObject>()
                    .map { view.measureTextWidth(it.title, typeface, textSize) }
                    .maxOrNull()?.toInt() ?: 0

                // Widths are written into the row objects themselves, so they stay in the view
                // model's list.
                items.filterIsInstance<CertificateDetailTabProgressbarDataObject>().forEach {
                    it.width = maxWidth
                }
            }
        }

        adapter.setDomainItems(items)
    }

    private fun observeShowGallery(galleryObject: GalleryObject) {
        // The gallery object becomes the navigation argument for the gallery screen.
        navigateIfCurrent(
            GalleryDirections(galleryObject),
            R.id.certificateFragment
        )
    }
}
