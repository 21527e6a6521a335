/*
 * Sets the app's custom font on this edit text in each of its three constructors. It leaves the
 * font out in the layout editor's preview.
 */
package com.lorvotro.mobile.components;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.lorvotro.mobile.R;

/**
 * Custom EditText class to use custom fonts in code.
 */

public class CustomEditText extends AppCompatEditText {
	
	public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont();
	}
	
	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont();
	}
	
	public CustomEditText(Context context) {
		super(context);
		applyFont();
	}
	
	/**
	 * The font is loaded from resources each time, so every instance gets the same font. The
	 * isInEditMode check keeps the preview renderer from loading it.
	 */
	private void applyFont() {
		if (!isInEditMode()) {
			final Typeface customFont = ResourcesCompat.getFont(getContext(), R.font.font_family);
			setTypeface(customFont);
		}
	}
}
