/*
 * Shows and edits one stored conversation. Either form of newIntent leads to onCreate. There
 * findConference loads the ConferenceModel by id, or finds or creates one matching the room's chat
 * id and listing. The header, the message list and the block state are then drawn from it. Sending
 * stores a MessageModel under the conference and redraws the list from the database. Blocking
 * writes the flag to the conference and swaps the input for an unblock button. The call,
 * connection, suggestion and nickname views stay hidden.
 */
package com.lorvotro.mobile.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.activities.ParentActivity;
import com.lorvotro.mobile.components.CustomEditText;
import com.lorvotro.mobile.feature.new_chat.model.ChatRoomItem;
import com.lorvotro.mobile.items.logic.ConferenceModel;
import com.lorvotro.mobile.items.logic.MessageModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The conversation about one listing: the listing's title, price and
 * image on top, the messages of its greenDAO conference below, and the input that stores a new message of
 * the user's own. Blocking the other user (menu) hides the input until unblocked.
 */
public class ConversationPageActivity extends ParentActivity {

    /**
     * Intent keys: either a conference id, or a room together with its jid; findConference checks
     * for the id first.
     */
    private static final String EXTRA_CONFERENCE_ID = "conference_id";
    private static final String EXTRA_ROOM = "chat_room";
    private static final String EXTRA_ROOM_JID = "room_jid";

    RecyclerView recyclerView;
    RecyclerView suggestionsRecyclerView;
    ImageView actionImage;
    CustomEditText etMessage;
    View inputLayout;
    View nicknameLayout;
    TextView tvTitle;
    TextView tvPrice;
    SimpleDraweeView imgListing;
    View menuButton;
    TextView conversationCall;
    TextView tvToolbar;
    View connectionStateView;
    TextView connectionStateText;

    /**
     * The conversation that every method reads and writes; set once in onCreate.
     */
    private ConferenceModel conference;
    private final MessagesAdapter adapter = new MessagesAdapter();

    /** Opens the conversation of the given conference, stored first if it is new. */
    public static Intent newIntent(Context context, ConferenceModel conference) {
        // An unsaved conference has no id yet, and saving first gives it one to put in the extra.
        if (conference.getId() == null) {
            conference.save();
        }
        return new Intent(context, ConversationPageActivity.class)
                .putExtra(EXTRA_CONFERENCE_ID, conference.getId().longValue());
    }

    /** Opens the conversation of a chat room by its jid. */
    public static Intent newIntent(Context context, ChatRoomItem room, String roomJid) {
        return new Intent(context, ConversationPageActivity.class)
                .putExtra(EXTRA_ROOM, room)
                .putExtra(EXTRA_ROOM_JID, roomJid);
    }

    /** The chat list's name for {@link #newIntent(Context, ChatRoomItem, String)}. */
    public static Intent createIntent(Context context, ChatRoomItem room, String roomJid) {
        return newIntent(context, room, roomJid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_page);
        ButterKnife.bind(this);

        // Must come first, because every view set up below reads from the conference.
        conference = findConference(getIntent());
        // The toolbar shows the nickname when there is one, otherwise the listing title.
        tvToolbar.setText(TextUtils.isEmpty(conference.getNickName()) ? conference.getTitle() : conference.getNickName());
        tvTitle.setText(conference.getTitle());
        tvPrice.setText(conference.getPrice());
        if (!TextUtils.isEmpty(conference.getOfferImage())) {
            imgListing.setImageURI(Uri.parse(conference.getOfferImage()));
        }
        conversationCall.setVisibility(View.GONE);
        connectionStateView.setVisibility(View.GONE);
        suggestionsRecyclerView.setVisibility(View.GONE);
        nicknameLayout.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Both need conference and the adapter attached just above.
        showMessages();
        showBlocked();
    }

