// The library internals (event transport, Play Core asset packs, expand toggle, item source) the shrinker had merged into TransactionDaoBinding; nothing in the app calls them, kept out of the build.
package app.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import com.chuckerteam.chucker.internal.data.room.HttpTransactionDao
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.play.core.assetpacks.g0_2
import com.google.android.play.core.assetpacks.m0_2
import com.google.android.play.core.internal.s_2
import com.lorvotro.presentation.common.view.ResultCallback
import dao.DeleteBeforeCallable
import dao.DeleteCallable
import dao.InsertCallable
import dao.QueryCallable
import dao.TransactionInsertAdapter
import dao.TransactionStatement
import app.db.dao.TransactionUpdateAdapter
import factory.InstanceFactory
import io.sentry.Sentry
import io.sentry.SpanStatus
import runtime.DeliveryContext
import runtime.DeliveryContextFactory
import runtime.DeliveryRuntime
import runtime.EncodedData
import scheduling.ExecutorScheduler
import source.ItemSource
import tasks.ScheduleTask
import toggle.ExpandToggle
import transport.EventTransport
import transport.PayloadEncoding
import transport.PayloadTransformer
import transport.TransportEvent

/**
 * Each constructor sets variant and fills the five untyped slots with different kinds of objects.
 * A method works only on an instance whose slots hold the types it casts them to; any other
 * content fails with ClassCastException at that cast.
 */
internal class TransactionDaoLibInternals : s_2, EventTransport, ExpandToggle {
    /**
     * The constructors set this to 15 (layout views), 22 (item source) or 26 (expand toggle), and
     * it never changes afterwards. Only zza_4 reads it, and it tests only for 23.
     */
    @JvmField
    val variant: Int

    /**
     * send reads this as the DeliveryContext, updateToggle as the expanded-state drawable, and
     * zza_4 as an s_2.
     */
    @JvmField
    var first: Any? = null

    /**
     * send reads this as the transport name and updateToggle as the collapsed-state drawable.
     */
    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * send reads this as the PayloadTransformer; updateToggle uses it as the collapsed text.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * send reads this as the DeliveryRuntime; setToggleView overwrites it with the toggle button
     * that updateToggle draws on.
     */
    @JvmField
    var fifth: Any? = null

    /**
     * Builds a delivery context and an event from the slots and the given event, then queues a
     * task on the scheduler's executor. The calling thread only prepares the data and does not
     * wait for delivery.
     */
    override fun send(event: TransportEvent) {
        val callback = ResultCallback(3)
        val runtime = fifth as DeliveryRuntime
        val context = first as DeliveryContext
        // A missing transport name or transformer throws a named NullPointerException before any
        // builder is created. A null encoding is let through into EncodedData.
        val transportName = second as String? ?: throw NullPointerException("Null transportName")
        val transformer = fourth as PayloadTransformer? ?: throw NullPointerException("Null transformer")
        val encoding = third as PayloadEncoding?
        val scheduler = runtime.scheduler
        val priority = event.priority
        val contextBuilder = DeliveryContextFactory.builder()
        val backendName = context.backendName ?: throw NullPointerException("Null backendName")
        contextBuilder.backendName = backendName
        // Priority is checked after the backend name has been copied into the builder, but still
        // before build, so a null priority never reaches a built context.
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        contextBuilder.priority = priority
        contextBuilder.extras = context.extras
        val deliveryContext = contextBuilder.build()
        val eventBuilder = InternalEventBuilder()
        eventBuilder.metadata = HashMap()
        // The two clocks are read back to back, so the event carries wall time and uptime taken at
        // nearly the same moment.
        eventBuilder.eventMillis = runtime.wallClock.getTime()
        eventBuilder.uptimeMillis = runtime.uptimeClock.getTime()
        eventBuilder.transportName = transportName
        // The transformer's result is cast to ByteArray?, so a transformer that returns any other
        // type throws ClassCastException here.
        eventBuilder.encodedPayload = EncodedData(encoding, transformer.apply(event.payload) as ByteArray?)
        eventBuilder.code = null
        val internalEvent = eventBuilder.build()
        // The runtime's scheduler must be an ExecutorScheduler. The callback is handed to the task
        // rather than invoked here.
        val executorScheduler = scheduler as ExecutorScheduler
        executorScheduler.executor.execute(ScheduleTask(executorScheduler, deliveryContext, callback, internalEvent))
    }


