/*
 * Shared helpers for the presentation layer, covering views, fragments, LiveData, URL opening and
 * date display. Most functions stand alone, but the date helpers chain together.
 * formatRelativeDate compares a timestamp against startOfDayMillis and, for older times, falls
 * back to formatJalaliDate. formatJalaliDate calls the private toJulianDayNumber twice, once for
 * the input date and once for Nowruz of its Gregorian year. The LiveData helpers wrap observation
 * and join two sources through MediatorLiveData.
 */
package com.lorvotro.presentation.common.extension

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.crypto.CryptoUtils
import app.livedata.LifecycleOneShotObserver
import app.ui.widget.LoadingDialog
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorvotro.common.util.BuildFlavor
import com.lorvotro.domain.entity.AttributeOptionObject
import com.lorvotro.domain.entity.SortOptionObject
import com.lorvotro.domain.entity.TopFilterAttributeObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.view.BaseFragment
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A predicate that rejects every input, for callers that need a filter matching nothing.
 */
val defaultFilter = androidx.core.util.Predicate<Any?> { false }

@Suppress("DEPRECATION")
fun TextView.setTextAppearanceCompat(resId: Int) {
    // From API N the single-argument setTextAppearance is used; older versions need the deprecated
    // overload taking a Context, hence the suppression.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        setTextAppearance(resId)
    else
        setTextAppearance(context, resId)
}

fun FragmentActivity.getInstallSource(): String {
    // Probes for the package named by the bazaarPackageName resource; any exception from the
    // lookup, not only a missing package, goes to the catch branch.
    val bazaarPackage = resources.getString(R.string.bazaarPackageName)
    return try {
        packageManager.getPackageInfo(bazaarPackage, PackageManager.GET_ACTIVITIES)
        "direct"
    } catch (e: Exception) {
        BuildFlavor.direct.toString()
    }
}

fun Context.isPackageInstalled(packageName: String): Boolean {
    return try {
        // A missing package surfaces as NameNotFoundException, which is logged and reported as
        // false.
        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        false
    }
}

fun TextView.setTextColorRes(context: Context, @ColorRes resId: Int) {
    setTextColor(ContextCompat.getColor(context, resId))
}

fun TextView.setTextOrHide(text: String?) {
    if (text == null) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        this.text = text
    }
}

fun BottomNavigationView.setCartBadge(count: Int) {
    getOrCreateBadge(R.id.cart).apply {
        backgroundColor = ContextCompat.getColor(this@setCartBadge.context, R.color.red)
        // No number is set on the badge, so count only decides whether it is shown;
        // getOrCreateBadge reuses the same badge across calls.
        isVisible = count > 0
    }
}

fun BottomNavigationView.setBottomNavBadge(count: Int) {
    // A mailbox item with three children still holds the badge from an earlier call, so that badge
    // is removed first to keep repeated calls from stacking badges.
    findViewById<BottomNavigationItemView>(R.id.fragmentMailbox)?.apply {
        if (childCount == 3) {
            removeViewAt(2)
        }
    }

    val container = findViewById<BottomNavigationItemView>(R.id.fragmentMailbox)
    val inflater = LayoutInflater.from(context)
    // Inflated without attaching, then added to the mailbox item below; if that item is missing,
    // the badge is simply dropped.
    val badge = inflater.inflate(R.layout.layout_badge_review, this, false)
    val text = badge.findViewById<TextView>(R.id.badge_text_view)!!

    text.setVisibleOrGone(count > 0)
    // Counts above 9 collapse to "+9", e.g. 12 shows "+9" while 7 shows "7"; a count of 0 or less
    // passes false to setVisibleOrGone.
    text.text = if (count > 9) "+9" else count.toString()
    container?.addView(badge)
}

fun DialogFragment.showDialogSnackbar(@StringRes message: Int, duration: Int) {
    // Anchors the snackbar to the dialog's own window so it appears above the dialog; nothing is
    // shown when the dialog or its window is absent.
    dialog?.window?.decorView?.rootView?.let {
        it.showSnackbar(duration, this.getString(message))
    }
}

