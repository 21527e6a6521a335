/*
 * A compound input field that inflates a layout holding a TextInputLayout and a TextInputEditText.
 * It configures both from XML attributes and uses the custom font. It also acts as its own
 * TextWatcher, which left-aligns some input modes and clears the error while typing. Its
 * children's state is saved inside its own Bundle rather than in the shared id-keyed container.
 */
package com.lorvotro.mobile.components;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import com.lorvotro.mobile.R;
import android.support.design.widget.TextInputLayout;
import com.lorvotro.mobile.utils.SpinnerStateHelper;

public class FloatEditText extends LinearLayout implements TextWatcher {
	
	private TextInputEditText editText;
	private TextInputLayout inputLayout;
	
	/**
	 * Input mode and text gravity are applied only when the layout in use is this default.
	 */
	private int defaultLayout = R.layout.layout_edit_text;
	private int layoutResId = defaultLayout;
	
	/**
	 * Stays 0 unless the attributes supply a mode. It is stored even when a non-default layout
	 * means the mode is never applied.
	 */
	private int inputMode = 0;
	
	private String errorMessage; // error message shown again by refreshError
	
	public FloatEditText(Context context) {
		this(context, null);
	}
	
	/**
	 * Attributes are null here, so applyAttributes never runs and the focus listener is never set.
	 */
	public FloatEditText(Context context, int defaultLayoutResId) {
		super(context);
		layoutResId = defaultLayoutResId;
		initView(context, null);
	}
	
