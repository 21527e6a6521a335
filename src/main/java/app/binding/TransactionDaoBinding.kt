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
 * Shared holder whose role depends on [variant]: a view binding, the transaction DAO,
 * a provider, an event transport or an expand/collapse toggle. The five slots hold
 * whatever the chosen role needs.
 */
internal class TransactionDaoBinding : ViewBinding, HttpTransactionDao, s_2, EventTransport, ExpandToggle {
    /**
     * Set by the constructor. getRoot and zza_4 branch on it, so it must match the slot layout
     * that constructor filled.
     */
    @JvmField
    val variant: Int

    /**
     * Slots are untyped. Each role casts them back, so a wrong variant fails with
     * ClassCastException at the call, not at construction.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    var fifth: Any? = null

    /**
     * fifth is mutable so setToggleView can attach the button after construction.
     */
    @JvmField
    val fourth: Any?

    @JvmField
    var third: Any? = null

    /**
     * Slots do not follow argument order: view goes to fourth, view1 to second.
     */
    constructor(group: ViewGroup, view: AppCompatTextView, view1: AppCompatTextView, view2: View, view3: TextView, variant: Int) {
        this.variant = variant
        first = group
        fourth = view
        second = view1
        third = view2
        fifth = view3
    }

    /**
     * Transport role: fifth is the runtime, first the context, second the name, fourth the payload
     * transformer, third the optional encoding. Only schedules delivery on the executor; it
     * returns before delivery runs.
     */
    override fun send(event: TransportEvent) {
        val callback = ResultCallback(3)
        val runtime = fifth as DeliveryRuntime
        val context = first as DeliveryContext
        // Name and transformer are required, but a null encoding is passed on into EncodedData.
        val transportName = second as String? ?: throw NullPointerException("Null transportName")
        val transformer = fourth as PayloadTransformer? ?: throw NullPointerException("Null transformer")
        val encoding = third as PayloadEncoding?
        val scheduler = runtime.scheduler
        val priority = event.priority
        val contextBuilder = DeliveryContextFactory.builder()
        val backendName = context.backendName ?: throw NullPointerException("Null backendName")
        contextBuilder.backendName = backendName
        // Priority comes from the event, not the stored context, so a null priority fails before
        // anything is scheduled.
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        contextBuilder.priority = priority
        contextBuilder.extras = context.extras
        val deliveryContext = contextBuilder.build()
        val eventBuilder = InternalEventBuilder()
        eventBuilder.metadata = HashMap()
        // Both timestamps come from the runtime's clocks: one wall clock, one uptime.
        eventBuilder.eventMillis = runtime.wallClock.getTime()
        eventBuilder.uptimeMillis = runtime.uptimeClock.getTime()
        eventBuilder.transportName = transportName
        eventBuilder.encodedPayload = EncodedData(encoding, transformer.apply(event.payload) as ByteArray?)
        eventBuilder.code = null
        val internalEvent = eventBuilder.build()
        // Assumes the runtime's scheduler is an ExecutorScheduler; any other throws
        // ClassCastException.
        val executorScheduler = scheduler as ExecutorScheduler
        executorScheduler.executor.execute(ScheduleTask(executorScheduler, deliveryContext, callback, internalEvent))
    }

    /**
     * Toggle role: first and second are the expand and collapse drawables, third and fourth the
     * matching texts. expandable picks the expand pair.
     */
    override fun updateToggle(expandable: Boolean) {
        // Null until setToggleView runs, so earlier calls change nothing.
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

    /**
     * DAO role: first is the Room database. The true flag runs the write inside a transaction.
     */
    override suspend fun deleteAll() {
        CoroutinesRoom.execute(first as RoomDatabase, true, DeleteCallable(this, 0))
    }

    override suspend fun deleteBefore(date: Long) {
        CoroutinesRoom.execute(first as RoomDatabase, true, DeleteBeforeCallable(this, date, 0))
    }

    override fun setToggleView(toggleView: View) {
        fifth = toggleView as Button
    }

    override suspend fun getAll(): Any? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM transactions", 0)
        val signal = DBUtil.createCancellationSignal()
        // Reads run outside a transaction. The cancellation signal lets a cancelled coroutine
        // abort the query.
        return CoroutinesRoom.execute(first as RoomDatabase, false, signal, QueryCallable(this, query, 1))
    }

