/*
 * Holds small Kotlin extensions for views: visibility toggles, soft keyboard control, density
 * conversion, debounced clicks, inflation, a custom snackbar, tab and progress colouring, and text
 * measuring. Most of them wrap a single platform or Material call.
 */
package com.lorvotro.presentation.common.extension

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.lorvotro.presentation.R

fun View.setVisible() { visibility = View.VISIBLE }

fun View.setVisibleOrGone(isVisible: Boolean) = if (isVisible) setVisible() else setGone()

fun View.setVisibleOrInvisible(isVisible: Boolean) = if (isVisible) setVisible() else setInvisible()

fun View.setGone() { visibility = View.GONE }

fun View.setInvisible() { visibility = View.INVISIBLE }

/** The same, called with the view as an argument (the shared click listener). */
@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()

/**
 * If the input method service is missing, the safe cast skips the call; the view's window token
 * says which window loses the keyboard.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        windowToken,
        InputMethodManager.HIDE_NOT_ALWAYS
    )
}

fun EditText.showKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
        this,
        InputMethodManager.SHOW_IMPLICIT
    )
}

/**
 * Converts by display density, falling back to 1 when metrics are absent: 16 dp at density 2.5
 * gives 40 px.
 */
fun View.dpToPx(value: Float): Float {
    val displayMetrics = resources.displayMetrics
    return value * (displayMetrics?.density ?: 1f)
}

infix fun View.setOnSafeClickListener(onViewClickAction: () -> Unit) =
    setOnClickListener(DebouncedClickListener(onViewClickAction))

/**
 * Inflates with this group as the parent for layout params but does not attach the view, so the
 * caller must add it.
 */
fun ViewGroup.inflate(layoutRes: Int) =
    LayoutInflater.from(this.context).inflate(layoutRes, this, false)!!

fun View.showSnackbar(duration: Int, text: String) {
    val snackbar = Snackbar.make(this, text, duration)
    val snackbarView = snackbar.view
    // The cast assumes the snackbar's view is a SnackbarLayout and throws otherwise.
    val snackBarLayout = snackbarView as Snackbar.SnackbarLayout
    val newSnackbarView =
        LayoutInflater.from(snackbar.context).inflate(R.layout.view_snackbar, null)
    newSnackbarView.findViewById<AppCompatTextView>(R.id.messageTextView)!!.text = text
    newSnackbarView.findViewById<FrameLayout>(R.id.closeFrameLayout)!!.setOnClickListener {
        snackbar.dismiss()
    }
    // The custom view takes the place of the snackbar's own text.
    snackBarLayout.removeAllViews()
    snackBarLayout.addView(newSnackbarView)
    snackbar.show()
}

infix fun TabLayout.addOnTabSelectedAction(block: (TabLayout.Tab?) -> Unit) =
    addOnTabSelectedListener(TabSelectedCallback(block))

infix fun View.applyBackground(background: Drawable) {
    this.background = background
}

infix fun LayerDrawable.setProgressColor(colorInt: Int) {
    // Tints only the layer with the platform progress id, if there is one, and leaves background
    // layers unchanged.
    findDrawableByLayerId(android.R.id.progress)?.setColorFilter(
        colorInt, PorterDuff.Mode.SRC_IN
    )
}

/**
 * textSize is taken in dp and scaled by density before measuring, so 14 at density 2 measures with
 * a 28 px paint.
 */
fun View.measureTextWidth(
    string: String,
    typeface: Typeface?,
    textSize: Float
): Float {
    val displayMetrics = resources.displayMetrics
    val paint = Paint().apply {
        isAntiAlias = true
        this.textSize = (displayMetrics?.density ?: 1f) * textSize
        this.typeface = typeface
    }
    return paint.measureText(string)
}

fun View.getTextHeight(typeface: Typeface?) : Float {
    val displayMetrics = resources.displayMetrics
    val paint = Paint().apply {
        isAntiAlias = true
        textSize = (displayMetrics?.density ?: 1f) * 14f
        this.typeface = typeface
    }
    // The height runs from the font's top to its bottom extent at a fixed 14 dp size, whatever the
    // view's own text size is.
    return paint.fontMetrics.bottom - paint.fontMetrics.top
}

/**
 * A zero duration makes the move immediate while still going through the view's animator.
 */
infix fun View.animateX(x: Float) = animate().x(x).setDuration(0).start()
