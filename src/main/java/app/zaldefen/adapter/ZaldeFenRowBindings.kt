package app.zaldefen.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.lorvotro.presentation.R

/** The views of R.layout.pf_bump_row that BumpItemAdapter and DispatchRunnable set. */
class PfBumpRowBinding private constructor(private val rootView: View) : ViewBinding {
    val listView: AppCompatTextView = ViewCompat.requireViewById<AppCompatTextView>(rootView, R.id.listView)
    val bumpItemSelectIconTextView: View = ViewCompat.requireViewById<View>(rootView, R.id.bumpItemSelectIconTextView)
    val bumpItemPriceTextView: AppCompatTextView = ViewCompat.requireViewById<AppCompatTextView>(rootView, R.id.bumpItemPriceTextView)
    val bumpItemRemainingTextView: AppCompatTextView = ViewCompat.requireViewById<AppCompatTextView>(rootView, R.id.bumpItemRemainingTextView)
    val bumpItemRemainingValueTextView: AppCompatTextView = ViewCompat.requireViewById<AppCompatTextView>(rootView, R.id.bumpItemRemainingValueTextView)
    val bumpItemCoverContainer: View = ViewCompat.requireViewById<View>(rootView, R.id.bumpItemCoverContainer)

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = PfBumpRowBinding(view)
    }
}

/** The views of R.layout.caption_row that BumpItemAdapter and DispatchRunnable set. */
class CaptionOptionRowBinding private constructor(private val rootView: View) : ViewBinding {
    val caption: AppCompatTextView = ViewCompat.requireViewById<AppCompatTextView>(rootView, R.id.caption)
    val title: AppCompatTextView = ViewCompat.requireViewById<AppCompatTextView>(rootView, R.id.title)
    val optionItemSelectIconTextView: View = ViewCompat.requireViewById<View>(rootView, R.id.optionItemSelectIconTextView)

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = CaptionOptionRowBinding(view)
    }
}
