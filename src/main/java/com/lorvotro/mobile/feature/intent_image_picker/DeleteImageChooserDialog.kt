/*
 * Shows a bottom sheet of image actions for one item and passes the chosen DeleteImageOption to a
 * DeleteImageCallback. SHOW_DELETE chooses whether the upload row or the primary row is made
 * visible. POSITION is sent back with the delete, upload and primary choices. showChooser stores
 * the callback and shows the sheet, and each click reports once and dismisses.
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

class DeleteImageChooserDialog : BottomSheetDialogFragment() {

    private var listener: DeleteImageCallback? = null
    private var showDelete:Boolean = false
    /**
     * Stays -1 when no POSITION argument is given, and that -1 then reaches the callback
     * unchanged.
     */
    private var position:Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both reads need an arguments bundle set before creation, or the !! throws.
        showDelete = arguments!!.getBoolean("SHOW_DELETE", false)
        position=arguments!!.getInt("POSITION", -1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_delete_image_chooser, container, false)
        ButterKnife.bind(this, view)
        // Only one of the two rows is made visible here; the other keeps the visibility set in the
        // layout.
        if(showDelete){
            imageRlUpload.visibility= View.VISIBLE
        }else{
            imageRlPrimary.visibility = View.VISIBLE
        }
        return view
    }

    fun showChooser(fragmentManager: FragmentManager, listener: DeleteImageCallback?) {
        this.listener = listener
        // An IllegalStateException from show is not caught here and reaches the caller.
        super.show(fragmentManager, "DeleteImageChooserDialog")
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    @OnClick(R.id.image_rl_choose, R.id.image_rl_delete, R.id.image_rl_upload, R.id.image_rl_primary)
    fun onViewClicked(view: View) {
        when (view.id) {

            R.id.image_rl_choose -> {
                // The gallery choice goes through onOptionSelected and carries no position.
                listener?.onOptionSelected(DeleteImageOption.GALLERY)
                dismiss()
            }
            R.id.image_rl_delete -> {
                listener?.onOptionSelectedAt(DeleteImageOption.DELETE,position)
                dismiss()

            }
            R.id.image_rl_upload -> {
                listener?.onOptionSelectedAt(DeleteImageOption.UPLOAD,position)
                dismiss()
            }
            R.id.image_rl_primary -> {
                listener?.onOptionSelectedAt(DeleteImageOption.PRIMARY,position)
                dismiss()
            }
        }
    }

    @BindView(R.id.image_rl_primary)
    lateinit var imageRlPrimary: RelativeLayout
    @BindView(R.id.image_rl_upload)
    lateinit var imageRlUpload: RelativeLayout


    companion object {}
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
