/*
 * Bottom sheet that offers three options from one inflated layout, and shows the third option only
 * when the SHOW_DELETE argument is true. onCreate reads that flag, onCreateView builds the
 * binding, and onViewCreated sets the third option's visibility and attaches one click listener
 * per option, tagged 0, 1 or 2. The binding exists only between onCreateView and onDestroyView.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.ThreeRelativeBinding
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment

class CameraGalleryChooserDialog : BaseBottomSheetDialogFragment() {

    private var binding : ThreeRelativeBinding? = null

    var listener: CameraGalleryChooserCallback? = null
    private var showDelete: Boolean = false


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag has to be set here, before onViewCreated reads it. When the key is absent,
        // getBoolean returns the default of false.
        showDelete = arguments?.getBoolean("SHOW_DELETE",false) as Boolean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_camera_gallery_chooser, container, false)
        binding = ThreeRelativeBinding(
            view as LinearLayout,
            view.findViewById(R.id.firstLayout),
            view.findViewById(R.id.secondLayout),
            view.findViewById(R.id.thirdLayout),
            0
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means the dialog keeps no views after they are destroyed. Every
        // binding!! use is valid only while the view exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GONE, not INVISIBLE, so the hidden third option takes no space in the sheet.
        if(showDelete) binding!!.thirdLayout.visibility = View.VISIBLE else binding!!.thirdLayout.visibility = View.GONE
        binding!!.apply {
            firstLayout.setOnClickListener(ChooserOptionClickListener(this@CameraGalleryChooserDialog, 0))
            secondLayout.setOnClickListener(ChooserOptionClickListener(this@CameraGalleryChooserDialog, 1))
            thirdLayout.setOnClickListener(ChooserOptionClickListener(this@CameraGalleryChooserDialog, 2))
        }
    }

    enum class SELECTED{
        CAMERA,
        GALLERY,
        DELETE
    }

}
