/*
 * Shows a home category tile with its title and an icon resolved from the category's resource id,
 * hidden when the category has no image url. The icon goes through Fresco with a disk-cache
 * prefetch, and a RetryListener reposts failed loads on the injected Handler. Holder and listener
 * share retryCount and boundImage: the first caps retries per bind, and the second lets a queued
 * retry skip once the holder shows another category. Taps emit a CategoryClickEvent through
 * mSubject.
 */
package com.lorvotro.mobile.feature.home.category.recycler

import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.facebook.datasource.DataSource as d
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener as f
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lorvotro.mobile.R
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.utils.ResourceUriResolver
import javax.inject.Inject

class HomeCategoryViewHolder(private val mView: View) : BaseRecyclerViewHolder<BaseRecyclerData>(mView) {

    init {
        // The retryCount, boundImage and dataSource initializers below run after this block, since
        // Kotlin runs them in declaration order; nothing here reads them.
        Injector.getInstance()
                .component
                .inject(this)
        ButterKnife.bind(this, mView)
    }

    @BindView(R.id.image)
    internal lateinit var mImageView: SimpleDraweeView
    @BindView(R.id.title)
    internal lateinit var mTitleView: TextView
    /**
     * Failed loads in the current bind; reset on every bind.
     */
    private var retryCount: Int = 0
    private var boundImage: String = ""
    private var dataSource: d<Void>? = null

    @Inject
    lateinit var mHandler: Handler

    override fun onBind(data: BaseRecyclerData) {
        bindCategory(data as HomeCategoryData)
    }

    fun bindCategory(data: HomeCategoryData) {
        super.onBind(data)
        // A recycled holder starts over with the full number of attempts.
        retryCount = 0
        mTitleView.text = data.title

        val uriResolver = ResourceUriResolver()
        val resourceUri = uriResolver.resolve(mView.context, data.iconRes)

        var image = resourceUri

        // Categories without an image url show no icon
        if(TextUtils.isEmpty(data.imageUrl)){
            image = ""
        }
        // Updated on every bind, even when no icon is shown, so a retry queued for an earlier
        // category no longer matches.
        boundImage = image

        if(TextUtils.isEmpty(image)){
            mImageView.visibility = View.GONE
        } else {
            mImageView.visibility = View.VISIBLE
            loadImage(image)
        }
    }

    private fun loadImage(image: String) {
        // Also reached from RetryTask, so an unfinished prefetch from the previous attempt is
        // closed first.
        cancelDataSource()

        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(image))
                .build()

        dataSource = Fresco.getImagePipeline()
                .prefetchToDiskCache(request, null)

        val controller = Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .setControllerListener(RetryListener(this, image))

        mImageView.setController(controller.build())
    }

    private fun cancelDataSource() {
        dataSource?.let {
            if (!it.isFinished())
                it.close()
        }
    }

    override fun onDestroy() {
        cancelDataSource()
    }

    @OnClick(R.id.content)
    fun clicked() {
        val data = mData as HomeCategoryData
        mSubject
                .onNext(CategoryClickEvent(data))
    }

    class RetryListener(val holder: HomeCategoryViewHolder, val imageUrl: String) : f<Any> {

        /**
         * Success leaves retryCount as it is; only bindCategory resets it.
         */
        override fun onFinalImageSet(id: String, imageInfo: Any?, animatable: Animatable?) {
        }

        override fun onIntermediateImageSet(id: String, imageInfo: Any?) {
        }

        override fun onFailure(id: String, throwable: Throwable) {
            // The first and second failures post a retry; the third makes the count 3, so one bind
            // makes at most three load attempts.
            holder.retryCount++

            // Retry the load until three attempts have failed
            if (holder.retryCount < 3)
                // Posting queues the reload on the handler instead of starting it inside this
                // failure callback.
                holder.mHandler
                        .post(RetryTask(this))
        }

        override fun onIntermediateImageFailed(id: String, throwable: Throwable) {
        }

        override fun onRelease(id: String) {
        }

        override fun onSubmit(id: String, callerContext: Any?) {
        }

        private class RetryTask(private val parent: RetryListener) : Runnable {
            override fun run() {
                // A holder bound to another category since the failure is left as it is.
                if (parent.holder.boundImage == parent.imageUrl) parent.holder.loadImage(parent.imageUrl)
            }
        }
    }
}
