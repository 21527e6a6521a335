/*
 * Three view-binding classes wrap a row view that the caller has already inflated. Each fetches
 * its children once, while the object is built, so every field stays fixed to the views found at
 * bind time. Each lookup goes through ViewCompat.requireViewById, which throws
 * IllegalArgumentException when the id is absent. Binding a view from the wrong layout therefore
 * fails at bind instead of leaving a null field. The private constructors leave bind as the only
 * way to build one, and getRoot returns the view passed to bind.
 */
package app.zaldefen.adapter

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.lorvotro.presentation.R

/** The views of R.layout.pf_bump_row that BumpItemAdapter and DispatchRunnable set. */
class PfBumpRowBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The type argument only casts: if the view under this id is not an AppCompatTextView, this
     * property initializer throws ClassCastException during bind.
     */
    val listView: AppCompatTextView = ViewCompat.requireViewById<AppCompatTextView>(rootView, R.id.listView)
    /**
     * Declared as plain View, so this slot accepts any view class found under the id.
     */
    val bumpItemSelectIconTextView: View = ViewCompat.requireViewById<View>(rootView, R.id.bumpItemSelectIconTextView)
    val bumpItemPriceTextView: AppCompatTextView = ViewCompat.requireViewById<AppCompatTextView>(rootView, R.id.bumpItemPriceTextView)
    val bumpItemRemainingTextView: AppCompatTextView = ViewCompat.requireViewById<AppCompatTextView>(rootView, R.id.bumpItemRemainingTextView)
    val bumpItemRemainingValueTextView: AppCompatTextView = ViewCompat.requireViewById<AppCompatTextView>(rootView, R.id.bumpItemRemainingValueTextView)
    val bumpItemCoverContainer: View = ViewCompat.requireViewById<View>(rootView, R.id.bumpItemCoverContainer)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Does no inflation; it runs all six lookups at once in declaration order, and the first
         * one that fails ends the bind.
         */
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

/**
 * The views of R.layout.adapter_paid_feature_item that ZaldeFenAdapter and
 * ZaldeFenViewHolder set, under the names they use (countText is the title, inputView the
 * description, avatarView the check box, sideView the row container).
 */
class ZaldeFenItemBinding private constructor(private val rootView: View) : ViewBinding {
    val countText: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.zaldeFenTitle)
    val inputView: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.zaldeFenDescription)
    val avatarView: AppCompatImageView = ViewCompat.requireViewById(rootView, R.id.zaldeFenCheckBox)
    val sideView: ConstraintLayout = ViewCompat.requireViewById(rootView, R.id.zaldeFenContainer)
    val zaldeFenImageView: AppCompatImageView = ViewCompat.requireViewById(rootView, R.id.zaldeFenImageView)
    val zaldeFenPriceTextView: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.zaldeFenPriceTextView)
    val zaldeFenRemainingTextView: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.zaldeFenRemainingTextView)
    val zaldeFenRemainingValueTextView: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.zaldeFenRemainingValueTextView)
    /**
     * Typed FrameLayout, so a cover container of any other class under this id makes bind throw.
     */
    val zaldeFenCoverContainer: FrameLayout = ViewCompat.requireViewById(rootView, R.id.zaldeFenCoverContainer)
    val zaldeFenItemMoreInfo: AppCompatTextView = ViewCompat.requireViewById(rootView, R.id.zaldeFenItemMoreInfo)

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = ZaldeFenItemBinding(view)
    }
}
