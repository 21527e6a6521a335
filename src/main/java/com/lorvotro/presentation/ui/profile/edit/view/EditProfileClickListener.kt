package com.lorvotro.presentation.ui.profile.edit.view

import android.view.View
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent

// Kind 0 submits the entered values; any other kind opens the image chooser.
class EditProfileClickListener(val fragment: EditProfileFragment, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Email (the binding's rootView slot) is passed before name (its button slot); binding
            // throws if the view is gone.
            0 -> fragment.viewModel.updateProfileAndUploadAvatar((fragment.binding.rootView as EditTextComponent).getInputViewEditText().text.toString(), (fragment.binding.button as EditTextComponent).getInputViewEditText().text.toString())
            1 -> fragment.showImageChooser()
            else -> fragment.showImageChooser()
        }
    }
}
