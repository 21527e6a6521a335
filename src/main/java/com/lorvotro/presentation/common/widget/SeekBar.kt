/*
 * A single-thumb slider view that stores the thumb position as a percentage from 0 to 100 and maps
 * it to a value between minValue and maxValue. The constructor reads styled attributes, fixes
 * minLimit and maxLimit from them, and places the thumb from initialValue. Touch events hit-test
 * the thumb, turn finger x into a percentage through updateValueFromTouch, and report
 * getSelectedMinValue to the registered OnSeekBarChangeListener. onDraw paints the bar, then the
 * optional indicator, then the thumb. After changing public properties, callers must run
 * updateValues so the percentage is recomputed.
 */
package com.lorvotro.presentation.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.attrs.AttrIds
import app.ui.widget.OnSeekBarChangeListener
import app.ui.widget.OnSeekBarFinalValueListener
import app.ui.widget.TextStyle2
import com.lorvotro.presentation.common.extension.dpToPx
import com.lorvotro.presentation.common.extension.getTextHeight
import com.lorvotro.presentation.common.extension.measureTextWidth
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * Widget that lets users select a minimum value on a bar.
 */
class SeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
		View(context, attrs) {

	/**
	 * Both rectangles are rewritten on every draw rather than allocated per frame; thumbRect also
	 * feeds the drawable bounds.
	 */
	private val barRect: RectF = RectF()
	private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val thumbRect: RectF = RectF()

	private var isThumbPressed = false
	private var isDragging = false

	/**
	 * Thumb percent in 0..100; setNormalizedMinValue keeps it at or below normalizedMaxValue,
	 * which stays 100 here, so the thumb can cover the whole bar.
	 */
	private var normalizedMinValue = 0.0
	private var normalizedMaxValue = 100.0

	/**
	 * Set on ACTION_DOWN; updateValueFromTouch looks the pointer up by this id on each later
	 * event.
	 */
	private var activePointerId = INVALID_POINTER_ID
	private var activePointerIndex = 0
	private var currentColor = 0
	private var lastScaleMode: Int = 0

	private var cornerRadiusOverride: Float? = null

	private var thumbDiameter = 0.toFloat()
	private var indicatorOffset = 0.toFloat()

	private var onSeekBarChangeListener: OnSeekBarChangeListener? = null
	private var thumbDrawable: Drawable? = null
	private var thumbHighlightDrawable: Drawable? = null
	var indicator: TextStyle2? = null

	var barGradientColors: IntArray? = null
		set (value) {
			field = value
		}

	var barGradientPositions: FloatArray? = null
		set (value) {
			field = value
		}

	var initialValue: Float = 0.toFloat()
	var minValue: Float = 0.toFloat()
	var maxValue: Float = 0.toFloat()
	var steps: Float = 0.toFloat()

	/**
	 * Fixed at construction from the XML min and max. Later edits to minValue and maxValue change
	 * the reported value in getSelectedMinValue but not how initialValue maps to a percent.
	 */
	val minLimit: Float
	val maxLimit: Float

	// attributes
	var barHeight: Float = 0.toFloat()
	var fillType: Int = 0
	var barSolidColor: Int = 0
	var gradientStartColor: Int = 0
	var gradientEndColor: Int = 0
	var scaleMode: Int = 0
	var normalColor: Int = 0
	var pressedColor: Int = 0
	var touchAnywhere: Boolean = false


	private var thumbHalfWidth = 0f
	private var thumbHeight = 0.toFloat()
	/**
	 * The setter keeps thumbHalfWidth at half the width; that half is the bar's inset on each
	 * side.
	 */
	private var thumbWidth: Float = 30.toFloat()
		set (value) {
			thumbHalfWidth = value * 0.5f
			field = value
		}

	init {
		thumbHeight = 30.toFloat()
		normalizedMaxValue = 100.0

		val a = context.obtainStyledAttributes(attrs, AttrIds.attrsSeptenary)
		setXmlAttributes(a)
		// Thumb size is set after setXmlAttributes, so the barHeight fallback there still sees
		// thumbHeight 30: 30 * 0.5 * 0.3 = 4.5 px.
		thumbWidth = dpToPx(36f)
		thumbHeight = dpToPx(36f)

		minLimit = minValue
		maxLimit = maxValue

		currentColor = normalColor
		// Example: limits 0..200 with initial 50 give 25 percent. An initial value equal to
		// minValue leaves the thumb at 0.
		if (initialValue > minValue && initialValue <= maxValue) {
			setNormalizedMinValue(((min(initialValue, maxLimit) - minLimit)/(maxLimit - minLimit) * 100).toDouble())
		}
		setWillNotDraw(false)
	}

	private fun getCornerRadius(): Float {
		return cornerRadiusOverride ?: barHeight * 0.5f
	}

	/**
	 * Rounds the percent to the nearest step, then maps it to user units. Example: limits 0..100,
	 * steps 10 gives a 10 percent step; 37 has mod 7 > 5, so it becomes 40. In mirrored mode
	 * (lastScaleMode not 0) it uses 100 minus the percent and does not add minValue, so 40 percent
	 * reports 0.6 * (maxValue - minValue).
	 */
	private fun getSelectedMinValue(): Number {
		var value = normalizedMinValue
		if (steps > 0 && steps <= maxLimit/2) {
			val step = steps/(maxLimit - minLimit)*100
			val mod = value % step
			value = if (mod > step/2) {
				value - mod + step
			} else {
				value - mod
			}
		} else if (steps == (-1f)) {
			//ignore roundup
		} else {
			// Steps must be above 0 and at most maxLimit / 2, or exactly -1; any other value makes
			// every listener notification throw.
			throw IllegalStateException("steps out of range " + steps)
		}
		var valueShifted = (if (lastScaleMode == 0) value else abs(value - 100))/100*(maxValue - minValue)
		valueShifted = if (lastScaleMode == 0) valueShifted + minValue else valueShifted
		return valueShifted
	}

	private fun getThumbDiameter(): Float {
		return if (thumbDiameter > 0) thumbDiameter else resources.getDimension(2131166617)
	}

	private fun getThumbPressed(): Drawable? {
		return thumbHighlightDrawable ?: thumbDrawable
	}

	private fun setNormalizedMaxValue(value: Double) {
		normalizedMaxValue = max(0.0, min(100.0, max(value, normalizedMinValue)))
		invalidate()
	}

	private fun setNormalizedMinValue(value: Double) {
		normalizedMinValue = max(0.0, min(100.0, min(value, normalizedMaxValue)))
		invalidate()
	}

	/**
	 * Reads the custom XML attributes defined by SeekBar.
	 */
	private fun setXmlAttributes(a: TypedArray) {
		try {
			// A missing or negative radius becomes null, so getCornerRadius falls back to half the
			// bar height.
			val xsbCornerRadius = a.getFloat(9, -1.0f)
			cornerRadiusOverride = if (xsbCornerRadius >= 0.0f) xsbCornerRadius else null
			minValue = a.getFloat(15, 0f)
			maxValue = a.getFloat(13, 100f)
			// Without an explicit initial value, the thumb starts at the min attribute.
			initialValue = a.getFloat(14, a.getFloat(15, 0f))
			steps = a.getFloat(18, -1f)
			barHeight = a.getDimensionPixelSize(4, 0).toFloat()
			fillType = a.getInt(1, 0)
			barSolidColor = a.getColor(0, Color.GRAY)
			gradientStartColor = a.getColor(3, Color.GRAY)
			gradientEndColor = a.getColor(2, Color.DKGRAY)

			// these attributes are read but not applied
			a.getInt(6, 0)
			a.getColor(5, Color.BLACK)
			a.getColor(8, Color.DKGRAY)
			a.getColor(7, Color.BLACK)

			normalColor = a.getColor(19, Color.BLACK)
			pressedColor = a.getColor(20, Color.DKGRAY)
			thumbDrawable = a.getDrawable(22)
			thumbHighlightDrawable = a.getDrawable(23)
			lastScaleMode = a.getInt(16, 0)
			scaleMode = lastScaleMode
			thumbDiameter = a.getDimensionPixelSize(21, a.resources.getDimensionPixelSize(2131166616)).toFloat()
			touchAnywhere = a.getBoolean(17, false)
			if (barHeight <= 0) barHeight = thumbHeight * 0.5f * DEFAULT_BAR_HEIGHT_REL
			// In mirrored mode the percent starts at normalizedMaxValue, i.e. 100.
			normalizedMinValue = if (lastScaleMode == 0) normalizedMinValue else normalizedMaxValue
		} finally {
			// In finally so the TypedArray is released even when a read throws.
			a.recycle()
		}
	}

	/**
	 * Call after changing public properties. A registered listener is told the new value.
	 */
	fun updateValues() {
		thumbHalfWidth = thumbWidth * 0.5f

		if (indicator != null) {
			indicatorOffset = getTextHeight(indicator!!.typeFace) + dpToPx(13f)
		}

		// At or below minValue the stored initialValue becomes 0 and the thumb goes to the left
		// edge; above maxValue it snaps to the right edge.
		if (initialValue <= minValue) {
			initialValue = 0f
			setNormalizedMinValue(0.0)
		} else if (initialValue > maxValue) {
			initialValue = maxValue
			setNormalizedMinValue(100.0)
		} else {
			// On a scale mode switch, initialValue becomes the mirrored position. Example: limits
			// 0..100 with the thumb at 30 percent give initialValue 70.
			if (scaleMode != lastScaleMode) {
				// The mirrored thumb percent, stored in units like a value the caller sets.
				initialValue = abs(normalizedMaxValue - normalizedMinValue).toFloat()/100*(maxLimit - minLimit) + minLimit
			}

			setNormalizedMinValue(((min(initialValue, maxLimit) - minLimit)/(maxLimit - minLimit) * 100).toDouble())
			// lastScaleMode only advances in this branch, so a switch made while initialValue is
			// out of range is applied on a later call.
			lastScaleMode = scaleMode
		}

		invalidate()
		onSeekBarChangeListener?.apply {
			onValueChanged(getSelectedMinValue())
		}
	}

	fun drawIndicator(indicator: TextStyle2, canvas: Canvas, paint: Paint?) {
		val textTypeface = indicator.typeFace
		val text = indicator.title
		// indicatorOffset is recomputed every frame, even when paint is null and nothing is drawn.
		indicatorOffset = getTextHeight(textTypeface) + dpToPx(13f)
		// The indicator's textSize is used as the percent position of the marker along the bar.
		val x = valueToPosition(indicator.textSize.toDouble())
		val width = dpToPx(3f)
		val height = dpToPx(14f)

		val rect = RectF()
		// A 3 dp by 14 dp marker, centred vertically in the height left above indicatorOffset.
		rect.top = (this.height - indicatorOffset - height)/2
		rect.bottom = rect.top + height

		rect.left = x + width/2 + thumbHalfWidth
		rect.right = rect.left + width

		if (paint != null) {
			//background
			paint.color = indicator.color
			canvas.drawRoundRect(rect, width/2, width/2, paint)

			//foreground
			paint.isAntiAlias = true
			paint.textSize = dpToPx(12f)
			paint.color = indicator.alignment
			paint.typeface = textTypeface
			val textWidth = measureTextWidth(text, textTypeface, 12f)
			// The text is centred on the marker's left edge, with its baseline at 1.5 times
			// indicatorOffset.
			canvas.drawText(text, rect.left - textWidth/2, indicatorOffset*1.5f, paint)
		}
	}

	fun valueToPosition(value: Double): Float {
		// Maps a percent to x across the width minus one thumb width. Example: width 300 and
		// half-width 18 give 132 for 50 percent.
		return value.toFloat()/100.toFloat()*(width - thumbHalfWidth*2)
	}

	fun drawBar(canvas: Canvas, paint: Paint, barRect: RectF) {
		// The bar is inset by half a thumb on each side and centred in the height above the
		// indicator area.
		barRect.left = thumbHalfWidth
		barRect.top = (height - indicatorOffset - barHeight)*0.5f
		barRect.right = width - thumbHalfWidth
		barRect.bottom = (height - indicatorOffset + barHeight)*0.5f

		paint.style = Paint.Style.FILL
		paint.isAntiAlias = true

		if (fillType == SEEK_BAR_SOLID) {
			paint.color = barSolidColor
			canvas.drawRoundRect(barRect, getCornerRadius(), getCornerRadius(), paint)
		} else {
			if (barGradientColors != null && barGradientPositions != null) {
				// The custom colors and positions apply only when both arrays are set. The
				// gradient runs from bottom-left to top-right.
				paint.shader = LinearGradient(barRect.left, barRect.bottom, barRect.right, barRect.top, barGradientColors!!, barGradientPositions, Shader.TileMode.MIRROR)
			} else {
				paint.shader = LinearGradient(barRect.left, barRect.bottom, barRect.right, barRect.top, gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR)
			}
			canvas.drawRoundRect(barRect, getCornerRadius(), getCornerRadius(), paint)
			// Cleared because the same paint draws the indicator and the thumb afterwards.
			paint.shader = null
		}
	}

	fun drawThumb(canvas: Canvas, paint: Paint) {
		currentColor = if (isThumbPressed) pressedColor else normalColor
		paint.color = currentColor
		thumbRect.left = valueToPosition(normalizedMinValue)
		// thumbWidth / 2 + thumbHalfWidth equals one full thumb width, clamped so the oval stays
		// inside the view.
		thumbRect.right = min(thumbRect.left + thumbWidth/2 + thumbHalfWidth, width.toFloat())
		thumbRect.top = 0f
		thumbRect.bottom = thumbHeight
		val thumb = thumbDrawable
		if (thumb != null) {
			// When pressed, uses the highlight drawable, or the normal one if no highlight is set.
			val drawThumb = if (isThumbPressed) getThumbPressed() else thumb
			paint.color = Color.parseColor("#cccccc")
			paint.alpha = 89
			// A translucent oval is drawn behind the drawable; alpha is restored before the
			// drawable is painted.
			canvas.drawOval(thumbRect, paint)
			paint.alpha = 255
			drawThumb?.apply {
				setBounds(thumbRect.left.toInt() + 1, thumbRect.top.toInt(), thumbRect.right.toInt() - 1, thumbRect.bottom.toInt() - 2)
				draw(canvas)
			}
		} else {
			canvas.drawOval(thumbRect, paint)
		}
	}

	fun updateValueFromTouch(event: MotionEvent) {
		val pointerIndex = event.findPointerIndex(activePointerId)
		try {
			val x = event.getX(pointerIndex)
			if (isThumbPressed) {
				// Percent = (x - half) / (width - 2 * half) * 100, clamped to 0..100. Example:
				// width 300, half 18, x 150 gives 50. A view no wider than the thumb yields 0
				// rather than dividing by zero or a negative span.
				val newValue = if (width.toDouble() <= 2 * thumbHalfWidth) 0.0 else min(100.0, max(0.0, (x/(width.toDouble() - 2 * thumbHalfWidth)*100) - thumbHalfWidth/(width.toDouble() - 2 * thumbHalfWidth)*100))
				setNormalizedMinValue(newValue)
			}
		} catch (e: Exception) {
		}

	}


	@Synchronized
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		if (isInEditMode) {
			return
		}
		drawBar(canvas, paint, barRect)

		indicator?.apply {
			drawIndicator(this, canvas, paint)
		}
		drawThumb(canvas, paint)
	}

	@Synchronized
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val mWidth: Int = if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
			View.MeasureSpec.getSize(widthMeasureSpec)
		} else {
			// With an unspecified width the view asks for 200 px.
			200
		}
		// Height is the indicator area plus the rounded thumb height, capped by the spec size
		// under both AT_MOST and EXACTLY.
		var height = (indicatorOffset + thumbHeight.roundToLong()).toFloat()
		if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
			height = min(height, View.MeasureSpec.getSize(heightMeasureSpec).toFloat())
		}

		setMeasuredDimension(mWidth, height.toInt())
	}

	companion object {

		val ACTION_MASK = 0xff
		val INVALID_POINTER_ID = 255
		val DEFAULT_BAR_HEIGHT_REL = 0.3f
		val SEEK_BAR_SOLID = 0
	}

	@Synchronized
	override fun onTouchEvent(event: MotionEvent): Boolean {
		// A disabled view does not consume the event.
		if (!isEnabled) return false

		val action = event.action and ACTION_MASK
		when (action) {
			MotionEvent.ACTION_DOWN -> {

				// Remember where the motion event started
				activePointerId = event.getPointerId(event.pointerCount - 1)
				activePointerIndex = event.findPointerIndex(activePointerId)
				val x = event.getX(activePointerIndex)

				val valuePos = valueToPosition(normalizedMinValue)
				val fingerPos = x

				val lowerBound = valuePos - thumbWidth/2
				val upperBound = valuePos + thumbWidth/2

				// compare against the thumb centre unless the thumb is clipped at the right edge
				var checkFingerPos = fingerPos
				// valuePos is the thumb's left edge, so shifting the finger left by half a thumb
				// compares the thumb centre against the half-width bounds. This shift is skipped
				// once the thumb sits within one thumb width of the right edge.
				if (!(valuePos > width - thumbWidth)) checkFingerPos = fingerPos - thumbWidth/2

				// With touchAnywhere, any press grabs the thumb.
				val isPressed = lowerBound <= checkFingerPos && checkFingerPos <= upperBound || touchAnywhere
				isThumbPressed = isPressed

				if (!isPressed) {
					return super.onTouchEvent(event)
				}
				event.getX(activePointerIndex)
				event.getY(activePointerIndex)
				this.isPressed = true
				invalidate()
				isDragging = true
				updateValueFromTouch(event)
				if (parent != null) {
					// Keeps parent scroll containers from taking over the drag.
					parent.requestDisallowInterceptTouchEvent(true)
				}
			}
			MotionEvent.ACTION_MOVE -> {
				if (isThumbPressed) {
					if (isDragging) {

						event.getX(activePointerIndex)
						event.getY(activePointerIndex)
						updateValueFromTouch(event)
					}
					// The listener hears every move while the thumb is held, even when not
					// dragging.
					onSeekBarChangeListener?.apply {
						onValueChanged(getSelectedMinValue())
					}
				}
			}
			MotionEvent.ACTION_UP -> {
				if (isDragging) {
					updateValueFromTouch(event)
					isDragging = false
					isPressed = false
					event.getX(activePointerIndex)
					event.getY(activePointerIndex)
				} else {
					isDragging = true
					updateValueFromTouch(event)
					isDragging = false
				}
				isThumbPressed = false
				invalidate()

				// The listener is told the value on every ACTION_UP, whether or not a drag
				// happened.
				onSeekBarChangeListener?.apply {
					onValueChanged(getSelectedMinValue())
				}
			}
			MotionEvent.ACTION_POINTER_UP -> invalidate()

			MotionEvent.ACTION_CANCEL -> {
				if (isDragging) {
					isDragging = false
					isPressed = false
					event.getX(activePointerIndex)
					event.getY(activePointerIndex)
				}
				// A cancel resets the press state without notifying the listener.
				isThumbPressed = false
				invalidate()
			}
		}
		// Every enabled action that reaches here is consumed, so the rest of the gesture keeps
		// arriving.
		return true
	}

	fun setOnSeekBarFinalValueListener(onSeekBarFinalValueListener: OnSeekBarFinalValueListener) {
	}

	fun setThumbDrawable(drawableId: Int) {
		setThumbDrawable(ContextCompat.getDrawable(context, drawableId))
	}

	fun setThumbHighlightDrawable(drawableId: Int) {
		setThumbHighlightDrawable(ContextCompat.getDrawable(context, drawableId))
	}

	fun setValue(value: Double) {
		if (value < minValue) {
			setNormalizedMinValue(minValue.toDouble())
		} else if (value > maxValue) {
			setNormalizedMinValue(maxValue.toDouble())
		} else {
			setNormalizedMinValue(value)
		}
	}

	fun setThumbDrawable(drawable: Drawable?) {
		thumbDrawable = drawable
		if (getThumbPressed() == null) {
			thumbHighlightDrawable = drawable
		}
	}

	fun setThumbHighlightDrawable(drawable: Drawable?) {
		thumbHighlightDrawable = drawable
	}

	fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
		onSeekBarChangeListener = listener
	}
}
