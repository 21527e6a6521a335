/*
 * Displays a single image, loaded from the imageUrl navigation argument, inside the chat flow.
 * onCreate takes MainViewModel scoped to the activity through the injected factory, and
 * onCreateView inflates the layout and keeps the root and image view in a binding that
 * onDestroyView clears. While started, the fragment calls setVisible(false) on the shared view
 * model and calls setVisible(true) again on stop. The image is loaded when view state is restored,
 * by which point the view and binding exist.
 */
package com.lorvotro.presentation.ui.chat.fragment.image.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.view.BaseFragment
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel
import app.support.ViewBindingHolder
import com.lorvotro.core.common.presentation.view.ViewModelFactory

class ChatImageFragment : BaseFragment() {

    /**
     * Must be injected before onCreate runs, since onCreate reads it to build the view model.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var mainViewModel: MainViewModel

    private var binding: ViewBindingHolder? = null

    override fun getScreenName(): String? = "ChatImage"

    private val navArgs: ChatImageArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment shares the instance with other screens of the
        // same activity.
        mainViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_chat_image, container, false)
        // Fails at inflation, naming the resource, if the layout lacks fullImage, instead of
        // failing later in onViewStateRestored.
        val fullImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fullImage)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fullImage)
            )
        val root = view as FrameLayout
        binding = ViewBindingHolder(11, root, fullImage)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding!! in onViewStateRestored would throw, so that call relies on
        // running only while a view exists.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the visibility is set back each time this screen leaves the
        // started state.
        mainViewModel.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.setVisible(true)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Skips loading when the fragment is not attached to a context.
        if (context == null)
            return

        (binding!!.secondary as AppCompatImageView).loadImageWithOptions(
            navArgs.imageUrl,
            placeholder = R.drawable.placeholder_circle,
            transformation = FitCenter()
        )
    }

}
