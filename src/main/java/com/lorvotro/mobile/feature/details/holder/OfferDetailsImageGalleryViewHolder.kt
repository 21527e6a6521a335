/*
 * Displays one offer gallery image with a rotating progress spinner while it loads, and turns taps
 * into gallery click events. Each bind closes the previous unfinished disk-cache prefetch, starts
 * a new one for the image URL and installs a Fresco controller whose ImageStateListener drives the
 * spinner. The listener and the click handler share the animating flag: onSubmit sets it and shows
 * the spinner, a final image or a failure clears it and hides the spinner, and taps are dropped
 * while it is set.
 */
package com.lorvotro.mobile.feature.details.holder

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lorvotro.mobile.R
import com.lorvotro.mobile.components.PlaceholderDrawable
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsImageGalleryData
import com.lorvotro.mobile.feature.details.events.ImageGalleryClickEvent
import com.lorvotro.mobile.utils.AnimationUtils

class OfferDetailsImageGalleryViewHolder(private val mView: View, viewType: Long) : BaseRecyclerViewHolder<BaseRecyclerData>(mView) {

    @BindView(R.id.progress)
    lateinit var mProgress: ImageView

    /**
     * Loaded once per holder and reused by every showSpinner and hideSpinner call.
     */
    private val rotationAnimation: Animation

    @BindView(R.id.image)
    lateinit var mImage: SimpleDraweeView

    /**
     * True from a load's submit until its final image or its failure.
     */
    private var animating: Boolean = false

    /**
     * Prefetch handle for the currently bound URL, kept so it can be closed on rebind or destroy;
     * null before the first bind.
     */
    private var dataSource: DataSource<Void>? = null

    init {
        // Binding has to come first, because the lateinit views are used on the next lines.
        ButterKnife.bind(this, mView)

        mProgress.setImageDrawable(PlaceholderDrawable(mView.resources))

        rotationAnimation = AnimationUtils.loadAnimation(mView.context, R.anim.clockwise_rotation)
        // Repeats until hideSpinner cancels it, however long the load takes.
        rotationAnimation.repeatCount = Animation.INFINITE

        mImage.hierarchy
                .setOnFadeListener(GalleryHierarchyCallback(this))
    }

    override fun onBind(data: BaseRecyclerData) {
        bindGallery(data as OfferDetailsImageGalleryData)
    }

    fun bindGallery(data: OfferDetailsImageGalleryData) {
        super.onBind(data)
        // Closes the earlier prefetch before a recycled holder starts loading a different URL.
        releaseImageRequest()

        val galleryData = mData as OfferDetailsImageGalleryData

        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(galleryData.imageUrl))
                .build()

        dataSource = Fresco.getImagePipeline()
                .prefetchToDiskCache(request, null)

        val controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .setControllerListener(ImageStateListener(this))

        // Once this controller submits its request, onSubmit shows the spinner.
        mImage.controller = controller.build()
    }

    private fun releaseImageRequest() {
        dataSource?.let {
            // Finished sources are left alone; only a prefetch that is still running gets closed.
            if (!it.isFinished()) {
                it.close()
            }
        }
    }

    override fun onDestroy() {
        releaseImageRequest()
    }

    @OnClick(R.id.image)
    fun onClickImageGallery() {
        if (animating) return
        val data = mData as OfferDetailsImageGalleryData
        mSubject.onNext(ImageGalleryClickEvent(data))
    }

    class ImageStateListener(private val holder: OfferDetailsImageGalleryViewHolder) : ControllerListener<Any> {

        override fun onFailure(id: String, throwable: Throwable) {
            hideSpinner(holder, holder.rotationAnimation, holder.mProgress)
        }

        override fun onRelease(id: String) {
        }

        /**
         * Intermediate images leave the spinner running; only this callback or onFailure hides it.
         */
        override fun onFinalImageSet(id: String, extraData: Any?, animatable: Animatable?) {
            hideSpinner(holder, holder.rotationAnimation, holder.mProgress)
        }

        override fun onIntermediateImageFailed(id: String, throwable: Throwable) {
        }

        override fun onSubmit(id: String, extraData: Any?) {
            showSpinner(holder, holder.mProgress, holder.rotationAnimation)
        }

        override fun onIntermediateImageSet(id: String, extraData: Any?) {
        }
    }

    companion object {

        private fun hideSpinner(holder: OfferDetailsImageGalleryViewHolder, rotationAnimation: Animation, mProgress: ImageView) {
            holder.animating = false
            rotationAnimation.cancel()
            mProgress.clearAnimation()
            mProgress.visibility = View.GONE
        }

        private fun showSpinner(holder: OfferDetailsImageGalleryViewHolder, mProgress: ImageView, rotationAnimation: Animation) {
            holder.animating = true
            mProgress.visibility = View.VISIBLE
            mProgress.startAnimation(rotationAnimation)
        }
    }
}