    override fun getById(id: Long): LiveData<*> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM transactions WHERE id = ?", 1)
        query.bindLong(1, id)
        // The LiveData reruns the query each time Room invalidates the transactions table.
        return (first as RoomDatabase).invalidationTracker
            .createLiveData(arrayOf("transactions"), false, QueryCallable(this, query, 0))
    }

    override fun getFilteredTuples(code: String?, path: String?): LiveData<*> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error FROM transactions WHERE responseCode LIKE ? AND path LIKE ? ORDER BY requestDate DESC",
            2
        )
        // Both values are LIKE patterns, so callers supply any wildcards. A null binds SQL NULL,
        // and LIKE NULL matches no row.
        if (code == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, code)
        }
        if (path == null) {
            query.bindNull(2)
        } else {
            query.bindString(2, path)
        }
        return (first as RoomDatabase).invalidationTracker
            .createLiveData(arrayOf("transactions"), false, QueryCallable(this, query, 3))
    }

    /**
     * The root is usually in first. Variant 14 keeps it in second, and variants 18 and 20 (the
     * else branch) keep it in fifth, matching their constructors.
     */
    override fun getRoot(): View {
        return when (variant) {
            0 -> first as FrameLayout
            1 -> first as CardView
            2 -> first as CardView
            3 -> first as ConstraintLayout
            4 -> first as ConstraintLayout
            5 -> first as ConstraintLayout
            6 -> first as ConstraintLayout
            7 -> first as ConstraintLayout
            8 -> first as ConstraintLayout
            9 -> first as ConstraintLayout
            10 -> first as CardView
            11 -> first as CardView
            12 -> first as ConstraintLayout
            13 -> first as ConstraintLayout
            14 -> second as ConstraintLayout
            15 -> first as ConstraintLayout
            16 -> first as ConstraintLayout
            17 -> first as ConstraintLayout
            18 -> fifth as LinearLayout
            19 -> first as ConstraintLayout
            else -> fifth as LinearLayout
        }
    }

    override fun getSortedTuples(): LiveData<*> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error FROM transactions ORDER BY requestDate DESC",
            0
        )
        return (first as RoomDatabase).invalidationTracker
            .createLiveData(arrayOf("transactions"), false, QueryCallable(this, query, 2))
    }

    override suspend fun insert(transaction: HttpTransaction): Any? {
        return CoroutinesRoom.execute(first as RoomDatabase, true, InsertCallable(0, this, transaction))
    }

    /**
     * Opens a Sentry child span only when a parent span exists.
     */
    override fun update(transaction: HttpTransaction): Int {
        val database = first as RoomDatabase
        val parentSpan = Sentry.getSpan()
        val span = if (parentSpan != null) {
            parentSpan.startChild("db", "com.chuckerteam.chucker.internal.data.room.HttpTransactionDao")
        } else {
            null
        }
        // Fails fast when called inside a suspending Room transaction, where this blocking
        // transaction is not allowed.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val handled: Int
        try {
            // third holds the update adapter created by the ChuckerDatabase constructor.
            handled = (third as TransactionUpdateAdapter).handle(transaction)
            database.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
        } catch (e: Exception) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR)
                span.setThrowable(e)
            }
            throw e
        } finally {
            database.endTransaction()
            span?.finish()
        }
        return handled
    }

    override fun zza_4(): Any {
        // Only variant 23 takes the first branch. Every other variant falls to the second one,
        // which casts all five slots.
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
     * Stores slots in argument order. The caller picks the variant and must match the layout its
     * methods cast.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, fourthValue: Any?, fifthValue: Any?, variant: Int) {
        this.variant = variant
        first = firstValue
        second = secondValue
        third = thirdValue
        fourth = fourthValue
        fifth = fifthValue
    }

    /**
     * Variant 20 puts its root in fifth, where getRoot's else branch reads it.
     */
    constructor(root: LinearLayout, text1: TextView, text2: TextView, text3: TextView, text4: TextView) {
        variant = 20
        fifth = root
        first = text1
        second = text2
        third = text3
        fourth = text4
    }

    constructor(root: ConstraintLayout, image: AppCompatImageView, text1: AppCompatTextView, text2: AppCompatTextView, extra: View) {
        variant = 5
        first = root
        third = image
        fourth = text1
        second = text2
        fifth = extra
    }

    constructor(
        root: ConstraintLayout,
        image: AppCompatImageView,
        button1: AppCompatImageButton,
        list: RecyclerView,
        button2: AppCompatImageButton,
    ) {
        variant = 4
        first = root
        third = image
        second = button1
        fourth = list
        fifth = button2
    }

    constructor(root: ConstraintLayout, image1: AppCompatImageView, image2: AppCompatImageView, progress: ProgressBar, text: AppCompatTextView) {
        variant = 9
        first = root
        third = image1
        second = image2
        fifth = progress
        fourth = text
    }

    constructor(
        root: ConstraintLayout,
        progress: ContentLoadingProgressBar,
        text: AppCompatTextView,
        list: RecyclerView,
        included: com.google.common.reflect.w_2,
    ) {
        variant = 15
        first = root
        second = progress
        fourth = text
        third = list
        fifth = included
    }

    constructor(root: ConstraintLayout, list: EpoxyRecyclerView, button1: MaterialButton, button2: MaterialButton, text: AppCompatTextView) {
        variant = 13
        first = root
        second = list
        third = button1
        fifth = button2
        fourth = text
    }

    constructor(
        root: ConstraintLayout,
        text1: AppCompatTextView,
        image1: AppCompatImageView,
        image2: AppCompatImageView,
        text2: AppCompatTextView,
    ) {
        variant = 3
        first = root
        fourth = text1
        third = image1
        second = image2
        fifth = text2
    }

    constructor(root: ConstraintLayout, checkBox: MaterialCheckBox, text1: AppCompatTextView, text2: AppCompatTextView, image: AppCompatImageView) {
        variant = 6
        first = root
        second = checkBox
        fourth = text1
        fifth = text2
        third = image
    }

    /**
     * Variant 21: second holds the insert adapter, third the update adapter used by update, fourth
     * and fifth two statements.
     */
    constructor(database: ChuckerDatabase) {
        variant = 21
        first = database
        second = TransactionInsertAdapter(database, 0)
        third = TransactionUpdateAdapter(database)
        fourth = TransactionStatement(database, 0)
        fifth = TransactionStatement(database, 1)
    }

    /**
     * third stays null for this variant.
     */
    constructor(source: ItemSource) {
        variant = 22
        first = ArrayList<Any>()
        second = org.osmdroid.util.f()
        fifth = com.bumptech.glide.load.engine.bitmap_recycle.d(InstanceFactory(this, 1))
        fourth = source
    }

    constructor(
        root: FrameLayout,
        container: FrameLayout,
        list: RecyclerView,
        image: AppCompatImageView,
        text: AppCompatTextView,
        layout: LinearLayout,
    ) {
        // getRoot expects a FrameLayout in first for variant 0.
        variant = 0
        first = root
        second = container
        third = image
        fourth = text
        fifth = layout
    }

    constructor(root: ConstraintLayout, list: EpoxyRecyclerView, button: MaterialButton, container: FrameLayout, layout: RelativeLayout) {
        // Unlike other layouts, the root goes to second and the container to first; getRoot reads
        // second for variant 14.
        variant = 14
        second = root
        third = list
        fourth = button
        first = container
        fifth = layout
    }

    constructor(
        root: LinearLayout,
        button: AppCompatImageButton,
        text1: AppCompatTextView,
        text2: AppCompatTextView,
        input: AppCompatEditText,
        text3: AppCompatTextView,
        layout: ConstraintLayout,
    ) {
        // getRoot reads this variant's LinearLayout root from fifth.
        variant = 18
        fifth = root
        first = button
        second = input
        fourth = text3
        third = layout
    }

    /**
     * Variant 26: fifth stays null until setToggleView supplies the button, so updateToggle does
     * nothing before then.
     */
    constructor(expandDrawable: Drawable?, collapseDrawable: Drawable?, mExpandText: String, mCollapseText: String) {
        variant = 26
        first = expandDrawable
        second = collapseDrawable
        third = mExpandText
        fourth = mCollapseText
    }

    companion object {
        /**
         * Checks the required children in order. id tracks the one being checked, so the error
         * names the first missing view. The barrier is only checked for presence.
         */
        @JvmStatic
        fun bindCheckableItem(view: View): TransactionDaoBinding {
            var id = 2131362324
            val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, 2131362324)
            if (checkBox != null) {
                id = 2131362328
                val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362328)
                if (firstText != null) {
                    id = 2131362329
                    val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362329)
                    if (secondText != null) {
                        id = 2131363368
                        if (ViewBindings.findChildViewById<Barrier>(view, 2131363368) != null) {
                            id = 2131363955
                            val image = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363955)
                            if (image != null) {
                                // The root must be a ConstraintLayout. The result gets variant 6.
                                return TransactionDaoBinding(view as ConstraintLayout, checkBox, firstText, secondText, image)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /**
         * Same missing-view reporting as above, using plain findViewById on the root.
         */
        @JvmStatic
        fun bindTextList(view: View): TransactionDaoBinding {
            var id = 2131362799
            val text1 = view.findViewById<TextView>(2131362799)
            if (text1 != null) {
                id = 2131362899
                val text2 = view.findViewById<TextView>(2131362899)
                if (text2 != null) {
                    id = 2131363436
                    val text3 = view.findViewById<TextView>(2131363436)
                    if (text3 != null) {
                        id = 2131364153
                        val text4 = view.findViewById<TextView>(2131364153)
                        if (text4 != null) {
                            // The root must be a LinearLayout, or this throws ClassCastException.
                            return TransactionDaoBinding(view as LinearLayout, text1, text2, text3, text4)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
