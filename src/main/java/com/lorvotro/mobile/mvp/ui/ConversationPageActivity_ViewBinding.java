/*
 * Wires the views of a conversation screen's layout into a ConversationPageActivity and routes
 * their clicks to its handler methods. The constructor looks up each required view under the given
 * root and stores it in the activity's fields. For each clickable view it also keeps its own
 * reference and attaches a debouncing listener that calls one activity method. unbind reverses
 * this: it clears the activity fields, detaches every listener and drops the held views, so it
 * must run after the constructor and only once.
 */
package com.lorvotro.mobile.mvp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.CustomEditText;

public class ConversationPageActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind call; unbind uses a null value here to
     * detect that it is being called a second time.
     */
    private ConversationPageActivity target;

    /**
     * One private reference is kept per clickable view so unbind can remove that view's listener
     * even after the activity fields are cleared; back and unblock are held only here because the
     * activity gets no field for them.
     */
    private View actionView;

    private View titleView;

    private View priceView;

    private View imageView;

    private View menuView;

    private View callView;

    private View backView;

    private View unblockView;

    @UiThread
    public ConversationPageActivity_ViewBinding(ConversationPageActivity target,
                                                View source) {
        this.target = target;
        // Each findRequired lookup throws if the id is absent from source, and the quoted
        // description names the field so the error points at it; a layout missing any of these ids
        // fails here rather than later with a null field.
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.conversation_recyclerview, "field 'recyclerView'",
                RecyclerView.class);
        target.suggestionsRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.conversation_suggestion, "field 'suggestionsRecyclerView'",
                RecyclerView.class);
        // Clickable views are found as plain Views first and then cast for the field, so the same
        // View object can receive a listener; castView throws if the view is not an ImageView. The
        // description mentions both the field and the handler because one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.conversation_action,
                "field 'actionImage' and method 'clickOnAction'");
        target.actionImage = Utils.castView(view, R.id.conversation_action,
                "field 'actionImage'", ImageView.class);
        actionView = view;
        view.setOnClickListener(new ActionClickListener(this, target));
        target.etMessage = Utils.findRequiredViewAsType(source,
                R.id.conversation_input_text, "field 'etMessage'",
                CustomEditText.class);
        target.inputLayout = Utils.findRequiredView(source,
                R.id.conversation_layout_input, "field 'inputLayout'");
        target.nicknameLayout = Utils.findRequiredView(source,
                R.id.conversation_nickname_layout, "field 'nicknameLayout'");
        // Title, price and image each get their own listener instance, but all three call
        // onListingClick, so tapping any part of the listing header has the same effect.
        view = Utils.findRequiredView(source, R.id.conversation_listing_title,
                "field 'tvTitle' and method 'onListingClick'");
        target.tvTitle = Utils.castView(view, R.id.conversation_listing_title,
                "field 'tvTitle'", TextView.class);
        titleView = view;
        view.setOnClickListener(new TitleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.conversation_listing_price,
                "field 'tvPrice' and method 'onListingClick'");
        target.tvPrice = Utils.castView(view, R.id.conversation_listing_price,
                "field 'tvPrice'", TextView.class);
        priceView = view;
        view.setOnClickListener(new PriceClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.conversation_listing_image,
                "field 'imgListing' and method 'onListingClick'");
        target.imgListing = Utils.castView(view,
                R.id.conversation_listing_image, "field 'imgListing'",
                SimpleDraweeView.class);
        imageView = view;
        view.setOnClickListener(new ImageClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.conversation_more,
                "field 'menuButton' and method 'onMenuClick'");
        // The menu view is stored without a cast, so any view class under this id is accepted.
        target.menuButton = view;
        menuView = view;
        view.setOnClickListener(new MenuClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.conversation_call,
                "field 'conversationCall' and method 'onClick'");
        target.conversationCall = Utils.castView(view, R.id.conversation_call,
                "field 'conversationCall'", TextView.class);
        callView = view;
        view.setOnClickListener(new CallClickListener(this, target));
        target.tvToolbar = Utils.findRequiredViewAsType(source,
                R.id.toolbar_title, "field 'tvToolbar'", TextView.class);
        target.connectionStateView = Utils.findRequiredView(source,
                R.id.connection_state_layout, "field 'connectionStateView'");
        target.connectionStateText = Utils.findRequiredViewAsType(source,
                R.id.connection_state_text, "field 'connectionStateText'",
                TextView.class);
        // Back and unblock are bound only to handlers: no activity field receives them, so the
        // binding's own fields are the only references kept to these views.
        view = Utils.findRequiredView(source, R.id.conversation_back,
                "method 'onBackPressed'");
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.button_unblock,
                "method 'onUnblockClick'");
        unblockView = view;
        view.setOnClickListener(new UnblockClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind throw
        // instead of clearing an already-cleared activity.
        ConversationPageActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity fields drops its references to the layout views, so any code that
        // reads these fields after unbind gets null.
        target.recyclerView = null;
        target.suggestionsRecyclerView = null;
        target.actionImage = null;
        target.etMessage = null;
        target.inputLayout = null;
        target.nicknameLayout = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.imgListing = null;
        target.menuButton = null;
        target.conversationCall = null;
        target.tvToolbar = null;
        target.connectionStateView = null;
        target.connectionStateText = null;

        // Each listener holds the activity, so detaching it breaks the path from a still-existing
        // view back to the activity. These calls rely on the constructor having set every view
        // field, which holds because any failed lookup would have thrown there.
        actionView.setOnClickListener(null);
        actionView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        imageView.setOnClickListener(null);
        imageView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        callView.setOnClickListener(null);
        callView = null;
        backView.setOnClickListener(null);
        backView = null;
        unblockView.setOnClickListener(null);
        unblockView = null;
    }

    /**
     * Each listener class extends ButterKnife's DebouncingOnClickListener, which drops rapid
     * repeat clicks and hands only the accepted one to doClick; the subclass just forwards that
     * click to one activity method.
     */
    static final class ActionClickListener extends DebouncingOnClickListener {
      private ConversationPageActivity_ViewBinding binding;

      private ConversationPageActivity activity;

      ActionClickListener(ConversationPageActivity_ViewBinding binding,
          ConversationPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
      }

      @Override
      public final void doClick(View view) {
        activity.clickOnAction();
      }
    }

    static final class TitleClickListener extends DebouncingOnClickListener {
      private ConversationPageActivity_ViewBinding binding;

      private ConversationPageActivity activity;

      TitleClickListener(ConversationPageActivity_ViewBinding binding,
          ConversationPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
      }

      @Override
      public final void doClick(View view) {
        activity.onListingClick();
      }
    }

    static final class PriceClickListener extends DebouncingOnClickListener {
      private ConversationPageActivity_ViewBinding binding;

      private ConversationPageActivity activity;

      PriceClickListener(ConversationPageActivity_ViewBinding binding,
          ConversationPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
      }

      @Override
      public final void doClick(View view) {
        activity.onListingClick();
      }
    }

    static final class ImageClickListener extends DebouncingOnClickListener {
      private ConversationPageActivity_ViewBinding binding;

      private ConversationPageActivity activity;

      ImageClickListener(ConversationPageActivity_ViewBinding binding,
          ConversationPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
      }

      @Override
      public final void doClick(View view) {
        activity.onListingClick();
      }
    }

    static final class MenuClickListener extends DebouncingOnClickListener {
      private ConversationPageActivity_ViewBinding binding;

      private ConversationPageActivity activity;

      MenuClickListener(ConversationPageActivity_ViewBinding binding,
          ConversationPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
      }

      @Override
      public final void doClick(View view) {
        activity.onMenuClick();
      }
    }

    static final class CallClickListener extends DebouncingOnClickListener {
      private ConversationPageActivity_ViewBinding binding;

      private ConversationPageActivity activity;

      CallClickListener(ConversationPageActivity_ViewBinding binding,
          ConversationPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
      }

      @Override
      public final void doClick(View view) {
        // The call view goes to the activity's generic onClick, which takes no arguments, so the
        // tapped view is not passed on.
        activity.onClick();
      }
    }

    static final class BackClickListener extends DebouncingOnClickListener {
      private ConversationPageActivity_ViewBinding binding;

      private ConversationPageActivity activity;

      BackClickListener(ConversationPageActivity_ViewBinding binding,
          ConversationPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
      }

      @Override
      public final void doClick(View view) {
        // Tapping the back view runs onBackPressed, so any back handling in that method also
        // applies to this button.
        activity.onBackPressed();
      }
    }

    static final class UnblockClickListener extends DebouncingOnClickListener {
      private ConversationPageActivity_ViewBinding binding;

      private ConversationPageActivity activity;

      UnblockClickListener(ConversationPageActivity_ViewBinding binding,
          ConversationPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
      }

      @Override
      public final void doClick(View view) {
        // The unblock view's only effect is this call; because of debouncing, two quick taps
        // produce a single call to onUnblockClick.
        activity.onUnblockClick();
      }
    }
}