    private static ConferenceModel findConference(Intent intent) {
        // The id extra takes priority; the default of -1 is never used here because the extra is
        // known to be present.
        if (intent.hasExtra(EXTRA_CONFERENCE_ID)) {
            return Lorvotro.getDaoSession().getConferenceModelDao().load(intent.getLongExtra(EXTRA_CONFERENCE_ID, -1));
        }
        ChatRoomItem room = intent.getParcelableExtra(EXTRA_ROOM);
        // The room's other-user chat id is preferred; the jid extra is used only without a room.
        String chatId = room != null ? room.getOtherUserChatId() : intent.getStringExtra(EXTRA_ROOM_JID);
        for (ConferenceModel stored : Lorvotro.getDaoSession().getConferenceModelDao().loadAll()) {
            // A match needs the same chat id and, when a room is given, the same listing id
            // compared as text, so listing 42 matches "42" but not "042".
            if (TextUtils.equals(stored.getUserChatId(), chatId)
                    && (room == null || String.valueOf(stored.getListingId()).equals(room.getListingId()))) {
                return stored;
            }
        }
        // With no match a new conference is made. No room, or a listing id that is not all digits,
        // gives listing 0. isDigitsOnly is true for an empty string, which is why a separate
        // isEmpty test is needed.
        ConferenceModel created = new ConferenceModel(room != null && TextUtils.isDigitsOnly(room.getListingId())
                && !room.getListingId().isEmpty() ? Long.parseLong(room.getListingId()) : 0, chatId);
        if (room != null) {
            created.setTitle(room.getTitle());
            created.setPrice(room.getPrice());
            created.setListingImage(room.getThumbnailUrl());
        }
        created.save();
        // Returned by loading its new id, in the same way as the id branch above.
        return Lorvotro.getDaoSession().getConferenceModelDao().load(created.getId());
    }

    private void showMessages() {
        // Resetting drops the cached message list, so getOrders reads again and includes messages
        // saved since.
        conference.resetOrders();
        // A copy, so later resets do not change what the adapter holds.
        adapter.messages = new ArrayList<>(conference.getOrders());
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) {
            // Scrolls to the newest message in the last row; skipped for an empty list, where the
            // position would be -1.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void showBlocked() {
        // The input and the unblock button are always opposite: blocked hides the input and shows
        // unblock.
        inputLayout.setVisibility(conference.isBlock() ? View.GONE : View.VISIBLE);
        findViewById(R.id.button_unblock).setVisibility(conference.isBlock() ? View.VISIBLE : View.GONE);
    }

    private void setBlocked(boolean blocked) {
        conference.setBlock(blocked);
        conference.change();
        showBlocked();
    }

    /** Stores the typed message as the user's own, not yet sent, and shows it. */
    void clickOnAction() {
        // Null text counts as empty, and surrounding spaces are trimmed, so text of only spaces
        // sends nothing.
        String text = etMessage.getText() == null ? "" : etMessage.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // One timestamp serves as the message's formatted date, its time and the conference's last
        // time, so the chat list's newest-first sort puts this conversation on top.
        long now = System.currentTimeMillis();
        new MessageModel(DateFormat.getDateTimeInstance().format(new Date(now)), text, true, 0, null,
                conference.getId(), now, true, false).save();
        conference.setLastTimeStamp(now);
        conference.change();
        // Cleared only after saving; the list is then reloaded to show the new message.
        etMessage.setText("");
        showMessages();
    }

    /** The listing's page is the screen the conversation was opened from. */
    void onListingClick() {
        finish();
    }

    void onMenuClick() {
        PopupMenu menu = new PopupMenu(this, menuButton);
        // The single item's label follows the current state, and choosing it flips that state.
        menu.getMenu().add(conference.isBlock() ? R.string.chat_unblock : R.string.chat_block);
        menu.setOnMenuItemClickListener(item -> {
            setBlocked(!conference.isBlock());
            return true;
        });
        menu.show();
    }

    /** Opens the dialer. */
    void onClick() {
        // An ACTION_DIAL intent without data opens the dialer with no number filled in.
        startActivity(new Intent(Intent.ACTION_DIAL));
    }

    void onUnblockClick() {
        setBlocked(false);
    }

    /**
     * One plain TextView row per message, aligned to the end for the user's own messages and to
     * the start for others.
     */
    private static final class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Replaced as a whole by showMessages before each notifyDataSetChanged.
         */
        List<MessageModel> messages = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MessageModel message = messages.get(position);
            TextView row = (TextView) holder.itemView;
            row.setText(message.getText());
            row.setGravity(message.isMine() ? Gravity.END : Gravity.START);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