fun <X, Y> LiveData<X>.switchMapLiveData(body: (X) -> LiveData<Y>): LiveData<Y> {
    return switchMap(body)
}

fun Date.formatJalaliDate(): String {
    // Reads the date in the default time zone; MONTH is zero-based, so 1 is added to get 1 to 12.
    val calendar = Calendar.getInstance()
    calendar.time = this
    val year = calendar[Calendar.YEAR]
    val month = calendar[Calendar.MONTH] + 1
    val day = calendar[Calendar.DAY_OF_MONTH]
    val julianDay = toJulianDayNumber(year, month, day)

    // convert the day number back to the gregorian year it falls in
    var cycle = julianDay * 4 + 139361631
    cycle += (julianDay * 4 + 183187720) / 146097 * 3 / 4 * 4 - 3908
    val gmonth = (cycle % 1461 / 4 * 5 + 308) / 153 % 12 + 1
    val gyear = cycle / 1461 - 100100 + (8 - gmonth) / 6
    // A first estimate of the Jalali year, decremented below when the date falls before that
    // year's Nowruz.
    var jalaliYear = gyear - 621

    // compute the day of nowruz of the computed gregorian year.
    val breaks = intArrayOf(-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178)
    // The loop walks the breaks table until it reaches the interval containing jalaliYear,
    // accumulating leapCount on the way; march ends as the March day of Nowruz in gyear. If
    // jalaliYear is not below any break, march and nowruzFlag stay 0.
    var nowruzFlag = 0
    var march = 0
    var leapCount = -14
    var previousBreak = breaks[0]
    for (i in 1 until breaks.size) {
        val jump = breaks[i] - previousBreak
        if (jalaliYear < breaks[i]) {
            var leap = jalaliYear - previousBreak
            march = leapCount + leap / 33 * 8 + (leap % 33 + 3) / 4
            if (jump % 33 == 4 && jump - leap == 4) {
                march++
            }
            march += 20 - (gyear / 4 - (gyear / 100 + 1) * 3 / 4 - 150)
            if (jump - leap < 6) {
                leap = leap - jump + (jump + 4) / 33 * 33
            }
            nowruzFlag = ((leap + 1) % 33 - 1) % 4
            if (nowruzFlag == -1) {
                nowruzFlag = 4
            }
            break
        }
        leapCount += jump / 33 * 8 + jump % 33 / 4
        previousBreak = breaks[i]
    }

    // Day difference from Nowruz, with both sides converted by toJulianDayNumber; a negative value
    // means the date precedes Nowruz of gyear.
    var daysSinceNowruz = julianDay - toJulianDayNumber(gyear, 3, march)
    val jalaliMonth: Int
    val jalaliDay: Int
    if (daysSinceNowruz >= 0) {
        // The first six months have 31 days (offsets 0 to 185) and the rest 30: offset 0 gives
        // 01/01, 185 gives 06/31 and 186 gives 07/01.
        if (daysSinceNowruz <= 185) {
            jalaliMonth = daysSinceNowruz / 31 + 1
            jalaliDay = daysSinceNowruz % 31 + 1
        } else {
            daysSinceNowruz -= 186
            jalaliMonth = daysSinceNowruz / 30 + 7
            jalaliDay = daysSinceNowruz % 30 + 1
        }
    } else {
        // Dates before Nowruz fall into the previous year's last months; offset -1 becomes 178,
        // giving 12/29, or 179, giving 12/30, when nowruzFlag is 1.
        jalaliYear--
        daysSinceNowruz += if (nowruzFlag == 1) 180 else 179
        jalaliMonth = daysSinceNowruz / 30 + 7
        jalaliDay = daysSinceNowruz % 30 + 1
    }
    // Locale.US keeps ASCII digits whatever the device locale, zero-padded as year/month/day.
    return String.format(Locale.US, "%04d/%02d/%02d", jalaliYear, jalaliMonth, jalaliDay)
}

