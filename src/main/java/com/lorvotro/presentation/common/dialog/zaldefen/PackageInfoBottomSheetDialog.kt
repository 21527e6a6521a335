/*
 * Shows a bottom sheet whose title, image, description, item list and button label come from the
 * DialogInfoObject in its navigation arguments. onCreateView inflates the layout and looks up each
 * view once into PackageInfoViews. onViewCreated fills those views by walking the info content in
 * order. It then wires the close view and the button to DialogButtonClickListener modes 0 and 1,
 * and both modes cancel the dialog.
 */
package com.lorvotro.presentation.common.dialog.zaldefen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment
import com.lorvotro.presentation.common.extension.loadImageWithOptions

class PackageInfoBottomSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView, which the !! uses in
     * onViewCreated rely on.
     */
    private var binding: PackageInfoViews? = null

    /** The sheet's views, looked up once from bottom_sheet_package_info. */
    private class PackageInfoViews(val root: View) {
        val messageText: TextView = ViewCompat.requireViewById(root, R.id.packageInfoTitle)
        val packageInfoImageView: AppCompatImageView = ViewCompat.requireViewById(root, R.id.packageInfoImageView)
        val subtitleText: TextView = ViewCompat.requireViewById(root, R.id.packageInfoDescription)
        /**
         * This view, looked up by packageInfoItems, receives the accumulated item text.
         */
        val titleText: TextView = ViewCompat.requireViewById(root, R.id.packageInfoItems)
        val button: TextView = ViewCompat.requireViewById(root, R.id.packageInfoButton)
        val guideline: View = ViewCompat.requireViewById(root, R.id.packageInfoClose)
    }

    /**
     * The arguments are parsed lazily on first access, through
     * PackageInfoBottomSheetDialogArgs.fromBundle on the fragment's arguments.
     */
    private val navArgs by navArgs<PackageInfoBottomSheetDialogArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PackageInfoViews(inflater.inflate(R.layout.bottom_sheet_package_info, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no dialogInfoObject, none of the views are filled, but the click listeners below
        // are still set.
        navArgs.dialogInfoObject?.let { dialogInfoObject ->
            binding!!.messageText.text = dialogInfoObject.title
            val stringBuilder = StringBuilder()
            // Text shown for the "item" entries so far; a single item is shown without a bullet
            var itemsText: String? = null
            // Entries are handled in list order. Null entries and unknown types are skipped, and a
            // later image or description replaces an earlier one.
            dialogInfoObject.info.content.forEach { infoContentObject ->
                when (infoContentObject?.type) {
                    "image" -> binding!!.packageInfoImageView.loadImageWithOptions(
                        infoContentObject.url
                    )
                    "description" -> binding!!.subtitleText.text = infoContentObject.text
                    "item" -> {
                        // Example with items A, B, C: A shows plainly as "A". For B the builder is
                        // empty, so it gets "• A" and then "\n\n• B". For C the builder already
                        // has content, so only "\n\n• C" is appended, leaving three bullets.
                        val title = if (itemsText.isNullOrEmpty()) {
                            // A null title becomes the text "null" here.
                            infoContentObject.title.toString()
                        } else {
                            if (stringBuilder.isEmpty()) {
                                stringBuilder.append("• $itemsText")
                            }
                            stringBuilder.append("\n\n")
                            stringBuilder.append("• ${infoContentObject.title}")
                            stringBuilder.toString()
                        }
                        // Only its emptiness is read afterwards, to tell the first item from later
                        // ones.
                        itemsText = title
                        binding!!.titleText.text = title
                    }
                }
            }
            // A null action falls back to the ok string. If the fragment has no context, the label
            // is set to null.
            binding!!.button.text = dialogInfoObject.info.action ?: context?.getString(R.string.ok)
        }

        // This fragment matches the cast made in mode 0's branch, which cancels the dialog.
        binding!!.guideline.setOnClickListener(
            DialogButtonClickListener(
                this,
                0
            )
        )
        // Mode 1 cancels too, so the action button only closes the sheet.
        binding!!.button.setOnClickListener(
            DialogButtonClickListener(
                this,
                1
            )
        )
    }
}
