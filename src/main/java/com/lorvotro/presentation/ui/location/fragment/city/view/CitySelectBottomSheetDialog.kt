/*
 * Shows a bottom sheet whose layout is checked and bound in onCreateView, then places a
 * CitySelectFragment in its cityContainer. onViewCreated collects three values (the origin, the
 * city id and the province) and passes them to that child as arguments. For each value it takes
 * what the previous back-stack entry holds and falls back to the locationObject navigation
 * argument. The binding exists only between onCreateView and onDestroyView.
 */
package com.lorvotro.presentation.ui.location.fragment.city.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.binding.TextAndDividerBinding
import com.lorvotro.core.common.general.extension.orMinusOne
import com.lorvotro.domain.entity.ProvinceObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment
import com.lorvotro.presentation.common.extension.getPreviousBackStackValue

class CitySelectBottomSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * The navigation arguments are parsed lazily, when onViewCreated first reads
     * navArgsLazy.value.
     */
    private val navArgsLazy = navArgs<CitySelectBottomSheetDialogArgs>()
    private var binding: TextAndDividerBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558669, container, false)
        // Every view the layout must contain is checked; the first missing one is reported.
        var missingId = 2131362625
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362625) != null) {
            // The cast requires the inflated root itself to be a ConstraintLayout. Any other root
            // fails here with a ClassCastException, not with the missing-view error below.
            val root = view as ConstraintLayout
            val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362789)
            if (textView != null) {
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.cityContainer) != null) {
                    val divider = ViewBindings.findChildViewById<View>(view, 2131362792)
                    if (divider != null) {
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362795) != null) {
                            binding = TextAndDividerBinding(root, textView, divider, 1)
                            return root
                        }
                        missingId = 2131362795
                    } else {
                        missingId = 2131362792
                    }
                } else {
                    missingId = R.id.cityContainer
                }
            } else {
                missingId = 2131362789
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transaction = childFragmentManager.beginTransaction()
        // Each value takes the previous back-stack entry first and the navigation argument second.
        // For example, a stored cityId of 42 wins over an argument city whose id is 7.
        val from = getPreviousBackStackValue<Int>("from")
                ?: navArgsLazy.value.locationObject?.from
        val cityId = getPreviousBackStackValue<Long>("cityId")
                ?: navArgsLazy.value.locationObject?.city?.id
        val provinceId = getPreviousBackStackValue<ProvinceObject>("provinceId")
                ?: navArgsLazy.value.locationObject?.province
        val cityFragment = CitySelectFragment()
        // Every key is written even when its value is absent. A missing cityId becomes -1L and a
        // missing origin goes through orMinusOne. The province is stored as it is, possibly null,
        // which requires ProvinceObject to be Serializable.
        val bundle = Bundle().apply {
            putInt("from", from.orMinusOne())
            putLong("cityId", cityId ?: -1L)
            putSerializable("provinceId", provinceId)
        }
        cityFragment.arguments = bundle
        // cityContainer is known to exist because onCreateView checked it. commit schedules the
        // replace rather than running it at once.
        transaction.replace(R.id.cityContainer, cityFragment).commit()
        // Clicking the title text dismisses this dialog, because CitySelectClickListener dismisses
        // its host for any type value.
        binding!!.textView.setOnClickListener(CitySelectClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the reference to the destroyed view tree. The binding!! in onViewCreated
        // depends on onCreateView having set it again.
        binding = null
    }
}
