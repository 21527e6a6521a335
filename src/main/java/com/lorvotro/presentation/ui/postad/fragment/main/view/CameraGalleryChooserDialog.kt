package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ThreeRelativeBinding
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment

class CameraGalleryChooserDialog : BaseBottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; cleared so the destroyed view isn't
     * retained.
     */
    private var binding : ThreeRelativeBinding? = null

    /**
     * Clicks are dropped while this is null.
     */
    private var imageActionListener: CameraGalleryChooserCallback? = null
    private var showDelete: Boolean = false


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires arguments to be set, since a null bundle fails the cast; a missing key yields
        // false.
        showDelete = arguments?.getBoolean("SHOW_DELETE",false) as Boolean
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ThreeRelativeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delete row shows only when SHOW_DELETE was true.
        if(showDelete) binding!!.thirdLayout.visibility = View.VISIBLE else binding!!.thirdLayout.visibility = View.GONE
        binding!!.apply {
            firstLayout.setOnClickListener {
                imageActionListener?.onActionCompleted(SELECTED.CAMERA)
            }
            secondLayout.setOnClickListener {
                imageActionListener?.onActionCompleted(SELECTED.GALLERY)
            }
            thirdLayout.setOnClickListener {
                imageActionListener?.onActionCompleted(SELECTED.DELETE)
            }
        }
    }

    /**
     * One value for each of the three rows, in layout order.
     */
    enum class SELECTED{
        CAMERA,
        GALLERY,
        DELETE
    }

}
