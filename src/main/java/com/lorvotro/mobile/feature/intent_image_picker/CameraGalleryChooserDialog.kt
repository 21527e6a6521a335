/*
 * Shows a bottom sheet with camera and gallery options and an optional delete row, then reports
 * the tapped option to a callback. The caller supplies an arguments bundle holding SHOW_DELETE and
 * then calls showChooser, which stores the callback before showing the sheet. ButterKnife binds
 * the row and the click handler in onCreateView, and each click sends one ImageOption and closes
 * the sheet.
 */
package com.lorvotro.mobile.feature.intent_image_picker

import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.lorvotro.mobile.R

class CameraGalleryChooserDialog : BottomSheetDialogFragment() {


    /**
     * Held only in memory; a click made while this is null still closes the sheet but reports
     * nothing.
     */
    private var listener: ImagePickerCallback? = null
    private var showDelete:Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be set before the fragment is created, or the !! throws; a missing key
        // reads as false.
        showDelete = arguments!!.getBoolean("SHOW_DELETE", false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_camera_gallery_chooser, container, false)
        ButterKnife.bind(this, view)
        if(showDelete){
            deleteRow.visibility = View.VISIBLE
        }else{
            deleteRow.visibility = View.GONE
        }
        return view
    }

    fun showChooser(fragmentManager: FragmentManager, listener: ImagePickerCallback?) {
        this.listener = listener
        try {
            // An IllegalStateException from show, as FragmentManager throws once the host state is
            // saved, is caught, and the sheet is then not shown.
            super.show(fragmentManager, "CameraGalleryChooserDialog")
        } catch (e: IllegalStateException) {
        }

    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    @OnClick(R.id.chooseFromCamera, R.id.chooseFromGallery,R.id.deletePicture)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.chooseFromCamera -> {
                listener?.onImageOptionSelected(ImageOption.CAMERA)
                dismiss()
            }
            R.id.chooseFromGallery -> {
                listener?.onImageOptionSelected(ImageOption.GALLERY)
                dismiss()
            }
            R.id.deletePicture -> {
                listener?.onImageOptionSelected(ImageOption.DELETE)
                dismiss()
            }
        }
    }

    @BindView(R.id.deletePicture)
    lateinit var deleteRow:RelativeLayout
    companion object {}
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
