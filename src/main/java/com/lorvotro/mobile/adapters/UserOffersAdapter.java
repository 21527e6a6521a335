/*
 * Lists offer items in a RecyclerView, with an optional loader row after them, and asks a subclass
 * for more. When showLoader is set, getItemCount adds one row at position items.size(), and
 * getItemViewType gives that row the loader type. onBindViewHolder fills only offer rows, choosing
 * button visibility, labels, status color and bump text from each offer's moderation status and
 * fields. Paging works by the caller setting loadMorePending and the adapter calling onLoadMore
 * once the last offer row is bound. Button and row taps go through OfferViewHolder to the
 * OfferActionListener, with the row position.
 */
package com.lorvotro.mobile.adapters;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.interfaces.OfferActionListener;
import com.lorvotro.mobile.items.mv3.MyOfferDetailItem;
import com.lorvotro.mobile.utils.ModerationStatus;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public abstract class UserOffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setItems or clearItems can replace the whole list. When it is null or empty, getItemCount
     * returns zero, so not even the loader row shows.
     */
    private ArrayList<MyOfferDetailItem> items;

    /**
     * View types from getItemViewType: offer rows are 1 and the trailing loader row is 2.
     */
    private final int offerViewType = 1;
    private final int loaderViewType = 2;

    private Context context;

    OfferActionListener listener = null;
    /**
     * One-shot flag: the caller sets it, and onBindViewHolder clears it just before calling
     * onLoadMore.
     */
    private boolean loadMorePending = false;

    /**
     * Starts true, so an adapter with offers shows a loader row after them until disableLoader is
     * called.
     */
    private boolean showLoader = true;

    public UserOffersAdapter(Context context, ArrayList<MyOfferDetailItem> items, OfferActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public final void setItems(ArrayList<MyOfferDetailItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final void clearItems() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    public final void setLoadMorePending(boolean pending) {
        this.loadMorePending = pending;
    }

    @Override
    public int getItemViewType(int position) {
        // With three offers and the loader shown, positions 0 to 2 are offers and position 3 is
        // the loader.
        if (showLoader && position == items.size()) {
            return loaderViewType;
        }
        return offerViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == loaderViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loader_row, null);
            return new LoaderViewHolder(this, view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_user, null);
        return new UserOffersAdapter.OfferViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loader rows have nothing to bind.
        if (!(holder instanceof UserOffersAdapter.OfferViewHolder))
            return;

        UserOffersAdapter.OfferViewHolder offersVH = (UserOffersAdapter.OfferViewHolder) holder;

        MyOfferDetailItem offer = this.items.get(position);
        int moderationStatus = offer.getModerationStatus();
        // Delete shows when ModerationStatus.isActive accepts the status or the status is 2.
        // Update shows only when isActive accepts it, and edit whenever isDeleted rejects it.
        // These three results decide the button bar further down.
        offersVH.mOfferDelete.setVisibility(ModerationStatus.isActive(moderationStatus) || moderationStatus == 2 ? View.VISIBLE : View.GONE);
        offersVH.mOfferUpdate.setVisibility(ModerationStatus.isActive(moderationStatus) ? View.VISIBLE : View.GONE);
        offersVH.mOfferEdit.setVisibility(ModerationStatus.isDeleted(moderationStatus) ? View.GONE : View.VISIBLE);

        // The same button shows the bump icon and label when the offer can be bumped, otherwise
        // the refresh icon and update label.
        if (offer.isCanBeBumped()) {
            offersVH.imgUpdate.setImageResource(R.drawable.ic_bump);
            offersVH.txtBumpButton.setText(R.string.bump);
        } else {
            offersVH.imgUpdate.setImageResource(R.drawable.ic_refresh);
            offersVH.txtBumpButton.setText(R.string.update);
        }

        // Statuses 9 and 6 each give the edit button its own label; any other status keeps the
        // plain edit label.
        switch (moderationStatus) {
            case 9: {
                offersVH.mOfferEditTitle.setText(R.string.renewal);
                break;
            }
            case 6: {
                offersVH.mOfferEditTitle.setText(R.string.activation);
                break;
            }
            default: {
                offersVH.mOfferEditTitle.setText(R.string.edit);
            }
        }

        offersVH.mOfferDate.setVisibility(ModerationStatus.isDeleted(moderationStatus) ? View.GONE : View.VISIBLE);
        offersVH.mOfferDate.setText(context.getString(R.string.expire_date, offer.getExpirationDateString()));

        offersVH.txtItemOfferUserStatus.setVisibility(View.VISIBLE);
        offersVH.txtItemOfferUserStatus.setText(offer.getStatusText(context, moderationStatus));

        // A status with no case here leaves resource id 0, which removes the status pill's
        // background.
        int statusBackground = 0;
        switch (offer.getModerationStatus()) {
            case 3:
                statusBackground = R.drawable.rounded_orange;
                break;
            case 1:
                statusBackground = R.drawable.rounded_green;
                break;
            case 2:
                statusBackground = R.drawable.rounded_pink;
                break;
            case 9:
                statusBackground = R.drawable.rounded_purple;
                break;
            case 6:
                statusBackground = R.drawable.rounded_grey;
                break;
        }
        offersVH.txtItemOfferUserStatus.setBackgroundResource(statusBackground);

        String bumpStatus = offer.getBumpStatus();
        // An empty bump status hides the line. Its length is read without a null check, so
        // getBumpStatus is expected to return a string.
        offersVH.mOfferBumpStatus.setVisibility(bumpStatus.length() > 0 ? View.VISIBLE : View.GONE);
        // The Html.fromHtml overload that takes flags exists from API 24 on; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            offersVH.mOfferBumpStatus.setText(Html.fromHtml(bumpStatus, 63));
        } else {
            offersVH.mOfferBumpStatus.setText(Html.fromHtml(bumpStatus));
        }


        offersVH.mOfferTitle.setText(offer.getTitle());
        // The price line shows only when the price string has text, and the text is trimmed before
        // display.
        if (!TextUtils.isEmpty(offer.getPriceString())) {
            offersVH.mOfferPrice.setVisibility(View.VISIBLE);
            offersVH.mOfferPrice.setText(offer.getPriceString().trim());
        } else {
            offersVH.mOfferPrice.setVisibility(View.GONE);
        }


            // The image address is parsed into a Uri and set on the image view on every bind.
            Uri uri = Uri.parse(offer.getImageUrl());
            offersVH.mOfferImage.setImageURI(uri);
        // hide the button bar when no action is available
        if (offersVH.mOfferDelete.getVisibility() == View.VISIBLE
                || offersVH.mOfferUpdate.getVisibility() == View.VISIBLE
                || offersVH.mOfferEdit.getVisibility() == View.VISIBLE) {

            // This reads back the visibilities set at the top of the method, so it must stay after
            // them; the divider follows the bar.
            offersVH.viewDivider.setVisibility(View.VISIBLE);
            offersVH.llLayoutOfferButtons.setVisibility(View.VISIBLE);
        } else {
            offersVH.viewDivider.setVisibility(View.GONE);
            offersVH.llLayoutOfferButtons.setVisibility(View.GONE);

        }

        // When the last offer row is bound while a request is pending, the flag is cleared before
        // onLoadMore, so later rebinds of that row do not ask again until the caller sets it once
        // more.
        if (loadMorePending && position == items.size() - 1) {
            loadMorePending = false;
            onLoadMore();
        }
    }

    /**
     * Called from onBindViewHolder at most once per setLoadMorePending(true).
     */
    public abstract void onLoadMore();

    public final void enableLoader() {
        showLoader = true;
    }

    public final void disableLoader() {
        showLoader = false;
    }

    @Override
    public long getItemId(int position) {
        // The loader row has no listing, so it gets -1; offer rows use their listing id.
        if (getItemViewType(position) == loaderViewType)
            return -1L;
        return items.get(position).getListingID();
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows even when the loader is enabled.
        if (items == null || items.size() == 0)
            return 0;
        // The loader adds one row after the offers, so five offers give a count of six.
        if (showLoader)
            return items.size() + 1;
        else
            return items.size();
    }

    static class OfferViewHolder
      extends RecyclerView.ViewHolder
      implements View.OnClickListener
    {
      @BindView(R.id.item_offer_user_offer_bump_status)
      TextView mOfferBumpStatus;
      @BindView(R.id.item_offer_user_date)
      TextView mOfferDate;
      @BindView(R.id.offer_delete)
      View mOfferDelete;
      @BindView(R.id.offer_edit)
      View mOfferEdit;
      @BindView(R.id.offer_edit_title)
      TextView mOfferEditTitle;
      @BindView(R.id.item_offer_user_image)
      SimpleDraweeView mOfferImage;
      @BindView(R.id.item_offer_user_price)
      TextView mOfferPrice;
      @BindView(R.id.item_offer_user_title)
      TextView mOfferTitle;
      @BindView(R.id.offer_update)
      View mOfferUpdate;
      @BindView(R.id.imgUpdate)
      AppCompatImageView imgUpdate;
      @BindView(R.id.ll_layout_offer_buttons)
      View llLayoutOfferButtons;
      @BindView(R.id.txtBumpButton)
      TextView txtBumpButton;
      @BindView(R.id.item_offer_user_status)
      AppCompatTextView txtItemOfferUserStatus;
      @BindView(R.id.view_divider)
      View viewDivider;
      final UserOffersAdapter adapter;

      public OfferViewHolder(UserOffersAdapter paramUserOffersAdapter, View paramView)
      {
        super(paramView);
        adapter = paramUserOffersAdapter;
        ButterKnife.bind(this, paramView);
        // The whole row also listens for clicks and reports an item click, separate from the three
        // buttons.
        paramView.setOnClickListener(this);
      }

      @OnClick({2131428153, 2131428143, 2131428145})
      void onButtonClick(View paramView)
      {
        if (adapter.listener == null) {
          return;
        }
        // Tells the three buttons apart by view id and passes on the row's layout position; any
        // other id is ignored.
        int id = paramView.getId();
        if (id == R.id.offer_update) {
          adapter.listener.onUpdateClick(getLayoutPosition());
        } else if (id == R.id.offer_edit) {
          adapter.listener.onEditClick(getLayoutPosition());
        } else if (id == R.id.offer_delete) {
          adapter.listener.onDeleteClick(getLayoutPosition());
        }
      }

      @Override
      public void onClick(View paramView)
      {
        // Without a listener, row taps are ignored.
        if (adapter.listener != null) {
          adapter.listener.onItemClick(getLayoutPosition());
        }
      }
    }
}