fun FragmentManager.addFragmentWithAnimation(containerId: Int, fragment: BaseFragment) {
    // The four animations are enter, exit, pop-enter and pop-exit. commitAllowingStateLoss lets
    // the add run even after the activity saved its state, but then the change is not kept on
    // restore.
    beginTransaction().setCustomAnimations(R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right)
            .add(containerId, fragment, null)
            .commitAllowingStateLoss()
}

fun FragmentManager.detachFragment(fragment: Fragment, shouldPopBackStack: Boolean) {
    beginTransaction().setCustomAnimations(R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right)
            .detach(fragment)
            .commitAllowingStateLoss()
    // popBackStack is queued after the detach commit, since both run asynchronously on the
    // fragment manager.
    if (shouldPopBackStack) {
        popBackStack()
    }
}

fun formatRelativeDate(context: Context, time: Long): String {
    // Each branch compares against the start of the current local day. Anything later is today,
    // within one day before is yesterday, within seven days gives a weekday name, and anything
    // older gives a Jalali date.
    val todayStart = Date().startOfDayMillis()
    val localTime = time
    if (localTime > todayStart) {
        return context.getString(R.string.today)
    }
    if (localTime > todayStart - 86400000L) {
        return context.getString(R.string.yesterday)
    }
    if (localTime > todayStart - 604800000L) {
        val calendar = Calendar.getInstance()
        calendar.time = Date(localTime)
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so % 7 maps Saturday to index 0 and Sunday
        // to 1; week_days must be ordered to match.
        val dayIndex = calendar[Calendar.DAY_OF_WEEK] % 7
        return context.resources.getStringArray(R.array.week_days)[dayIndex]
    }
    return Date(localTime).formatJalaliDate()
}

fun formatTimeOfDay(context: Context, time: Long): String {
    // Adds the zone offset in effect now, not at time, then keeps the millis within one day. E.g.
    // a remainder of 45000000 plus an offset of 12600000 gives 57600000, which is 16 hours 0
    // minutes, shown as "16:00".
    val dayMillis = (time + TimeZone.getDefault().getOffset(System.currentTimeMillis())) % 86400000L
    val hours = (dayMillis / 3600000L).toInt()
    val hourPrefix = if (hours < 10) "0" else ""
    val minutes = dayMillis % 3600000L / 60000L
    return context.getString(R.string.time_format, hourPrefix + hours + ":" + (if (minutes < 10L) "0" else "") + minutes)
}

fun Date.startOfDayMillis(): Long {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.timeZone = TimeZone.getDefault()
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    return calendar.timeInMillis
}

fun isSameDay(first: Long, second: Long): Boolean {
    // Ordering the pair means only the earlier value's day is computed; the later value must then
    // fall strictly inside that 86400000 ms window. E.g. 09:00 and 23:00 of one day give true,
    // while 23:00 and 01:00 of the next day give false.
    val earlier = if (first < second) first else second
    val later = if (first <= second) second else first
    val dayStart = Date(earlier).startOfDayMillis()
    return later > dayStart && later < dayStart + 86400000L
}

fun Context.showCustomToast(text: String) {
    val toast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
    val inflater = LayoutInflater.from(this)
    // Inflated without a parent and set as the toast's view, so the toast shows the custom layout;
    // the text goes to that layout's message view.
    val toastView = inflater.inflate(R.layout.view_toast, null)
    val textView: AppCompatTextView = toastView.findViewById(android.R.id.message)!!
    textView.text = text

    toast.view = toastView
    toast.show()
}

