/*
 * Serves one object either as a view binding for one of many layouts or as the Room DAO for
 * recorded HTTP transactions, as the variant number fixed at construction decides. Each
 * constructor fills the five untyped slots in its own order, and getRoot reads whichever slot that
 * constructor put the root into, so a constructor and its getRoot branch must change together. In
 * the DAO role every write runs in a Room transaction, and reads come back as LiveData that
 * watches the transactions table or as a suspending result. Two companion binders look up child
 * views by id and throw with the resource name of the first one missing.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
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
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.db.dao.ChuckerInsertAdapter
import app.db.dao.ChuckerInsertCallable
import app.db.dao.DaoDeleteCallable
import app.db.dao.HostDbCallable
import app.db.dao.StatementQueries
import app.db.dao.TransactionQueryCallable
import app.db.dao.TransactionUpdateAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import com.chuckerteam.chucker.internal.data.room.HttpTransactionDao
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.lorvotro.presentation.R
import io.sentry.Sentry
import io.sentry.SpanStatus

/**
 * Shared holder whose role depends on [variant]: a view binding or the transaction DAO. The five
 * slots hold whatever the chosen role needs. The library parts the shrinker had merged in are in
 * TransactionDaoLibInternals.
 */
class TransactionDaoBinding : ViewBinding, HttpTransactionDao {
    /**
     * Set once by each constructor: the fixed forms use 0, 3, 4, 5, 6, 9, 13, 14, 18 and 20 for
     * bindings and 21 for the DAO, and the other forms take it as a parameter; getRoot branches on
     * it.
     */
    @JvmField
    val variant: Int

    /**
     * Holds the root for most binding variants and the RoomDatabase in the DAO role; every DAO
     * method casts it, so calling one on a binding instance throws ClassCastException.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    var fifth: Any? = null

    @JvmField
    val fourth: Any?

    @JvmField
    var third: Any? = null

    /**
     * The views are not stored in parameter order: the first text view goes to fourth and the
     * second to second.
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
     * Variant 12, the car verification sheet: the ConstraintLayout root in first, the code field in
     * second, the divider in third, the submit button in fourth and the progress bar in fifth.
     */
    constructor(root: ConstraintLayout, codeEditText: View, divider: View, button: View, progress: View, variant: Int) {
        this.variant = variant
        first = root
        second = codeEditText
        third = divider
        fourth = button
        fifth = progress
    }

    /**
     * Runs HostDbCallable with inTransaction true, suspending until Room has run it as a write
     * transaction.
     */
    override suspend fun deleteAll() {
        CoroutinesRoom.execute(first as RoomDatabase, true, HostDbCallable(this, 0))
    }

    /**
     * Same write-transaction pattern as deleteAll, with DaoDeleteCallable carrying the cutoff
     * date.
     */
    override suspend fun deleteBefore(date: Long) {
        CoroutinesRoom.execute(first as RoomDatabase, true, DaoDeleteCallable(this, date, 0))
    }

