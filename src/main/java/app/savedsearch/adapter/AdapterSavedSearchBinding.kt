package app.savedsearch.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/**
 * The views of one adapter_saved_search row: category (nameText), title (detailsText) and filter
 * summary (priceText), the new-results dot, the progress and the delete arrow.
 */
class AdapterSavedSearchBinding(
    val root: LinearLayout,
    val nameText: AppCompatTextView,
    val progress: ProgressBar,
    val arrowRight: AppCompatImageView,
    val detailsText: AppCompatTextView,
    val newSearchView: View,
    val body: LinearLayout,
    val priceText: AppCompatTextView
)
