/*
 * Shows an offer's certificate details as a vertical list. onViewCreated reads the parcelled tab
 * model from the arguments, maps each of its entries to a recycler item and hands them to the
 * adapter. Each observable the adapter passes back is subscribed with a consumer that ignores its
 * values. Those subscriptions are collected so that onDestroy can dispose of them together.
 */
package com.lorvotro.mobile.feature.details.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.n
import com.lorvotro.mobile.R
import com.lorvotro.mobile.components.layoutmanagers.LinearLayoutManager
import com.lorvotro.mobile.feature.details.adapter.CertificateDetailsRecyclerViewAdapter
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.model.OfferDetailsCertificateDetailTabModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Lists the certificate details of an offer.
 */
class CertificateDetailsFragment : Fragment() {

    private val disposables = CompositeDisposable()

    /**
     * Built lazily on first use in onViewCreated. Each observable it emits through the callback is
     * subscribed at once and tracked in disposables.
     */
    private val adapter: CertificateDetailsRecyclerViewAdapter by lazy {
        CertificateDetailsRecyclerViewAdapter {
            disposables.add(it.subscribe(NoOpConsumer))
        }
    }

    private var recyclerItems: List<BaseRecyclerData> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_certificate_details_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val data = it.getParcelable<OfferDetailsCertificateDetailTabModel>("data")

            // If the arguments, the model or its list is missing, the view is left without a
            // layout manager or adapter.
            data?.data?.let { list ->
                recyclerItems = list.map { item -> n.a(item) }.toMutableList()
                adapter.setItems(recyclerItems)
                val certificateDetailsRecyclerView = view.findViewById<RecyclerView>(R.id.certificateDetailsRecyclerView)!!
                certificateDetailsRecyclerView.layoutManager = LinearLayoutManager(activity)
                certificateDetailsRecyclerView.adapter = adapter
            }
        }
    }

    override fun onDestroy() {
        // clear disposes of every tracked subscription but keeps the container usable.
        disposables.clear()
        super.onDestroy()
    }

    private object NoOpConsumer : Consumer<Any> {
        override fun accept(t: Any) = Unit
    }

    companion object {
        /** One tab, its model under "data" (what onViewCreated reads). */
        fun newInstance(model: OfferDetailsCertificateDetailTabModel): CertificateDetailsFragment =
                CertificateDetailsFragment().apply { arguments = Bundle().apply { putParcelable("data", model) } }
    }
}