	public FloatEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}
	
	@TargetApi(11)
	public FloatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}
	
	@SuppressLint("CustomViewStyleable")
	private void initView(Context context, AttributeSet attrs) {
		TypedArray styledAttrs = null;
		if (attrs != null) {
			// The layout id is read before inflating, because it decides which layout gets
			// inflated.
			styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.FloatEditText);
			layoutResId = styledAttrs.getResourceId(6, defaultLayout);
		}
		
		LayoutInflater.from(context).inflate(layoutResId, this);
		editText = findViewById(R.id.edit_text);
		inputLayout = findViewById(R.id.input_layout);
		// In the layout editor's preview, the self-watcher and the font are skipped.
		if (!isInEditMode()) {
			addWatcher(this);
			applyFont();
		}
		// Without attributes there is nothing to apply or recycle. This also means the focus
		// listener is only added for views created from XML.
		if (styledAttrs == null) {
			return;
		}
		applyAttributes(styledAttrs);
		styledAttrs.recycle();
		editText.setOnFocusChangeListener(this::onEditFocusChanged);
	}
	
	private void onEditFocusChanged(View v, boolean hasFocus) {
		// The cursor moves to the end only for the phone and datetime input classes. The move is
		// posted, so it runs after the current focus change has been handled.
		if (hasFocus && ((editText.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE ||
						(editText.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_DATETIME)) {
			editText.post(this::moveCursorToEnd);
		}
	}
	
	private void moveCursorToEnd() {
		editText.setSelection(editText.getText().length());
	}
	
	private void applyFont() {
		final Typeface customFont = ResourcesCompat.getFont(getContext(), R.font.font_family);
		editText.setTypeface(customFont, Typeface.NORMAL);
		inputLayout.setTypeface(customFont);
	}
	
	public final void applyAttributes(TypedArray styledAttrs) {
		
		// Defaults used when an attribute is absent: single line, hint on, right gravity, IME
		// action next and one minimum line.
		setSingleLine(styledAttrs.getBoolean(16, true));
		setHintEnabled(styledAttrs.getBoolean(7, true));
		int inputMode = styledAttrs.getInteger(10, -1);
		if (inputMode != -1) {
			this.inputMode = inputMode;
			if (layoutResId == defaultLayout) {
				applyInputMode(inputMode);
			}
		}
		
		if (layoutResId == defaultLayout) {
			setTextGravity(styledAttrs.getInteger(0, Gravity.RIGHT));
		}
		
		if (styledAttrs.getBoolean(9, false)) {
			enableClear();
		}
		
		// A value of 0 is the default, and it leaves the length unlimited.
		setMaxLength(styledAttrs.getInteger(12, 0));
		setMinLines(styledAttrs.getInteger(3, 1));
		setMinLines(styledAttrs.getInteger(3, 1));
		setImeAction(styledAttrs.getInteger(4, EditorInfo.IME_ACTION_NEXT));
		
		String text = styledAttrs.getString(1);
		if (text != null) {
			setText(text);
		}
		
		String hint = styledAttrs.getString(2);
		if (hint != null) {
			setHint(hint);
		}
		
		// The message is only stored here. It appears once refreshError or showError is called.
		String errorMessage = styledAttrs.getString(8);
		if (errorMessage != null) {
			this.errorMessage = errorMessage;
		}
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		// The enabled state lives on the children, and isEnabled reads it back from the edit text.
		editText.setEnabled(enabled);
		inputLayout.setEnabled(enabled);
	}
	
	@Override
	public boolean isEnabled() {
		return editText.isEnabled();
	}
	
	public final TextInputEditText getEditText() {
		return editText;
	}
	
	public final void setHintEnabled(boolean hintEnabled) {
		inputLayout.setHintEnabled(hintEnabled);
	}
	
	private void setSingleLine(boolean singleLine) {
		editText.setSingleLine(singleLine);
	}
	
	private void setMinLines(int minLines) {
		editText.setMinLines(minLines);
	}
	
	public final void setText(String text) {
		editText.setText(text);
	}
	
	public final String getText() {
		// Returns an empty string instead of null when the edit text has no text.
		return editText.getText() == null ? "" : editText.getText().toString();
	}
	
	public final void setHint(String hint) {
		inputLayout.setHint(hint);
	}
	
	public final void setMaxLength(int maxLength) {
		// A value of 0 or below is ignored. A positive value replaces every existing input filter
		// with this single length filter.
		if (maxLength > 0) {
			final InputFilter[] filterArray = new InputFilter[1];
			filterArray[0] = new InputFilter.LengthFilter(maxLength);
			editText.setFilters(filterArray);
		}
	}
	
	public final void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	/**
	 * Stores the message for refreshError and shows it. Passing null clears the shown error.
	 */
	public final void showError(String errorMessage) {
		this.errorMessage = errorMessage;
		inputLayout.setError(errorMessage);
	}
	
	public final void setError(String errorMessage) {
		showError(errorMessage);
	}

	public final void refreshError() {
		inputLayout.setError(errorMessage);
	}
	
	public final String getHintText() {
		return inputLayout.getHint() == null ? "" : inputLayout.getHint().toString();
	}
	
	private void addWatcher(TextWatcher textWatcher) {
		editText.addTextChangedListener(textWatcher);
	}
	
	public final void removeWatcher(TextWatcher textWatcher) {
		editText.removeTextChangedListener(textWatcher);
	}
	
	/**
	 * Swaps this view's own watcher for an EditTextWatcher. After the swap, onTextChanged and
	 * afterTextChanged here no longer run.
	 */
	public final void enableClear() {
		removeSelfWatcher();
		addWatcher(new EditTextWatcher(editText));
	}
	
	public final void removeSelfWatcher() {
		editText.removeTextChangedListener(this);
	}
	
	public final int getInputMode() {
		return inputMode;
	}
	
	private void applyInputMode(int inputMode) {
		switch (inputMode) {
			case 1:
				editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				break;
			case 2:
				// Password mode also sets the transformation method so the characters are masked.
				editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
				break;
			case 3:
				editText.setInputType(8195);
				break;
			case 4:
				editText.setInputType(8195);
				break;
			// Any unrecognised mode falls back to plain text input.
			default:
				editText.setInputType(InputType.TYPE_CLASS_TEXT);
		}
	}
	
	private void setImeAction(int imeAction) {
		editText.setImeOptions(imeAction);
	}
	
	private void setTextGravity(int gravity) {
		editText.setGravity(gravity);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Fields default to right gravity. Modes 1, 3 and 4 switch to left gravity once text
		// changes.
		if (inputMode == 1 ||
				inputMode == 4 |
				inputMode == 3) {
			editText.setGravity(Gravity.LEFT);
		}
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// Typing clears the error only when the field has a non-empty hint.
		if (!TextUtils.isEmpty(getHintText())) {
			showError(null);
		}
	}
	
	@Override
	protected Parcelable onSaveInstanceState() {
		// The state is saved as a Bundle that holds the superclass state together with the
		// children's state.
		final Bundle bundle = new Bundle();
		bundle.putParcelable("superState", super.onSaveInstanceState());
		bundle.putSparseParcelableArray(SpinnerStateHelper.CHILDREN_STATE_KEY, SpinnerStateHelper.from(this).saveChildrenState());
		return bundle;
	}
	
	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// A state that is not a Bundle goes straight to the superclass.
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			super.onRestoreInstanceState(bundle.getParcelable("superState"));
			SpinnerStateHelper.from(this).restoreChildrenState(bundle.getSparseParcelableArray(SpinnerStateHelper.CHILDREN_STATE_KEY));
		} else {
			super.onRestoreInstanceState(state);
		}
	}
	
	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		// Only this view is saved into the shared container, because the children keep their state
		// in the Bundle. Several instances share the child ids, and saving by id would let their
		// entries overwrite each other.
		dispatchFreezeSelfOnly(container);
	}
	
	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		dispatchThawSelfOnly(container);
	}
}
