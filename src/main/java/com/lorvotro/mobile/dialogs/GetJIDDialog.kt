/*
 * Shows a dialog that fetches the user's JID from ApiService as soon as its view exists, and
 * reports the result to a callback held weakly in the companion. The request runs on the io
 * scheduler, and its result arrives on the main thread at JidResponseConsumer or
 * ErrorResponseConsumer. A failure fades the progress bar out and the retry row in, and retry
 * reverses that and sends the request again. The responded flag decides whether dismissal counts
 * as a cancellation. Every subscription goes into one CompositeDisposable, which is disposed
 * together with the view.
 */
package com.lorvotro.mobile.dialogs

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lorvotro.mobile.R
import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.log.LoggerFactory
import com.lorvotro.mobile.utils.AnalyticsTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject

class GetJIDDialog @SuppressLint("ValidFragment") constructor() : DialogFragment() {

    @Inject
    internal lateinit var api: ApiService

    @Inject
    internal lateinit var mApiUtils: AnalyticsTracker

    // The dialog's views, looked up in its layout
    // (set in onViewCreated; GetJIDDialog_ViewBinding fills the same fields)
    @JvmField internal var progressBar: ProgressBar? = null
    @JvmField internal var txtMessage: TextView? = null
    @JvmField internal var llTryAgain: LinearLayout? = null
    internal val txt_message: TextView? get() = txtMessage
    internal val ll_try_again: LinearLayout? get() = llTryAgain
    private val btn_retry: View? get() = view?.findViewById(R.id.btn_retry)

    // Set once a JID has arrived, so the dismissal is not reported to the listener
    private var responded = false
    /**
     * Disposed in onDestroyView, and a disposed CompositeDisposable disposes anything added later
     * at once, so a request sent after that never delivers.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated calls requestJid on api.
        Injector.getInstance().component().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_get_jid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBar = view.findViewById(R.id.progressBar)
        txtMessage = view.findViewById(R.id.txt_message)
        llTryAgain = view.findViewById(R.id.ll_try_again)
        btn_retry?.setOnClickListener(RetryClickListener(this))
        requestJid()
    }

    override fun onResume() {
        // The !! assumes onResume only runs while the fragment is shown as a dialog.
        val window = dialog!!.window
        window?.setLayout(resources.getDimensionPixelSize(R.dimen.popup_width), resources.getDimensionPixelSize(R.dimen.popup_height))

        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
        progressBar = null
        txtMessage = null
        llTryAgain = null
    }

    /** The retry button was tapped: the request is sent again. */
    fun onRetryClicked() {
        retry(this)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        mApiUtils.trackEvent("Dialog_JID")
        // A dismissal before any JID arrived, such as a back press or an outside tap, is reported
        // as a cancellation.
        if (!responded) listenerRef?.get()?.onDialogCancelled()
    }

    private fun requestJid() {
        disposables.add(api.getUserJid()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(JidResponseConsumer(this), ErrorResponseConsumer(this)))
    }

    companion object {
        internal val logger = LoggerFactory.create(GetJIDDialog::class.java)
        /**
         * Kept in the companion, so all instances share it and the last newInstance call wins; the
         * weak reference does not keep the callback alive.
         */
        internal var listenerRef: WeakReference<JidCallback>? = null

        fun newInstance(callback: JidCallback): GetJIDDialog {
            listenerRef = WeakReference(callback)
            return GetJIDDialog()
        }

        fun showTryAgain(dialog: GetJIDDialog) {
            with(dialog) { ll_try_again?.animate()?.alpha(1f)?.setListener(ShowTryAgainListener(this)) }
        }

        fun showError(dialog: GetJIDDialog, error: String) {
            with(dialog) {
                // For example, an HTTP error body message "timeout" is formatted into
                // chat_init_fail, while an empty message shows connection_error instead.
                txt_message?.text = if (!error.isEmpty())
                    getString(R.string.chat_init_fail, error)
                else getString(R.string.connection_error)

                // When this fade starts and ends, HideProgressListener moves the message back and
                // fades the retry row in.
                progressBar?.animate()?.alpha(0f)?.setListener(HideProgressListener(this))
            }
        }

        fun markResponded(dialog: GetJIDDialog, resp: Boolean) {
            with(dialog) { responded = resp }
        }

        fun retry(dialog: GetJIDDialog) {
            return with(dialog) {
                // Both fades and the new request start together, and the request does not wait for
                // the animations to finish.
                ll_try_again?.animate()?.alpha(0f)?.setListener(HideTryAgainListener(this))
                progressBar?.animate()?.alpha(1f)?.setListener(ShowProgressListener(this))
                requestJid()
            }
        }
    }
}
