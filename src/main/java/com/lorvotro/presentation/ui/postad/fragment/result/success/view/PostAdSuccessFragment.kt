/*
 * Shows the result of a successful post: the message and a hint formatted with the ad id, both
 * read from PostAdSuccessFragmentArgs, plus a button that pops back to dest_main. onCreateView
 * inflates the layout, checks four children in order and keeps the button and both text views in
 * binding. onViewStateRestored fills them in afterwards, and onDestroyView clears the binding.
 */
package com.lorvotro.presentation.ui.postad.fragment.result.success.view

import app.binding.SplitHolder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.view.BaseFragment

class PostAdSuccessFragment : BaseFragment() {

    var binding: SplitHolder? = null
    /**
     * navArgs reads the fragment arguments lazily through PostAdSuccessFragmentArgs.fromBundle on
     * first access, which happens in onViewStateRestored.
     */
    val args: PostAdSuccessFragmentArgs by navArgs()
    val resourceId = 2131363794

    override fun getScreenName(): String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558770, container, false)
        // Every required child must be present, otherwise the missing one is reported by name
        var missingId = 2131363208
        // The lookup order is button, first text, image, second text; the image is only checked
        // for presence.
        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131363208)
        if (button != null) {
            missingId = 2131363210
            val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363210)
            if (firstText != null) {
                missingId = 2131363217
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363217) != null) {
                    missingId = 2131363222
                    val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363222)
                    if (secondText != null) {
                        val root = view as ConstraintLayout
                        binding = SplitHolder(root, button, firstText, secondText, 1)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * Runs after the view is created, so binding is set here; when the adId argument was absent,
     * the hint is formatted with -1.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        (binding!!.secondary as AppCompatTextView).text = args.message
        (binding!!.primary as AppCompatTextView).text = getString(R.string.posted_hint2, args.adId)
        (binding!!.tertiary as MaterialButton).setOnClickListener {
            // Keeps dest_main and removes every destination above it.
            findNavController().popBackStack(R.id.dest_main, false)
        }
    }

}
