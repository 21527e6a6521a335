/*
 * Builds the view holder for one conversation message, binding its views and styling the message
 * bubble once according to direction. Incoming messages get the bg_message background, right
 * gravity and mirrored horizontal margins; others get the white background and keep the layout's
 * own placement.
 */
package com.lorvotro.mobile.mvp.ui.adapters.holders;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;

public class CustomMessageViewHolder extends RecyclerView.ViewHolder
{

	@BindView (R.id.conversation_row_message) public TextView messageText;
	@BindView (R.id.conversation_row_time) public TextView timeText;
	@BindView (R.id.conversation_row_main) public LinearLayout mainLayout;
	public @BindView (R.id.conversation_row_image) SimpleDraweeView imageView;
	@BindView (R.id.conversation_row_contact_layout) public View contactLayout;
	@BindView (R.id.conversation_row_with_image_layout) public View imageLayout;
	@BindView (R.id.conversation_row_button) public View buttonView;
	@BindView (R.id.conversation_row_phone) public TextView tvPhoneNumber;
	
	public CustomMessageViewHolder(View itemView,
	                               boolean isIncomingMessage)
	{
		super(itemView);
		ButterKnife.bind(this, itemView);

		// The cast requires mainLayout's parent to be a LinearLayout. Styling happens only here,
		// so a holder must only be reused for messages of the direction it was built for.
		LinearLayout.LayoutParams layoutParams =
				(LinearLayout.LayoutParams) mainLayout.getLayoutParams();
		if (isIncomingMessage)
		{
			mainLayout.setBackgroundResource(R.drawable.bg_message);
			layoutParams.gravity = Gravity.RIGHT;
			// swap left and right margins for the right-aligned bubble
			layoutParams.setMargins(layoutParams.rightMargin,
			                        layoutParams.topMargin,
			                        layoutParams.leftMargin,
			                        layoutParams.bottomMargin);

			// With a left margin of 16 and a right margin of 64, the bubble ends up with left 64
			// and right 16; setLayoutParams applies the changed params.
			mainLayout.setLayoutParams(layoutParams);
		}
		else
		{
			mainLayout.setBackgroundResource(R.drawable.bg_message_white);
		}

	}



}
