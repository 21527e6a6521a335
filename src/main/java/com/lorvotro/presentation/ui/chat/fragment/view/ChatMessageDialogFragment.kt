/*
 * Bottom sheet with delete and resend buttons for one chat image. onCreate reads the image id and
 * message id from the arguments, onCreateView inflates the layout and checks that each required
 * child exists, and onViewCreated wires the two buttons to ChatMessageDialogClickListener with
 * actions 0 and 1. fragmentRef must be set for the buttons to act. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.google.common.reflect.w_2
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment
import java.lang.ref.WeakReference

class ChatMessageDialogFragment : BaseBottomSheetDialogFragment() {

    /** The chat screen the dialog acts on, held weakly so the dialog does not keep it alive. */
    var fragmentRef: WeakReference<ChatFragment>? = null
    private var binding: w_2? = null
    /**
     * -1 marks no image and stays so when the arguments lack "KEY".
     */
    var imageId: Long = -1
    lateinit var messageId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the dialog was created without arguments; a missing
        // MESSAGE_ID becomes an empty string.
        imageId = requireArguments().getLong("KEY", -1)
        messageId = requireArguments().getString("MESSAGE_ID", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558681, container, false)
        // Tracks the child currently looked up, so the exception below names the first view not
        // found.
        var missingId = 2131362914
        val deleteMessageBtn = ViewBindings.findChildViewById<RelativeLayout>(view, 2131362914)
        if (deleteMessageBtn != null) {
            missingId = 2131362915
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362915) != null) {
                missingId = 2131363872
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363872) != null) {
                    missingId = 2131363873
                    val resendMessageBtn = ViewBindings.findChildViewById<RelativeLayout>(view, 2131363873)
                    if (resendMessageBtn != null) {
                        val root = view as LinearLayout
                        binding = w_2(root, 7, deleteMessageBtn, resendMessageBtn)
                        return root
                    }
                }
            }
        }
        // Reached whenever any lookup fails; getResourceName turns the id into its resource name
        // for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view; the binding!! uses in onViewCreated rely on onCreateView having
        // set it for the same view.
        binding = null
    }

    /**
     * The first binding view gets action 0 (delete) and the second action 1 (requeue upload).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.c_2 as RelativeLayout).setOnClickListener(ChatMessageDialogClickListener(this, 0))
        (binding!!.d_2 as RelativeLayout).setOnClickListener(ChatMessageDialogClickListener(this, 1))
    }
}
