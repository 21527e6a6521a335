package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ToolbarBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.widget.components.TextViewComponent
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

/**
 * Binding of fragment_post_ad: toolbar, images, category and location selectors, the attribute,
 * price and last-item sections, title, description, details, extra fields and the submit bar.
 */
class FragmentPostAdBinding private constructor(private val root: View) : ViewBinding {
    private fun <T : View> find(id: Int): T = ViewCompat.requireViewById(root, id)

    val toolbarLayout: ToolbarBinding = ToolbarBinding.bind(find(R.id.toolbar_container))
    val rootLayout: View = find(R.id.rootLayout)
    val scrollView: NestedScrollView = find(R.id.scrollView)
    val fragmentPostAdRelativeLayout: View = find(R.id.fragmentPostAdRelativeLayout)
    val imagePickerLayout: View = find(R.id.imagePickerLayout)
    val fragmentPostAdImagePickerChooseImage: View = find(R.id.fragmentPostAdImagePickerChooseImage)
    val fragmentPostAdImagePickerChooseImageHint: View = find(R.id.fragmentPostAdImagePickerChooseImageHint)
    val postAdImageList: RecyclerView = find(R.id.postAdImageList)
    val postAdAttachImage: View = find(R.id.postAdAttachImage)
    val extraFieldsLayout: LinearLayout = find(R.id.extraFieldsLayout)
    val categorySelector: TextViewComponent = find(R.id.categorySelector)
    val locationSelector: TextViewComponent = find(R.id.locationSelector)
    val fragmentPostAdRootAttribute: LinearLayout = find(R.id.fragmentPostAdRootAttribute)
    val fragmentPostAdRootPrice: LinearLayout = find(R.id.fragmentPostAdRootPrice)
    val fragmentPostAdRootLastItems: LinearLayout = find(R.id.fragmentPostAdRootLastItems)
    val titleComponent: EditTextComponent = find(R.id.titleComponent)
    val descriptionComponent: EditTextComponent = find(R.id.descriptionComponent)
    val detailsComponent: EditTextComponent = find(R.id.detailsComponent)
    val submitLayout: View = find(R.id.submitLayout)
    val submitButton: View = find(R.id.submitButton)
    val fragmentPostAdButtonProgress: View = find(R.id.fragmentPostAdButtonProgress)

    // The names the form's attribute handlers (ObserveAttributesFunction ...) give these sections.
    val footerView get() = fragmentPostAdRootAttribute
    val descriptionText get() = fragmentPostAdRootPrice
    val dividerView get() = fragmentPostAdRootLastItems
    val captionText get() = scrollView
    val chart get() = categorySelector
    val priceText get() = locationSelector
    val cardView get() = submitButton
    val tertiaryInput get() = detailsComponent
    // The extra fields, where the form puts the ad-period radio group (attributes 0 and 1).
    val bottomView get() = extraFieldsLayout
    // Fields of another version of this form that fragment_post_ad doesn't have: the form's heading
    // and the field its edit mode retitles (and the district field, below), found under their own
    // ids when read (absent from this layout, so a read throws as find does).
    val titleText: TextView get() = find(R.id.titleText)
    val badgeText: View get() = find(R.id.badgeText)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentPostAdBinding(inflater.inflate(R.layout.fragment_post_ad, parent, attach))
    }
}

/** The district field of another version of the form, read as the handlers read it (on the nullable binding). */
internal val FragmentPostAdBinding?.fragmentPostAdDistrict: View
    get() = ViewCompat.requireViewById(this!!.root, R.id.fragmentPostAdDistrict)
