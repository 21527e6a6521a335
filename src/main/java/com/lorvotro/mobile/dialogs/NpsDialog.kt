/*
 * Shows a rating dialog for an optional category id and reports both its display and the submitted
 * rating, each with that category's titles. onCreate builds one cold Single that turns the
 * category lookup into a pair of titles. onViewCreated subscribes to it to track the display, and
 * sendFeedback subscribes again when the send button is pressed, so each subscription repeats the
 * lookup. Both subscriptions are held in one CompositeDisposable, which onDestroyView clears.
 */
package com.lorvotro.mobile.dialogs

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.navigation.ScreenUtils
import com.crashlytics.android.Crashlytics
import com.lorvotro.mobile.R
import com.lorvotro.mobile.database.dao.CategoryDao
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.tools.ScreenTracker
import com.lorvotro.mobile.utils.UserSession
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.e
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NpsDialog : ParentDialog() {

    @Inject
    lateinit var categoryDao: CategoryDao

    private val disposables = CompositeDisposable()
    private lateinit var categorySingle: Single<Pair<String?, String?>>

    companion object {

        @JvmStatic
        fun newInstance(): NpsDialog = newInstance(null)

        /** The survey about the listing's category [categoryId]. */
        fun create(categoryId: Long): NpsDialog = newInstance(categoryId)

        // Without an id, no arguments are set, so onCreate falls back to -1L.
        fun newInstance(categoryId: Long?): NpsDialog {
            val dialog = NpsDialog()
            if (categoryId != null) {
                dialog.arguments = Bundle().apply { putLong("arg_category_id", categoryId) }
            }
            return dialog
        }

        // Locks the button before the lookup starts: the progress bar is shown, the background
        // turns gray and the button becomes unclickable, so a second tap cannot start another
        // send. It throws through requireView if the view is already gone.
        fun sendFeedback(npsDialog: NpsDialog) {
            npsDialog.requireView().findViewById<ProgressBar>(R.id.progressBar)!!.visibility = View.VISIBLE
            npsDialog.requireView().findViewById<FrameLayout>(R.id.sendButton)!!.setBackgroundResource(
                R.drawable.round_shape_gray_4dp)
            npsDialog.requireView().findViewById<FrameLayout>(R.id.sendButton)!!.isClickable = false

            npsDialog.categorySingle
                .doOnSuccess { (parent, child) ->
                    val rate = npsDialog.requireView().findViewById<IndicatorSeekBar>(R.id.seekbar)!!.b()
                    // This runs before observeOn, so it runs on whatever thread the lookup emits
                    // on, which is not necessarily the main thread.
                    ScreenTracker.trackNpsRating(rate, parent, child)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { npsDialog.dismiss() }
                .doOnSuccess { ScreenUtils.a(npsDialog.context, R.string.nps_feedback) }
                .subscribe({}, { Crashlytics.logException(it) })
                .let {
                    npsDialog.disposables.add(it)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first because the flatMap below reads categoryDao whenever a
        // subscriber runs it.
        Injector.getInstance().component().inject(this)

        // Nothing runs here, and each subscription queries again. After reversing, element 0
        // supplies the first title and element 1 the second, so a one-element result gives (title,
        // null) and an empty one gives (null, null).
        categorySingle = Single.just(arguments?.getLong("arg_category_id") ?: -1L)
                .subscribeOn(Schedulers.io())
                .flatMap { categoryDao.getCategory(it) }
                .map { it.reversed() }
                .map { Pair(it.getOrNull(0)?.categoryTitle, it.getOrNull(1)?.categoryTitle) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_nps, container, false)

        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        // Overrides the false set in ParentDialog.onCreate, so this dialog is cancelable.
        isCancelable = true

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<IndicatorSeekBar>(R.id.seekbar)!!.a(object : e {
            override fun a() {
                // setOnClickListener also makes the view clickable, so the button is turned blue
                // and given its listener only while it is unclickable, not on every call.
                if (!view.findViewById<FrameLayout>(R.id.sendButton)!!.isClickable) {
                    view.findViewById<FrameLayout>(R.id.sendButton)!!.setBackgroundResource(R.drawable.round_shape_blue_4dp)
                    view.findViewById<FrameLayout>(R.id.sendButton)!!.setOnClickListener {
                        NpsDialog.sendFeedback(this@NpsDialog)
                    }
                }
            }
        })

        categorySingle
            .subscribe({ (parent, child) ->
                ScreenTracker.trackNpsShown(parent, child)
            }, { Crashlytics.logException(it) })
            .let {
                disposables.add(it)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes pending work, so an unfinished send cannot dismiss the dialog or read a
        // destroyed view. It also leaves the container usable for the new view that a retained
        // instance gets.
        disposables.clear()
    }

    fun showDialog(fragmentManager: FragmentManager) {
        try {
            // If show throws, for example after the state is saved, the two flags below are
            // skipped and the exception is swallowed.
            this.show(fragmentManager, "NpsDialog")
            UserSession.markNpsShown()
            UserSession.markNpsAnswered()
        } catch (e: Exception) { }
    }
}
