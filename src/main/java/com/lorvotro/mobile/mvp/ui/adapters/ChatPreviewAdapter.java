/*
 * Shows chat previews in a RecyclerView, with one inflated row per ChatPreviewItem, and reports
 * taps by adapter position. Rows arrive either directly through setItems or through add, which
 * turns ChatRoomItem objects into preview items and keeps the rooms in a parallel list so that a
 * position can be mapped back to its room. onBindViewHolder copies one item into the row's views
 * and sets every conditional view on each bind, so recycled rows carry nothing over. ChatHolder
 * holds the row's views, which ChatHolder_ViewBinding looks up by id and clears again on unbind.
 */
package com.lorvotro.mobile.mvp.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.feature.new_chat.model.ChatRoomItem;
import com.lorvotro.mobile.utils.ChatPreviewItem;

import java.util.ArrayList;
import java.util.List;

public final class ChatPreviewAdapter extends
		RecyclerView.Adapter<ChatPreviewAdapter.ChatHolder>
{

	private Context context;
	/**
	 * Rows currently displayed; getItemCount and onBindViewHolder read only this list, never
	 * rooms.
	 */
	private ArrayList<ChatPreviewItem> items;

	/**
	 * Receives the adapter position of a tapped row; the room constructor wraps its
	 * RoomSelectListener in one of these.
	 */
	final ItemClickListener clickListener;

	public ChatPreviewAdapter(Context context,
			                  ItemClickListener clickListener)
	{
		this.context = context;
		this.clickListener = clickListener;
		items = new ArrayList<>();
	}

	/** Rows of chat rooms; a tap tells the listener the row's room jid. */
	public ChatPreviewAdapter(Context context,
			                  RoomSelectListener roomListener)
	{
		this.context = context;
		// The lambda reads rooms when a row is tapped, not now; rooms is already non-null here
		// because field initializers run before the constructor body. It assumes that row p of
		// items came from rooms.get(p), which holds only after add.
		this.clickListener = position -> roomListener.onRoomClicked(rooms.get(position).getRoomJid());
		items = new ArrayList<>();
	}

	/**
	 * Kept in the same order as items by add, so index p here is the room behind row p.
	 */
	private final ArrayList<ChatRoomItem> rooms = new ArrayList<>();

	/** Shows the given chat rooms in place of the rows shown before (the list reloads on every resume). */
	public void add(List<ChatRoomItem> all)
	{
		// Both lists are cleared and refilled from the same input, which keeps them index-aligned;
		// an empty input empties both.
		rooms.clear();
		rooms.addAll(all);
		ArrayList<ChatPreviewItem> rows = new ArrayList<>();
		for (ChatRoomItem room : all)
		{
			ChatPreviewItem row = new ChatPreviewItem();
			row.title = room.getTitle();
			row.imageUrl = room.getThumbnailUrl();
			row.newMessageCount = room.getUnreadCount();
			row.lastMessage = room.getLastMessage();
			rows.add(row);
		}
		setItems(rows);
	}

	@Override
	public int getItemViewType(int position)
	{
		// Every row uses one layout, so onCreateViewHolder ignores viewType.
		return 0;
	}

	@Override
	public int getItemCount()
	{
		return items == null ? 0 : items.size();
	}

	public void setItems(ArrayList<ChatPreviewItem> all)
	{
		items.clear();
		items.addAll(all);
		// Redraws every row; no finer-grained change events are sent.
		notifyDataSetChanged();
	}

	@Override
	public ChatHolder onCreateViewHolder(ViewGroup parent,
	                                     int viewType)
	{
		int layoutId = R.layout.chat_preview_row;
		//insert custom checks if you want different views for different
		// row types
		LayoutInflater inflater = LayoutInflater.from(context);
		// Passing parent with false gives the row the parent's layout params while leaving the
		// attaching to RecyclerView.
		View view = inflater.inflate(layoutId, parent, false);
		return new ChatHolder(this, view);
	}

	@Override
	public void onBindViewHolder(ChatHolder holder,
	                             int position)
	{
		ChatPreviewItem item = items.get(position);
		holder.tvTitle.setText(item.title);
		// Uri.parse does not accept null, so imageUrl must be set for every item.
		Uri uri = Uri.parse(item.imageUrl);
		holder.imageOffer.setImageURI(uri);
		// Both branches set visibility because holders are recycled: without this, a row that
		// showed a badge of 3 would keep it for an item with 0 unread. A count of 0 or below hides
		// the badge.
		if (item.newMessageCount > 0)
		{
			holder.tvNewMessageNo.setVisibility(View.VISIBLE);
			holder.tvNewMessageNo.setText(item.newMessageCount + "");
		}
		else
		{
			holder.tvNewMessageNo.setVisibility(View.GONE);
		}
		holder.tvNickname.setText(item.getNickname());
		holder.tvLastMessage.setText(item.lastMessage);
		// The block overlay and its text are shown or hidden together, and each bind sets both for
		// the same recycling reason.
		if (item.blocked)
		{
			holder.blockView.setVisibility(View.VISIBLE);
			holder.blockText.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.blockView.setVisibility(View.GONE);
			holder.blockText.setVisibility(View.GONE);
		}

		// No date is shown; the date view is emptied on every bind.
		holder.tvDate.setText(null);

		holder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Reads the position at click time instead of capturing the bound one, since rows
				// can move without being rebound. NO_POSITION means the row is being removed or is
				// not yet laid out, and the tap is dropped.
				int position = holder.getAdapterPosition();
				if (position != RecyclerView.NO_POSITION)
				{
					clickListener.onItemClick(position);
				}
			}
		});
	}

	/**
	 * Holds one row's views; ButterKnife.bind in the constructor fills the fields, so they are
	 * usable once construction ends.
	 */
	public static class ChatHolder extends RecyclerView.ViewHolder
	{
		@BindView (R.id.chat_preview_row_block) View blockText;
		@BindView (R.id.hat_preview_row_block_transparent) View blockView;
		@BindView (R.id.chat_preview_row_date) TextView tvDate;
		@Nullable @BindView (R.id.chat_preview_row_image) SimpleDraweeView imageOffer;
		@BindView (R.id.chat_preview_row_last_message) TextView tvLastMessage;
		@Nullable @BindView (R.id.chat_preview_row_new_no) TextView tvNewMessageNo;
		@BindView (R.id.chat_preview_row_title) TextView tvTitle;
		@BindView (R.id.chat_preview_row_nickname) TextView tvNickname;
		@BindView (R.id.chat_preview_main) View rowMain;
		private ChatPreviewAdapter adapter;

		public ChatHolder(ChatPreviewAdapter adapter,
		                  View itemView)
		{
			super(itemView);
			this.adapter = adapter;
			ButterKnife.bind(this, itemView);
		}


	}

	/**
	 * Finds each row view by id. Required lookups fail when the id is missing from the layout,
	 * while imageOffer and tvNewMessageNo are optional and are left null in that case.
	 */
	public static class ChatHolder_ViewBinding implements Unbinder
	{
		private ChatHolder holder;

		@UiThread
		public ChatHolder_ViewBinding(ChatHolder holder,
		                              View source)
		{
			this.holder = holder;

			holder.blockText = Utils.findRequiredView(source, R.id.chat_preview_row_block, "field 'blockText'");
			holder.blockView = Utils.findRequiredView(source, R.id.hat_preview_row_block_transparent, "field 'blockView'");
			holder.tvDate = Utils.findRequiredViewAsType(source, R.id.chat_preview_row_date, "field 'tvDate'", TextView.class);
			holder.imageOffer = Utils.findOptionalViewAsType(source, R.id.chat_preview_row_image, "field 'imageOffer'", SimpleDraweeView.class);
			holder.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.chat_preview_row_last_message, "field 'tvLastMessage'", TextView.class);
			holder.tvNewMessageNo = Utils.findOptionalViewAsType(source, R.id.chat_preview_row_new_no, "field 'tvNewMessageNo'", TextView.class);
			holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.chat_preview_row_title, "field 'tvTitle'", TextView.class);
			holder.tvNickname = Utils.findRequiredViewAsType(source, R.id.chat_preview_row_nickname, "field 'tvNickname'", TextView.class);
			holder.rowMain = Utils.findRequiredView(source, R.id.chat_preview_main, "field 'rowMain'");
		}

		@Override
		@CallSuper
		public void unbind()
		{
			ChatHolder holder = this.holder;
			// A second unbind throws; clearing the fields releases the holder's view references.
			if (holder == null)
			{
				throw new IllegalStateException("Bindings already cleared.");
			}
			this.holder = null;

			holder.blockText = null;
			holder.blockView = null;
			holder.tvDate = null;
			holder.imageOffer = null;
			holder.tvLastMessage = null;
			holder.tvNewMessageNo = null;
			holder.tvTitle = null;
			holder.tvNickname = null;
			holder.rowMain = null;
		}
	}

}
