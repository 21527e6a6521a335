/*
 * A text span that draws and measures its text with a given Typeface object rather than a family
 * name. Where the new typeface lacks bold or italic that the paint already had, it fakes them on
 * the paint.
 */
package com.lorvotro.mobile.components;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
	private final Typeface typeface;
	
	/**
	 * A null typeface is rejected here, so applyStyle never has to check for one.
	 */
	public CustomTypefaceSpan(String family, Typeface type) {
		super(family);
		if (type == null) {
			throw new IllegalArgumentException("typeface is null");
		}
		typeface = type;
	}
	
	@Override
	public void updateDrawState(TextPaint textPaint) {
		applyStyle(textPaint, typeface);
	}
	
	@Override
	public void updateMeasureState(TextPaint textPaint) {
		applyStyle(textPaint, typeface);
	}
	
	private static void applyStyle(Paint paint, Typeface typeface) {
		final Typeface old = paint.getTypeface();
		int style = old == null ? 0 : old.getStyle();
		// These are the style bits the old paint had that the new typeface lacks. For example, old
		// BOLD_ITALIC and new NORMAL gives both bits, so the text is fake-bolded and skewed. With
		// no old typeface the style is 0 and nothing is faked.
		int difference = style & ~typeface.getStyle();
		if ((difference & Typeface.BOLD) != 0){
			paint.setFakeBoldText(true);
		}
		if ((difference & Typeface.ITALIC) != 0) {
			paint.setTextSkewX(-0.25f);
		}
		paint.setTypeface(typeface);
	}
}