    /**
     * Does nothing until setToggleView has put a button in fifth. True picks the text in third and
     * the drawable in first; false picks fourth and second. The chosen drawable goes on the left
     * edge and the other three edges are cleared; a null drawable leaves no icon.
     */
    override fun updateToggle(expandable: Boolean) {
        val button: TextView? = fifth as Button?
        if (button != null) {
            button.text = (if (expandable) third else fourth) as String?
            button.setCompoundDrawablesWithIntrinsicBounds(
                if (expandable) first as Drawable? else second as Drawable?,
                null,
                null,
                null
            )
        }
    }


    override fun setToggleView(toggleView: View) {
        // This replaces whatever fifth held. A View that is not a Button throws
        // ClassCastException, and fifth keeps its old value.
        fifth = toggleView as Button
    }


    /**
     * Builds one object from all five slots. Variant 23 and the other variants differ in which
     * slots are resolved at once through zza_4 and which are passed through r_2.a.
     */
    override fun zza_4(): Any {
        return when (variant) {
            23 -> {
                val packSource = (first as s_2).zza_4()
                val lazySecond = com.google.android.play.core.internal.r_2.a(second as com.google.android.play.core.assetpacks.B_2)
                val lazyThird = com.google.android.play.core.internal.r_2.a(third as com.google.android.play.core.assetpacks.B_2)
                val fourthValue = (fourth as s_2).zza_4()
                val fifthValue = (fifth as s_2).zza_4()
                com.google.android.play.core.assetpacks.D_2(
                    packSource as com.google.android.play.core.assetpacks.r_2,
                    lazySecond,
                    lazyThird,
                    fourthValue as com.google.android.play.core.assetpacks.J_2,
                    fifthValue as g0_2
                )
            }
            else -> {
                // Every variant other than 23, including 15, 22 and 26, reaches this branch. All
                // five slots must then hold the cast types or the call throws.
                val packSource = (first as s_2).zza_4()
                val lazySecond = com.google.android.play.core.internal.r_2.a(second as com.google.android.play.core.assetpacks.B_2)
                val thirdValue = (third as s_2).zza_4()
                val lazyFourth = com.google.android.play.core.internal.r_2.a(fourth as s_2)
                val fifthValue = (fifth as s_2).zza_4()
                m0_2(
                    packSource as com.google.android.play.core.assetpacks.r_2,
                    lazySecond,
                    thirdValue as com.google.android.play.core.assetpacks.U_2,
                    lazyFourth,
                    fifthValue as com.google.android.play.core.assetpacks.J_2
                )
            }
        }
    }


    /**
     * The InstanceFactory stored in fifth receives this instance while fourth is still null. Third
     * stays null in this variant.
     */
    constructor(source: ItemSource) {
        variant = 22
        first = ArrayList<Any>()
        second = org.osmdroid.util.f()
        fifth = com.bumptech.glide.load.engine.bitmap_recycle.d(InstanceFactory(this, 1))
        fourth = source
    }


    constructor(
        root: ConstraintLayout,
        progress: ContentLoadingProgressBar,
        text: AppCompatTextView,
        list: RecyclerView,
        included: com.google.common.reflect.w_2,
    ) {
        // The list goes into third and the text into fourth, which is the reverse of their
        // parameter order.
        variant = 15
        first = root
        second = progress
        fourth = text
        third = list
        fifth = included
    }


    /**
     * The expand pair goes in first and third and the collapse pair in second and fourth, matching
     * updateToggle's choice. Fifth stays null until setToggleView.
     */
    constructor(expandDrawable: Drawable?, collapseDrawable: Drawable?, mExpandText: String, mCollapseText: String) {
        variant = 26
        first = expandDrawable
        second = collapseDrawable
        third = mExpandText
        fourth = mCollapseText
    }
}
