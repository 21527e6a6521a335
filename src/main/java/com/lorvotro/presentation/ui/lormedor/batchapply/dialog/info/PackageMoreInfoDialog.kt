/*
 * Bottom sheet that shows a package passed through navigation arguments: its end date, category,
 * region and a list of its feature items. onCreateView creates the binding, onViewCreated fills
 * it, and onDestroyView drops it, so views are reachable only between those callbacks. Each item
 * of the argument is copied into a PackageBatchItemObject and handed to PackageMoreInfoAdapter,
 * which renders one item per row. A null packageMetaObject leaves the category and region texts
 * null and never fills the list.
 */
package com.lorvotro.presentation.ui.lormedor.batchapply.dialog.info

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.lorvotro.domain.entity.lormedor.batchapply.PackageBatchItemObject
import com.lorvotro.presentation.adapter.RtlGridLayoutManager
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment
import com.lorvotro.presentation.common.extension.formatJalaliDate
import com.lorvotro.presentation.common.util.DateParts
import com.lorvotro.presentation.databinding.BottomSheetPackageMoreInfoBinding
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildClickListener
import java.text.SimpleDateFormat
import java.util.Locale

class PackageMoreInfoDialog : BaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null assertions in onViewCreated
     * depend on that order.
     */
    private var binding: BottomSheetPackageMoreInfoBinding? = null
    private val navArgs by navArgs<PackageMoreInfoDialogArgs>()
    private lateinit var packageMoreInfoAdapter: PackageMoreInfoAdapter

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val packageMetaObject = navArgs.packageMetaObject
        // End date shown as day, month and year of the solar calendar; an unreadable date leaves
        // the parts empty.
        val endDate = packageMetaObject?.endAt?.let {
            // Only the first ten characters are parsed, so a value that also carries a time of day
            // is read by its yyyy-MM-dd prefix; runCatching turns a parse failure into null.
            runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it.take(10)) }.getOrNull()
        }
        val dateParts = DateParts(endDate?.formatJalaliDate())
        binding!!.endDateTextView.text = dateParts.day + " " + dateParts.monthName() + " " + dateParts.year
        binding!!.categoryTextView.text = packageMetaObject?.categoryName
        binding!!.regionTextView.text = packageMetaObject?.regionName
        packageMoreInfoAdapter = PackageMoreInfoAdapter()
        binding!!.itemsRecyclerView.apply {
            // The list does not take part in nested scrolling inside the sheet.
            isNestedScrollingEnabled = false
            // A span count of 1 gives a single column, one item per row.
            layoutManager = RtlGridLayoutManager(requireContext(), 1)
            adapter = packageMoreInfoAdapter
        }
        // When packageMetaObject or its items are null, setItems is never called and the adapter
        // keeps its initial contents.
        navArgs.packageMetaObject?.items?.run {
            packageMoreInfoAdapter.setItems(
                map {
                    // Every field is copied one to one; the adapter only fills rows whose entries
                    // are PackageBatchItemObject, which these copies are.
                    PackageBatchItemObject(
                        count = it.count,
                        enabled = it.enabled,
                        featureSlug = it.featureSlug,
                        featureSubtitle = it.featureSubtitle,
                        featureTitle = it.featureTitle,
                        featureType = it.featureType,
                        remaining = it.remaining,
                        trumpetSlug = it.trumpetSlug,
                        trumpetType = it.trumpetType,
                        image = it.image
                    )
                }.toMutableList()
            )
        }

        binding!!.first.setOnClickListener(MyAdsInfoChildClickListener(this, 5))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false because the fragment attaches the returned root view
        // itself.
        binding = BottomSheetPackageMoreInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment holds no views after they are destroyed, since the fragment
        // instance can outlive its view.
        binding = null
    }
}