    /**
     * Runs without a transaction; the cancellation signal lets Room cancel the SQLite query if the
     * calling coroutine is cancelled.
     */
    override suspend fun getAll(): Any? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM transactions", 0)
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(first as RoomDatabase, false, signal, TransactionQueryCallable(this, query, 1))
    }

    override fun getById(id: Long): LiveData<*> {
        // SQLite arguments are 1-based, so the single id goes to index 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM transactions WHERE id = ?", 1)
        query.bindLong(1, id)
        // The LiveData runs the query for its observers and runs it again whenever the
        // invalidation tracker reports a change to the transactions table.
        return (first as RoomDatabase).invalidationTracker
            .createLiveData(arrayOf("transactions"), false, TransactionQueryCallable(this, query, 0))
    }

    override fun getFilteredTuples(code: String?, path: String?): LiveData<*> {
        // Both arguments are LIKE patterns used as given, so the caller supplies any wildcards:
        // code "2%" with path "%" keeps rows whose responseCode text starts with 2, such as 200 or
        // 204, newest requestDate first.
        val query = RoomSQLiteQuery.acquire(
            "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error FROM transactions WHERE responseCode LIKE ? AND path LIKE ? ORDER BY requestDate DESC",
            2
        )
        // A null argument binds SQL NULL, and LIKE NULL is never true, so a null code or path
        // gives an empty list rather than no filtering.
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
            .createLiveData(arrayOf("transactions"), false, TransactionQueryCallable(this, query, 3))
    }

    /**
     * Each branch casts the slot its constructor stored the root in: variant 14 keeps its root in
     * second, with a FrameLayout in first, and 18 keeps a LinearLayout in fifth. Any variant
     * without its own branch, 20 included, reaches else. A slot holding another type makes the
     * cast throw ClassCastException.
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

    /**
     * Unfiltered form of getFilteredTuples, with the same columns, newest first, and no arguments
     * to bind.
     */
    override fun getSortedTuples(): LiveData<*> {
        val query = RoomSQLiteQuery.acquire(
            "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error FROM transactions ORDER BY requestDate DESC",
            0
        )
        return (first as RoomDatabase).invalidationTracker
            .createLiveData(arrayOf("transactions"), false, TransactionQueryCallable(this, query, 2))
    }

    override suspend fun insert(transaction: HttpTransaction): Any? {
        return CoroutinesRoom.execute(first as RoomDatabase, true, ChuckerInsertCallable(0, this, transaction))
    }

    override fun update(transaction: HttpTransaction): Int {
        val database = first as RoomDatabase
        // A Sentry child span opens only when a span is already active; otherwise span stays null
        // and every span call below is skipped.
        val parentSpan = Sentry.getSpan()
        val span = if (parentSpan != null) {
            parentSpan.startChild("db", "com.chuckerteam.chucker.internal.data.room.HttpTransactionDao")
        } else {
            null
        }
        // Room's guard against making this blocking call inside a suspending transaction; it runs
        // before beginTransaction, so nothing is left open if it throws.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val handled: Int
        try {
            // third is the TransactionUpdateAdapter built by the DAO constructor; the count handle
            // returns is what update returns.
            handled = (third as TransactionUpdateAdapter).handle(transaction)
            // Skipped if handle throws, and endTransaction then rolls the transaction back instead
            // of committing it.
            database.setTransactionSuccessful()
            span?.setStatus(SpanStatus.OK)
        } catch (e: Exception) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR)
                span.setThrowable(e)
            }
            // Rethrown after the span is tagged, so callers still see the failure; the finally
            // block then ends the transaction and finishes the span.
            throw e
        } finally {
            database.endTransaction()
            span?.finish()
        }
        return handled
    }

    /**
     * Stores the values in parameter order with no type checks; bind uses this form with only
     * first set.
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
     * Variant 20 keeps its LinearLayout root in fifth and the four texts in first through fourth,
     * which matches getRoot's else branch.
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
     * DAO form: the database goes in first, the insert adapter in second, the update adapter that
     * update uses in third, and StatementQueries built with 0 and 1 in fourth and fifth.
     */
    constructor(database: ChuckerDatabase) {
        variant = 21
        first = database
        second = ChuckerInsertAdapter(database, 0)
        third = TransactionUpdateAdapter(database)
        fourth = StatementQueries(database, 0)
        fifth = StatementQueries(database, 1)
    }

    constructor(
        root: FrameLayout,
        container: FrameLayout,
        list: RecyclerView,
        image: AppCompatImageView,
        text: AppCompatTextView,
        layout: LinearLayout,
    ) {
        variant = 0
        first = root
        second = container
        third = image
        fourth = text
        fifth = layout
    }

    constructor(root: ConstraintLayout, list: EpoxyRecyclerView, button: MaterialButton, container: FrameLayout, layout: RelativeLayout) {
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
        variant = 18
        fifth = root
        first = button
        second = input
        fourth = text3
        third = layout
    }

    /**
     * The certificate credits row's nested list and its image (adapter_credits_nested_list, bound
     * by its root alone, variant 4), looked up on the root.
     */
    val rvNestedList: RecyclerView
        get() = root.findViewById<RecyclerView>(R.id.rvNestedList)!!

    /**
     * Like rvNestedList, this is found anew under the current root on each access; the !! throws
     * NullPointerException if the view is absent.
     */
    val ivNestedListImage: AppCompatImageView
        get() = root.findViewById<AppCompatImageView>(R.id.ivNestedListImage)!!

    companion object {
        /**
         * Binds a row by its root alone, the layout's ConstraintLayout in first (variant 4, whose
         * getRoot reads it there); the banner and button-card rows of the ad details bind this way.
         */
        @JvmStatic
        fun bind(view: View): TransactionDaoBinding =
            TransactionDaoBinding(firstValue = view as ConstraintLayout, secondValue = null, thirdValue = null, fourthValue = null, fifthValue = null, variant = 4)

        /**
         * Resolves the checkable row's children in a fixed order and builds variant 6; the Barrier
         * is only checked for presence and is not stored.
         */
        @JvmStatic
        fun bindCheckableItem(view: View): TransactionDaoBinding {
            // id always holds the view being looked up, so when a lookup fails the exception names
            // the first missing child.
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
         * The same fail-fast lookup as bindCheckableItem, but View.findViewById also matches the
         * passed view itself; the result is variant 20, and the root cast throws
         * ClassCastException if the view is not a LinearLayout.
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
