package com.lorvotro.presentation.ui.profile.edit.view

import android.view.View
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

// Kind 0 submits the entered values; any other kind opens the image chooser.
class EditProfileClickListener(val fragment: EditProfileFragment, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Mobile is passed before name; each !! throws NullPointerException if binding is
            // null.
            0 -> fragment.viewModel.updateProfile((fragment.binding!!.mobileText as EditTextComponent).value.second.value, (fragment.binding!!.nameText as EditTextComponent).value.second.value)
            1 -> fragment.showImageChooser()
            else -> fragment.showImageChooser()
        }
    }
}
