/*
 * Wires the message holder's fields to the views of a message row and clears them again. The
 * constructor looks up each id under source and stores the result in the holder; unbind drops
 * those references and refuses a second call.
 */
package com.lorvotro.mobile.mvp.ui.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

public class CustomMessageViewHolder_ViewBinding implements Unbinder
{
	private CustomMessageViewHolder holder;

	/**
	 * Must run on the UI thread. Each of the eight lookups is required, so a layout lacking any of
	 * these ids fails here instead of leaving a null field.
	 */
	@UiThread
	public CustomMessageViewHolder_ViewBinding(CustomMessageViewHolder holder,
	                                           View source)
	{
		this.holder = holder;

		holder.mainLayout = Utils.findRequiredViewAsType(source, R.id.conversation_row_main, "field 'mainLayout'", LinearLayout.class);
		holder.messageText = Utils.findRequiredViewAsType(source, R.id.conversation_row_message, "field 'messageText'", TextView.class);
		holder.timeText = Utils.findRequiredViewAsType(source, R.id.conversation_row_time, "field 'timeText'", TextView.class);
		holder.imageView = Utils.findRequiredViewAsType(source, R.id.conversation_row_image, "field 'imageView'", SimpleDraweeView.class);
		holder.contactLayout = Utils.findRequiredView(source, R.id.conversation_row_contact_layout, "field 'contactLayout'");
		holder.imageLayout = Utils.findRequiredView(source, R.id.conversation_row_with_image_layout, "field 'imageLayout'");
		holder.buttonView = Utils.findRequiredView(source, R.id.conversation_row_button, "field 'buttonView'");
		holder.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.conversation_row_phone, "field 'tvPhoneNumber'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		CustomMessageViewHolder holder = this.holder;
		// holder becomes null after the first unbind, so a repeated call throws instead of
		// clearing twice.
		if (holder == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields so that the binding no longer refers to the holder.
		this.holder = null;

		holder.mainLayout = null;
		holder.messageText = null;
		holder.timeText = null;
		holder.imageView = null;
		holder.contactLayout = null;
		holder.imageLayout = null;
		holder.buttonView = null;
		holder.tvPhoneNumber = null;
	}
}
