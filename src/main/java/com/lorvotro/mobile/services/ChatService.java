/*
 * Runs the XMPP chat connection as an Android service and relays chat traffic over the event bus.
 * Each start reads stored credentials, replaces any existing XmppManager and logs in on a
 * background thread, falling back to random credentials when none are stored; a failed login stops
 * the service. Incoming messages are stored through ConversationHelper and posted as MessageEvent,
 * while send, block and stop requests arrive as bus events handled on a background thread.
 * attachedConferenceId is set and cleared by the two suggestion events and decides how incoming
 * messages of that conference are flagged.
 */
package com.lorvotro.mobile.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.data.state.ChatStateManager;
import com.lorvotro.mobile.data.store.ChatDataStore;
import com.lorvotro.mobile.dialogs.BlockUserEvent;
import com.lorvotro.mobile.events.MessageEvent;
import com.lorvotro.mobile.events.SendMessageEvent;
import com.lorvotro.mobile.events.StopServiceEvent;
import com.lorvotro.mobile.events.bus.AppEventBus;
import com.lorvotro.mobile.feature.search_suggestion.category_suggestion.CategorySuggestionEvent;
import com.lorvotro.mobile.feature.search_suggestion.location_suggestion.LocationSuggestionEvent;
import com.lorvotro.mobile.items.ChatAuthItem;
import com.lorvotro.mobile.items.logic.ConferenceModel;
import com.lorvotro.mobile.items.logic.MessageModel;
import com.lorvotro.mobile.listeners.MessageListener;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.utils.IdGenerator;
import com.lorvotro.mobile.utils.NotificationHelper;
import com.lorvotro.mobile.utils.chat.BlockedUserStore;
import com.lorvotro.mobile.utils.chat.ConversationHelper;

import io.reactivex.Single;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.jivesoftware.smack.SmackException.NotConnectedException;
import org.jivesoftware.smack.packet.Message;

public class ChatService extends Service implements MessageListener
{
	public static final Logger logger = LoggerFactory.getLogger(ChatService.class);

	public static boolean running = false;

	/**
	 * Shared by all instances. It is set by a stop request, cleared by a cancel, and read by the
	 * delayed stop, so a cancel also holds back stop runnables that are already posted.
	 */
	static boolean stopRequested = false;

	XmppManager xmppManager;

	private final IBinder binder = new LocalBinder(this);

	/**
	 * Created on the main thread that builds the service, so the delayed stop runs on that
	 * thread's looper rather than on the bus thread that posted it.
	 */
	private Handler handler = new Handler();
	private Runnable stopRunnable;
	/**
	 * Conference id reported by the last CategorySuggestionEvent; null after a
	 * LocationSuggestionEvent or before either event arrives.
	 */
	private Long attachedConferenceId;