fun Context.getColorFromRes(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

fun Context.getDrawableFromRes(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)

fun AppCompatTextView.hideKeepingSpace() {
    // Ten spaces keep a wrap_content view from shrinking, while INVISIBLE still reserves its
    // layout space.
    text = "          "
    visibility = View.INVISIBLE
}

/**
 * Maps a Gregorian year, month and day to one integer; formatJalaliDate relies on the difference
 * of two results being a count of days.
 */
private fun toJulianDayNumber(year: Int, month: Int, day: Int): Int {
    return 1461 * (year + 4800 + (month - 14) / 12) / 4 +
            367 * (month - 2 - 12 * ((month - 14) / 12)) / 12 -
            (3 * ((year + 4900 + (month - 14) / 12) / 100)) / 4 +
            day - 32075 -
            ((month - 8) / 6 + year + 100100) / 100 * 3 / 4 + 752
}

fun Context.createMessageDialog(
        message: String,
        cancelable: Boolean = false,
        function: ((DialogInterface?) -> Unit)? = null
): LoadingDialog {
    return LoadingDialog(this, R.style.ReviewCustomDialog).apply {
        setMessage(message)
        setCancelable(cancelable)
        // The cancel listener is attached only when the dialog is cancelable and a callback was
        // given.
        if (cancelable && function != null) setOnCancelListener(DialogCancelListener(function))
    }
}

fun <T> LiveData<T>.observeWithHandler(onChangeHandler: (T?) -> Unit) {
    LifecycleOneShotObserver<T>(onChangeHandler).apply {
        // The same object is passed as both LifecycleOwner and Observer, so
        // LifecycleOneShotObserver must serve as both, and its own lifecycle bounds the
        // observation.
        this@observeWithHandler.observe(this, this)
    }
}

fun SortOptionObject.toTopFilterAttribute(): TopFilterAttributeObject {
    return TopFilterAttributeObject(
            id = this.id,
            title = this.title,
            componentType = 8
    )
}

fun String.htmlToSpannable(): SpannableString {
    // FROM_HTML_MODE_COMPACT separates block elements with single line breaks rather than blank
    // lines.
    return SpannableString(
            HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
    )
}

/**
 * Wraps the categories as options of one filter attribute with id 0, each option keeping its
 * category's id and title.
 */
fun categoriesToTopFilter(title: String, categories: List<CategoryObject>): TopFilterAttributeObject = TopFilterAttributeObject(
        id = 0,
        title = title,
        componentType = 0,
        options = categories.map { AttributeOptionObject(it.id, it.title) }
)

fun SpannableString.colorizeBoldSpans(context: Context): SpannableString {
    // The result starts from plain text, so the existing spans are dropped. Each StyleSpan of the
    // source, whatever its style, only lends its range, which gets the textActive color.
    val result = SpannableString(this.toString())
    getSpans(0, length, StyleSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        if (start != -1 && end != -1) {
            val spanColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.textActive))
            result.setSpan(spanColor, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    return result
}

fun <T> LiveData<T>.observeForeverAction(action: (T?) -> Unit) {
    // observeForever has no owner, so this observer stays registered until it is removed;
    // LiveDataObserver receives this LiveData along with the action.
    this.observeForever(LiveDataObserver(action, this, 0))
}

fun openExternalUrl(context: Context, url: String?) {
    // Does nothing when CryptoUtils.isNotNullOrEmpty rejects url; if no app handles ACTION_VIEW,
    // the exception is only logged.
    if (CryptoUtils.isNotNullOrEmpty(url)) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}

fun openUrlOrFallback(
    url: String?,
    context: Context,
    webViewAction: () -> Unit,
) {
    // A missing handler runs webViewAction here, while a rejected url runs neither the intent nor
    // the fallback.
    if (CryptoUtils.isNotNullOrEmpty(url)) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            webViewAction.invoke()
        }
    }
}

fun MutableLiveData<Any>.combineWith(
    second: MutableLiveData<Any>,
    combiner: (Any?, Any?) -> Any
): MediatorLiveData<Any> {
    val result = MediatorLiveData<Any>()
    // Each source recomputes with the other source's current value, so until both have values,
    // combiner receives null for the missing one.
    result.addSource(this) { result.value = combiner(it, second.value) }
    result.addSource(second) { result.value = combiner(this.value, it) }
    return result
}
