package com.lorvotro.mobile.fragments;

import com.lorvotro.mobile.helpers.ContactCallback;
import com.lorvotro.mobile.items.OfferDetailItem;
import com.lorvotro.mobile.items.UserJidItem;
import com.lorvotro.mobile.items.logic.ConferenceModel;
import com.lorvotro.mobile.mvp.ui.ConversationPageActivity;
import com.lorvotro.mobile.network.RetrofitException;
import com.lorvotro.mobile.utils.ChatUtils;
import com.lorvotro.mobile.utils.OfferUtils;

/**
 * Callbacks for ContactRequester. onError shows the message from the server's error body.
 */
final class OfferViewFragment$6 implements ContactCallback {
	private OfferViewFragment f;

	OfferViewFragment$6(OfferViewFragment owner) {
		f = owner;
	}

	@Override
	public final void onError(RetrofitException error) {
		com.facebook.common.c.OldScreenHelpers.c(f.getContext(), error.getErrorBody(f.getResources()).getMessage());
	}

	@Override
	public final void onUserLoaded(UserJidItem jidItem) {
		// The chat id is stored first, then the conversation page opens with a ConferenceModel
		// built from the loaded user and the offer's attributes.
		ChatUtils.setUserChatId(jidItem.getUserChatId());
		ConferenceModel mockChat = new ConferenceModel(jidItem, (OfferDetailItem) null, OfferUtils.getAttributes(f.getContext(), (OfferDetailItem) null), false);
		f.startActivity(ConversationPageActivity.newIntent(f.getActivity(), mockChat));
	}
}