	@Override
	public int onStartCommand(final Intent intent,
			                  int flags,
			                  int startId)
	{
		final ChatAuthItem chatAuthItem = new ChatAuthItem();

		chatAuthItem.setUsername(Lorvotro.getInstance().getPreferences().getString("USER_JID", ""));
		chatAuthItem.setPassword(Lorvotro.getInstance().getPreferences().getString("USER_TOKEN2", ""));

		// Each start drops the old connection before making a new manager, so repeated starts do
		// not leave two managers connected.
		if (xmppManager != null)
		{
			xmppManager.disconnect();
		}
		xmppManager = new XmppManager(ChatService.this);

		// The check avoids registering twice, which EventBus rejects with an exception.
		if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this))
		{
			org.greenrobot.eventbus.EventBus.getDefault().register(this);
		}

		Single.fromCallable(() -> processIntent(chatAuthItem, intent))
				.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
				.subscribe();
		// START_NOT_STICKY: after the process is killed, the system does not restart the service
		// on its own.
		return START_NOT_STICKY;
	}

	private Boolean processIntent(ChatAuthItem chatAuthItem,
	                              Intent intent) throws Exception
	{
		// Stored credentials are used when both are non-empty; otherwise a random "user" name and
		// password are made. startLogin2 only schedules the login, so this method continues before
		// the login finishes.
		if (chatAuthItem != null
				&& !TextUtils.isEmpty(chatAuthItem.getUsername())
				&& !TextUtils.isEmpty(chatAuthItem.getPassword()))
		{
			startLogin2(chatAuthItem.getUsername(), chatAuthItem.getPassword());
		}
		else
		{
			chatAuthItem.setUsername("user" + IdGenerator.randomId());
			chatAuthItem.setPassword("user" + IdGenerator.randomId());
			startLogin2(chatAuthItem.getUsername(), chatAuthItem.getPassword());
		}
		logger.log("onHandleIntent");
		// A null intent is only logged. Otherwise a missing "event" extra reads as 1, so only an
		// intent carrying event 0 skips the disconnect.
		if (intent == null)
		{
			logger.log("Stopped service");
		}
		else if (intent != null && intent.getIntExtra("event", 1) != 0)
		{
			xmppManager.disconnect();
		}
		return true;
	}


	@Override
	public IBinder onBind(Intent intent)
	{
		return binder;
	}

	private void startLogin2(final String username,
	                         final String password)
	{
		// A login error resets the manager's flags and stops the service; a normal result is
		// ignored because login handles its own failure.
		Single.fromCallable(() -> login(username, password))
				.subscribeOn(io.reactivex.schedulers.Schedulers.computation())
				.subscribe(result -> { }, throwable -> {
					if (xmppManager != null)
					{
						xmppManager.connected = false;
						xmppManager.authenticated = false;
					}
					stopSelf();
				});
	}

	private Boolean login(String username,
	                      String password) throws Exception
	{
		if (xmppManager == null)
		{
			logger.log("no xmpp manager");

			xmppManager = new XmppManager(ChatService.this);
		}
		xmppManager.login( username,  password);
		// A login that returns without both flags set counts as failed: the flags are reset and
		// the service stops, yet true is still returned.
		if (!xmppManager.connected || !xmppManager.authenticated)
		{
			xmppManager.connected = false;
			xmppManager.authenticated = false;
			stopSelf();
		}
		return true;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		if (xmppManager != null)
		{
			xmppManager.disconnect();
		}

		running = false;

		// Removes notification id 0 and unregisters from the bus, matching the registration in
		// onStartCommand.
		NotificationHelper.getInstance().cancel(0);

		org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
	}

	@Override
	public void onMessageReceived(int conferenceId,
	                              String to,
	                              Message message,
	                              String senderId,
	                              String userNickname,
	                              String userImage,
	                              boolean isSenderListingOwner)
	{
		ConferenceModel conference = new ConferenceModel(conferenceId, to);
		// isMyListing is the inverse of whether the sender owns the listing.
		conference.setIsMyListing(!isSenderListingOwner);
		ConversationHelper conversationHelper = new ConversationHelper(conference);


		// True only when a conference is attached and its id matches this message's conference;
		// the result goes into the new MessageModel.
		boolean isAttachedConference = attachedConferenceId != null
				&& attachedConferenceId.equals(conversationHelper.getConferenceId());
		MessageModel messageModel = new MessageModel(null, message.getBody(), isAttachedConference, 0, null, 0L, System.currentTimeMillis(), false, true);
		conversationHelper.addMessage(messageModel, senderId, userNickname, userImage);

		AppEventBus.post(new MessageEvent(messageModel,
		                                  conference));
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void stopWhenUnused(StopServiceEvent stopServiceEvent)
	{
		if (stopServiceEvent.stop)
		{
			stopRequested = true;
			// stop only if no new request cancels it within the delay
			stopRunnable = new Runnable()
			{
				@Override
				public void run()
				{
					if (stopRequested)
					{
						xmppManager.disconnect();
						stopSelf();
					}
				}
			};
			// Works as a debounce. A stop at 0 ms followed by a cancel at 1000 ms removes the
			// runnable and clears the flag, so nothing stops; with no cancel, at 3000 ms the
			// connection closes and the service stops. A second stop before then replaces
			// stopRunnable, and the older runnable still posted is held back only by the flag.
			handler.postDelayed(stopRunnable,
			                    3000);
		}
		else
		{
			stopRequested = false;
			if (stopRunnable != null)
			{
				handler.removeCallbacks(stopRunnable);
				stopRunnable = null;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void sendMessage(SendMessageEvent message)
	{
		// Sends through the static XmppManager.sendMessage and posts the outcome back as a
		// MessageEvent with its success flag set.
		boolean isSuccess = XmppManager.sendMessage(
				message.getConferenceId(),
				message.getTo(),
				message.getBody(),
				message.getSenderId(),
				message.getNickname(),
				message.getImage()
		);
		MessageEvent messageEvent = new MessageEvent(message);
		messageEvent.setSuccess(isSuccess);
		AppEventBus.post(messageEvent);
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void blockUser(BlockUserEvent blockUserEvent)
	{
		String blockedUserId;
		// Bare ids get a domain: "42" becomes "42@localhost", while "a@b" stays as it is.
		if (blockUserEvent.getUserId()
			           .contains("@"))
		{
			blockedUserId = blockUserEvent.getUserId();
		}
		else
		{
			blockedUserId = blockUserEvent.getUserId() + "@localhost";
		}

		try
		{
			// The server call comes first; if it throws NotConnectedException, neither local store
			// is updated.
			XmppManager.setUserBlocked(blockedUserId,
			                           blockUserEvent.isBlocked());
			ChatStateManager.getInstance();
			BlockedUserStore.setBlocked(blockedUserId,
			                            blockUserEvent.isBlocked());
			ChatDataStore.getInstance()
			             .setBlocked(blockedUserId,
			                         blockUserEvent.isBlocked());
		}
		catch (NotConnectedException e)
		{
			e.printStackTrace();
		}

	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void getAttachedConferenceId(CategorySuggestionEvent event)
	{
		// Marks this conference as attached for onMessageReceived.
		attachedConferenceId = event.getConferenceId();
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void getDetachedConferenceId(LocationSuggestionEvent event)
	{
		attachedConferenceId = null;
	}
}
