/*
 * Holds view-binding data for many layouts in one class: `kind` picks which layout the stored
 * objects belong to, and `getRoot` casts `primary` to that layout's root type. The constructors
 * fill `primary` and `secondary` in different argument orders or drop views, and `bind` builds a
 * kind-16 holder from an app bar view.
 */
package app.support

import app.binding.ToolbarBinding
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.lorvotro.presentation.common.widget.RoundCornerImageView
import androidx.viewpager.widget.ViewPager

/**
 * The meaning of primary and secondary depends on kind. Each method casts them to the types its
 * kind stores, so calling a method meant for another kind throws ClassCastException. The library
 * parts the shrinker had merged in are in ViewBindingHolderLibInternals.
 */
class ViewBindingHolder : ViewBinding {

    // Selects which of the bundled behaviours this instance serves.
    @JvmField
    val kind: Int

    /**
     * Always the root view that `getRoot` returns.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes `secondary` before `primary`, and the marker is ignored.
     */
    constructor(kind: Int, secondary: Any?, marker: Boolean, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Leaves both fields null, so `getRoot` fails until `primary` is set.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }
    /**
     * Keeps only the root and the pager. The tab layout and the toolbar are dropped.
     */
    constructor(root: LinearLayout?, tabLayout: TabLayout?, toolbar: MaterialToolbar?, pager: ViewPager?) {
        kind = 20
        primary = root
        secondary = pager
    }

    /**
     * Keeps the root and the title.
     */
    constructor(root: CoordinatorLayout?, tabLayout: TabLayout?, toolbar: MaterialToolbar?, title: TextView?, pager: ViewPager?) {
        kind = 21
        primary = root
        secondary = title
    }
    /**
     * Kinds without a case, 17 to 19 among them, fall through to FrameLayout.
     */
    override fun getRoot(): View {
        return when (kind) {
            1 -> primary as FrameLayout
            2 -> primary as CardView
            3 -> primary as ConstraintLayout
            4 -> primary as MaterialButton
            5 -> primary as RoundCornerImageView
            6 -> primary as ConstraintLayout
            // Kinds 7 and 8 hold an EditTextComponent and a TextViewComponent root.
            7 -> primary as View
            8 -> primary as View
            9 -> primary as LinearLayout
            10 -> primary as LinearLayout
            11 -> primary as FrameLayout
            12 -> primary as LinearLayoutCompat
            13 -> primary as CardView
            14 -> primary as FrameLayout
            15 -> primary as LinearLayout
            16 -> primary as AppBarLayout
            20 -> primary as LinearLayout
            21 -> primary as CoordinatorLayout
            else -> primary as FrameLayout
        }
    }

    companion object {
        @JvmStatic
        fun bind(rootView: View): ViewBindingHolder {
            // The cast throws ClassCastException unless the root is an AppBarLayout.
            val toolbar: AppBarLayout = rootView as AppBarLayout
            val toolbarId = 2131364210
            val toolbarView = ViewBindings.findChildViewById<View>(rootView, toolbarId)
            if (toolbarView == null) {
                // A missing child fails fast, and the message carries the resource name instead of
                // the raw ID.
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(toolbarId))
            }
            val toolbarBinding: ToolbarBinding = ToolbarBinding.bind(toolbarView)
            // Kind 16 stores the app bar as `primary`, so `getRoot` returns it, and the nested
            // toolbar binding as `secondary`.
            return ViewBindingHolder(16, toolbar, toolbarBinding)
        }
    }
}
