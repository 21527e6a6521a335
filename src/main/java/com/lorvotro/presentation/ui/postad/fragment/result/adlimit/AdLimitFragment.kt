/*
 * Shows a screen with a message and one button per distinct title taken from a
 * ContactSupportObject in the fragment arguments. onCreateView inflates the layout, checks that
 * the required children exist and stores them in binding. onViewCreated then builds the buttons
 * and fills in the text, so it relies on binding already being set. onDestroyView clears it. A
 * button click either starts an activity built by LinkTransmitter and emits on its closeEvent, or
 * navigates to the upsell store within the nav graph.
 */
package com.lorvotro.presentation.ui.postad.fragment.result.adlimit

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings

import com.google.common.reflect.w_2
import com.lorvotro.domain.entity.zaldefen.ContactSupportObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.view.BaseFragment

class AdLimitFragment : BaseFragment() {

    /**
     * Holds the views found in onCreateView and is non-null only until onDestroyView;
     * onViewCreated dereferences it with !!.
     */
    var binding: w_2? = null

    override fun getScreenName(): String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // view itself.
        val view = inflater.inflate(2131558711, container, false)
        // Every required child must be present, otherwise the missing one is reported by name
        var missingId = 2131362044
        // missingId is moved forward before each lookup, so on failure it names the first child
        // that was not found; this image view is only checked for presence and is not kept.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362044) != null) {
            missingId = 2131362047
            val layout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362047)
            if (layout != null) {
                missingId = 2131362048
                val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362048)
                if (textView != null) {
                    missingId = 2131363275
                    if (ViewBindings.findChildViewById<Guideline>(view, 2131363275) != null) {
                        val root = view as ConstraintLayout
                        // Only the root, the layout and the text view found above go into the
                        // binding.
                        binding = w_2(root, 9, layout, textView)
                        return root
                    }
                }
            }
        }
        // Reached only when a lookup failed, so no partly bound view is ever returned.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Lets a generated directions object be navigated with this fragment's own NavController.
     */
    private fun NavDirections.navigate() = findNavController().navigate(this)

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the binding does not keep the views of a destroyed hierarchy while the
        // fragment instance lives on.
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments nothing is filled in: there are no buttons and no message.
        val bundle = arguments ?: return
        // The "object" entry must hold a ContactSupportObject, since the cast is to a non-null
        // type.
        val obj = bundle.getSerializable("object") as ContactSupportObject
        // Keyed by title, so a repeated title keeps only its last link. Buttons then follow the
        // order in which each title first appears in the list.
        val buttonMap = linkedMapOf<String?, String?>()
        val buttons = obj.buttons
        if (buttons != null) {
            for (i in 0 until buttons.size) {
                // For example, buttons (A, x), (B, y), (A, z) leave A→z and B→y, which yields two
                // buttons, A then B.
                buttonMap.put(buttons[i].title, buttons[i].link)
            }
        }
        val inflater = layoutInflater
        // Each button is added to the layout held in the binding, in map order.
        buttonMap.keys.forEach { btnTitle ->
            val button = inflater.inflate(R.layout.item_text_button, null) as AppCompatButton

            button.text = btnTitle
            button.setOnClickListener {
                // The link is read from the map at click time, so it is the last link stored for
                // this title.
                val link = buttonMap[btnTitle]
                when {
                    // compareTo with ignoreCase false returns 0 only for an exact, case-sensitive
                    // match; a null link skips both branches and falls to else.
                    link?.compareTo("https://gettowpage", false) == 0 -> {
                        startActivity(LinkTransmitter.run {
                            link.buildMyAdsActivityFromDeeplink()
                        })
                        LinkTransmitter.closeEvent.onNext(true)
                    }
                    // This link stays inside the nav graph and emits no close event.
                    link?.compareTo("https://getupsellpage", false) == 0 -> PostAdAdLimitFragmentDirections.actionToUpsellStore().navigate()
                    else -> {
                        // If the link is null, no activity is started, but closeEvent still
                        // receives true.
                        try {
                            link?.let { startActivity(LinkTransmitter.run {
                                it.buildHomeActivityFromDeeplink()
                            }) }
                            LinkTransmitter.closeEvent.onNext(true)
                        } catch (anfe: ActivityNotFoundException) {
                            // If no activity can handle the intent, the exception skips the
                            // closeEvent emission and only a long error toast is shown.
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.error_something),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
            (binding!!.c_2 as LinearLayout).addView(button)
        }

        (binding!!.d_2 as AppCompatTextView).text = obj.message
    }
}
