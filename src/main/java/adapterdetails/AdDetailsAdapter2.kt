/*
 * Builds the rows of an ad details list, where each row's layout id picks both the holder class
 * and the way that row is filled. onCreateViewHolder inflates viewType as a layout and builds the
 * matching holder. It passes in whichever of the shared click callback, the analytics dispatcher,
 * the recycled view pool or the moderation flag that holder takes, then hands every new holder to
 * listener. onBindViewHolder first lets the base adapter check for load-more, then reads the item
 * at the position. When the item has the type the branch expects, it copies fields into views and
 * attaches coded click listeners; an item of another type leaves the row as it was. The mutable
 * viewState is copied into ad details and button holders on each bind, so a new value only reaches
 * rows bound after it is set.
 */
package adapterdetails

import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.h_2
import com.google.android.material.button.MaterialButton
import com.google.common.base.D_2
import com.google.common.reflect.w_2
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.MarketingBannerObject
import com.lorvotro.domain.entity.addetails.AdBottomBannerObject
import com.lorvotro.domain.entity.addetails.AdChatSuggestionObject
import com.lorvotro.domain.entity.addetails.AdDetailsCertificateObject
import com.lorvotro.domain.entity.addetails.AdDetailsObject
import com.lorvotro.domain.entity.addetails.AdDetailsRequestCertificateObject
import com.lorvotro.domain.entity.addetails.AdTopBannerObject
import com.lorvotro.domain.entity.addetails.CarouselIndicatorObject
import com.lorvotro.domain.entity.addetails.ExpirationDateObject
import com.lorvotro.domain.entity.addetails.LeasingObject
import com.lorvotro.domain.entity.addetails.LocationOnMapObject
import com.lorvotro.domain.entity.addetails.ReportAdObject
import com.lorvotro.domain.entity.addetails.SecureActivationRequestObject
import com.lorvotro.domain.entity.addetails.SecureTradeBannerObject
import com.lorvotro.domain.entity.addetails.SecureTradeShopInfoObject
import com.lorvotro.domain.entity.addetails.ShopInfoObject
import com.lorvotro.domain.entity.addetails.ShopOtherAdsObject
import com.lorvotro.domain.entity.addetails.SimilarAdsObject
import com.lorvotro.domain.entity.addetails.SimilarShopsObject
import com.lorvotro.domain.entity.addetails.SummaryObject
import com.lorvotro.domain.entity.addetails.UserInfoObject
import com.lorvotro.domain.entity.addetails.adTag
import com.lorvotro.domain.entity.rtlize
import com.lorvotro.domain.entity.shops.ConsultantObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.LayoutIdViewHolder
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.getColorFromRes
import com.lorvotro.presentation.common.extension.inflate2
import com.lorvotro.presentation.common.extension.loadImage
import com.lorvotro.presentation.common.extension.measureTextWidth
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrGone
import com.lorvotro.presentation.common.widget.CircularAreaView
import com.lorvotro.presentation.common.widget.pagerindicator.ScrollingPagerIndicator
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.AdDetailsViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.ButtonItemViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.CardItemViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.CertificateViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.PhoneNumberSpan
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.RatingViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.TextViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.TwoTextViewHolder
import com.lorvotro.presentation.ui.addetails.fragment.child.adapter.viewholder.ViewHolderClickListener
import actions.ActionClickListener
import ads.analytics.ProviderFieldEvent
import attrs.readTextSize
import banner.viewholder.BannerClickListener
import banner.viewholder.BannerItemViewHolder
import banner.viewholder.BottomBannerViewHolder
import banner.viewholder.MarketingBannerViewHolder
import app.binding.ItemRowBinding
import app.carousel.ui.CarouselWithIndicatorViewHolder
import viewholders.NestedListViewHolder
import clickhandlers.DispatchingClickListener
import itemactions.ItemActionClickListener
import presentation.holder.SavedAreaViewHolder
import app.events.ClientTransport
import phoneactions.ClickListener
import policy.DefaultPolicy
import policy.DisplaySettings
import app.presentation.holders.ButtonCardViewHolder
import app.presentation.holders.IconTextViewHolder
import app.presentation.holders.SecureTradeShopInfoViewHolder
import app.ui.viewholder.ConsultantViewHolder
import app.ui.viewholder.ContactClickListener
import app.ui.viewholder.HolderClickListener
import app.ui.viewholder.ShopInfoViewHolder
import app.ui.viewholder.ShopOtherAdsViewHolder
import app.viewholder.GridListViewHolder
import app.viewholder.HorizontalListViewHolder
import chat.SuggestionViewHolder

/**
 * The three constructor values are read only while holders are created: showModerationActions goes
 * to the ad details holder alone, analyticsTracker to the holders that take a dispatcher, and
 * listener both into the holders that take a click callback and, once, with every new holder as
 * its argument.
 */
class AdDetailsAdapter2(
    val showModerationActions: Boolean,
    val analyticsTracker: EventDispatcher?,
    val listener: (RecyclerView.ViewHolder) -> Unit
) : BaseRecyclerAdapter() {

    /**
     * One pool handed to every carousel holder this adapter creates, so their inner lists can draw
     * recycled views from a single shared pool rather than each holder keeping its own.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Display settings read by the ad details and button rows. It starts as DefaultPolicy and is
     * copied into a holder each time that holder binds, so assigning a new value changes nothing
     * on screen until the affected rows are bound again.
     */
    var viewState: DisplaySettings = DefaultPolicy()

    /**
     * Dispatches on the holder's layout id, not on the item's class. Each branch casts the holder
     * unconditionally, which throws ClassCastException if a holder of another class reports that
     * id. Items are cast with as?, so an item of an unexpected type skips the filling step and the
     * row keeps the values from its previous bind.
     */
    override fun onBindViewHolder(holder: ViewHolderBase, position: Int) {
        val myHolder = holder
        // Runs before any branch, so the base adapter sees every bound position whatever kind of
        // row it is.
        super.checkLoadMore(myHolder, position)
        // A hard cast: an entry in items that is not a DomainObject throws here before any view is
        // touched.
        val item = items[position] as DomainObject
        when (myHolder.getLayoutId()) {
            // The inner list's adapter must be an AdDetailsAdapter and receives the total count.
            // The empty-state image shows only when the carousel has no items, and the pager
            // indicator only when there are at least two: totalItemsCount 1 gives GONE, 2 gives
            // VISIBLE, so a single photo never shows dots.
            R.layout.item_carousel_with_indicator -> {
                myHolder as CarouselWithIndicatorViewHolder
                (item as? CarouselIndicatorObject)?.let { carouselIndicatorObject ->
                    myHolder.binding.apply {
                        ((primaryView as RecyclerView).adapter as AdDetailsAdapter).setTotalItems(carouselIndicatorObject.totalItems)
                        (secondaryView as AppCompatImageView).visibility =
                            if (carouselIndicatorObject.isCarouselItemsEmpty) View.VISIBLE else View.GONE
                        (tertiaryView as ScrollingPagerIndicator).visibility =
                            if (carouselIndicatorObject.totalItemsCount > 1) View.VISIBLE else View.GONE
                    }
                }
            }

            // The price is trimmed so that whitespace at either end of the formatted string does
            // not shift the text in its view.
            R.layout.item_two_texts -> {
                myHolder as TwoTextViewHolder
                (item as? SummaryObject)?.let { summaryObject ->
                    myHolder.binding.apply {
                        (tertiaryView as AppCompatTextView).text = summaryObject.title
                        (primaryView as AppCompatTextView).text = summaryObject.priceString.trim()
                    }
                }
            }

            R.layout.item_ad_details -> {
                myHolder as AdDetailsViewHolder
                // The holder keeps its own reference to the current settings; every presenter call
                // further down, such as getFourthCount and getFirstCount, reads from this copy.
                myHolder.presenter = viewState
                myHolder.binding.apply {
                    (item as? AdDetailsObject)?.let { adDetailsObject ->
                        val progressView = progressView
                        // Local names for views by the role they play in this branch: bgProgress
                        // is the moderation progress background, tagHolder the separator shown
                        // with it, and thirdLayout the group that holds the labels list.
                        val bgProgress = progressView.primary as ConstraintLayout
                        val tagHolder = separatorCenter
                        val thirdLayout = groupB
                        hintText.text = adDetailsObject.title
                        labelText.text = adDetailsObject.priceString.trim()
                        subtitleText.text = adDetailsObject.category.toString()
                        footerText.text = adDetailsObject.sortInfo

                        // Both reads are guarded by parsed, so parse runs only while that flag is
                        // false; text is read after the first guard and links after the second,
                        // and the spans below index into that same text.
                        val clientTransport = ClientTransport(adDetailsObject.description)
                        if (!clientTransport.parsed) {
                            clientTransport.parse()
                        }
                        val rawText = clientTransport.text
                        val spanned = SpannableString(rawText)
                        if (!clientTransport.parsed) {
                            clientTransport.parse()
                        }
                        val segments = clientTransport.links
                        // Each link gives its start offset as first and its text as second, so a
                        // span covers start to start plus the text length: first 10 with an
                        // 11-character text spans [10, 21). The holder and the link's index go
                        // into each span. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
                        // edge outside the span.
                        segments.forEachIndexed { index, data ->
                            val policy = PhoneNumberSpan(data, myHolder, index)
                            spanned.setSpan(policy, data.first, data.first + data.second.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        expandableText.text = spanned
                        expandableText.setOnExpandStateChangeListener(D_2(myHolder, 5))
                        val status = adDetailsObject.moderationStatusObject
                        // The moderation progress block shows only when all three hold: status
                        // equals 1, the holder is expandable, and isUserAd is exactly true, so
                        // null counts as false. Status 2 with the rest true hides it. Reaching
                        // this branch also sends an event with code 16 through the holder's
                        // dispatcher when it has one, on every such bind.
                        if (status?.status == 1 && myHolder.expandable && adDetailsObject.isUserAd == true) {
                            bgProgress.setVisible()
                            tagHolder.setVisible()

                            (progressView.secondary as ItemRowBinding).root.setOnClickListener(DispatchingClickListener(myHolder, 15))
                            myHolder.analytics?.dispatch(ProviderFieldEvent(16))
                        } else {
                            tagHolder.setGone()
                            bgProgress.setGone()

                        }

                        // LinkMovementMethod is what lets clickable spans in captionText receive
                        // taps; without it they would draw but not react to touches.
                        captionText.movementMethod = LinkMovementMethod.getInstance()

                        // Each badge container shows only when its badge object exists. The title
                        // and icon are still assigned when it is absent, as null, which clears
                        // whatever a previous bind left in the recycled views.
                        adapterAdDetailsIdentificationEmtaBadgeContainer.setVisibleOrGone(adDetailsObject.identificationBadge != null)
                        countText.text = adDetailsObject.identificationBadge?.title
                        arrowImage.loadImage(adDetailsObject.identificationBadge?.icon)

                        adapterAdDetailsIdentificationCarBadgeContainer.setVisibleOrGone(adDetailsObject.identificationCarBadge != null)
                        statusText.text = adDetailsObject.identificationCarBadge?.title
                        badgeImage.loadImage(adDetailsObject.identificationCarBadge?.icon)

                        // Without the tag background drawable, the title icons are not rebuilt either.
                        run tagsAndIcons@{
                            toolbarBinding.apply {
                                // A null tags object hides the tag root. Otherwise shape_tag is
                                // tinted with the tag's color string, and Color.parseColor throws
                                // IllegalArgumentException for text it cannot parse, such as an
                                // empty string.
                                adDetailsObject.tags?.let { tagsObject ->
                                    val drawable = ContextCompat.getDrawable(myHolder.itemView.context, R.drawable.shape_tag)
                                        ?: return@tagsAndIcons
                                    DrawableCompat.wrap(drawable).also {
                                        DrawableCompat.setTint(it, Color.parseColor(tagsObject.color))
                                    }
                                    ViewCompat.setBackground(root, drawable)
                                    // The icon loads only when it is neither null nor the literal
                                    // four-letter text "null"; either of those hides the icon view
                                    // instead.
                                    if (adDetailsObject.tags?.icon != null && adDetailsObject.tags?.icon != "null") {
                                        icon.loadImage(adDetailsObject.tags?.icon)
                                    } else icon.setGone()
                                    label.text = tagsObject.title
                                    root.setVisible()
                                } ?: root.setGone()
                            }

                            // Cleared first because a recycled holder still holds the icons of its
                            // last bind. Each icon is inserted at index 0, so titleIcons a, b, c
                            // end up in the bar in the order c, b, a.
                            bottomBar.removeAllViews()
                            val inflater = LayoutInflater.from(myHolder.itemView.context)
                            adDetailsObject.titleIcons.forEach { icon ->
                                val imageView = inflater.inflate(R.layout.item_badge, bottomBar, false) as AppCompatImageView
                                Glide.with(myHolder.itemView.context).load(icon).into(imageView)
                                bottomBar.addView(imageView, 0)

                            }
                        }

                        // Status 3 disables both secondaryButton and actionButton; any other
                        // status, and a missing moderation object, leaves them enabled.
                        secondaryButton.isEnabled =
                            adDetailsObject.moderationStatusObject?.status != 3
                        actionButton.isEnabled =
                            adDetailsObject.moderationStatusObject?.status != 3
                        // The result of getFourthCount is assigned as the View visibility constant
                        // directly, so the settings object decides between visible, invisible and
                        // gone.
                        adDetailsContentFrame.visibility = myHolder.presenter.getFourthCount()
                        // The three buttons share one listener class built from the holder and the
                        // ad object; only the codes 0, 1 and 2 tell secondaryButton, actionButton
                        // and primaryButton apart.
                        secondaryButton.setOnClickListener(
                            ViewHolderClickListener(
                                myHolder,
                                adDetailsObject,
                                0
                            )
                        )
                        actionButton.setOnClickListener(
                            ViewHolderClickListener(
                                myHolder,
                                adDetailsObject,
                                1
                            )
                        )
                        primaryButton.setOnClickListener(
                            ViewHolderClickListener(
                                myHolder,
                                adDetailsObject,
                                2
                            )
                        )

                        // Only set when adTag exists. Its color string passes through
                        // Color.parseColor, which throws on unparseable text just like the tag
                        // color above.
                        adDetailsObject.adTag?.let { adTagObject ->
                            iconImage.loadImage(adTagObject.icon)
                            valueText.text = adTagObject.label
                            valueText.setTextColor(Color.parseColor(adTagObject.color))
                        }

                        // Rows are rebuilt from nothing on each bind: the optional status row,
                        // then location, then one row per attribute in list order. With the status
                        // row enabled and two attributes the layout ends with four rows; without
                        // clearing, a recycled holder would pile new rows after the old ones.
                        detailsLayout.removeAllViews()
                        // The status color follows the status code: 1 is coral_pink, 2
                        // dusty_orange, 3 brick_red, and anything else, null included, blueberry;
                        // the value text is the moderation object's title.
                        if (myHolder.presenter.isFirstEnabled()) {
                            val moderationView = w_2.j(LayoutInflater.from(myHolder.itemView.context), detailsLayout)
                            val titleText = moderationView.c_2 as AppCompatTextView
                            val valueText = moderationView.d_2 as AppCompatTextView
                            titleText.text = myHolder.itemView.context.getString(R.string.advertisement_status_title)
                            valueText.text = adDetailsObject.moderationStatusObject?.title
                            valueText.setTextColor(
                                ContextCompat.getColor(
                                    myHolder.itemView.context,
                                    when (adDetailsObject.moderationStatusObject?.status) {
                                        1 ->
                                            R.color.coral_pink

                                        2 ->
                                            R.color.dusty_orange

                                        3 ->
                                            R.color.brick_red

                                        else ->
                                            R.color.blueberry
                                    }
                                )
                            )
                            // The row root is cast to LinearLayout before being added, so each row
                            // created by this call must have a LinearLayout root.
                            detailsLayout.addView(moderationView.b as LinearLayout)
                        }

                        // The location row is added on every bind, whether or not the status row
                        // was; its value is the location's toString.
                        val locationView =
                            w_2.j(LayoutInflater.from(myHolder.itemView.context), detailsLayout)
                        (locationView.c_2 as AppCompatTextView).text = myHolder.itemView.context.getString(R.string.location)
                        (locationView.d_2 as AppCompatTextView).text = adDetailsObject.location.toString()
                        detailsLayout.addView(locationView.b as LinearLayout)


                        // One row per attribute, in list order, each showing the attribute's title
                        // beside its value; an empty attributes list leaves only the rows above.
                        adDetailsObject.attributes.forEach { attributeObject ->
                            val view = w_2.j(LayoutInflater.from(myHolder.itemView.context), detailsLayout)
                            (view.c_2 as AppCompatTextView).text = attributeObject.title
                            (view.d_2 as AppCompatTextView).text = attributeObject.value
                            detailsLayout.addView(view.b as LinearLayout)
                        }

                        // originalPhoneNumber is preferred whenever it is non-null, and
                        // phoneNumber is used only as the fallback; with both null the phone text
                        // is left untouched.
                        val phone = adDetailsObject.originalPhoneNumber ?: adDetailsObject.phoneNumber

                        phone?.let { phoneNumber ->
                            emptyText.apply {
                                // The shown text is HTML built from message_online_phone, with the
                                // needs_login string and the chosen number filled in, and parsed
                                // in legacy mode.
                                text = HtmlCompat.fromHtml(
                                    myHolder.itemView.context.getString(
                                        R.string.message_online_phone,
                                        myHolder.itemView.context.getString(R.string.needs_login),
                                        phoneNumber
                                    ),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                                // Visibility follows phoneNumber, not the number shown: with an
                                // originalPhoneNumber set and phoneNumber null the text is filled
                                // but GONE, while a non-empty phoneNumber lets the presenter's
                                // getFirstCount choose the visibility.
                                visibility = if (!adDetailsObject.phoneNumber.isNullOrEmpty()) myHolder.presenter.getFirstCount() else View.GONE
                                // The click listener gets code 1, the text view itself and the
                                // number actually shown, which may be the original number rather
                                // than phoneNumber.
                                setOnClickListener(
                                    ClickListener(
                                        myHolder,
                                        1,
                                        emptyText,
                                        phoneNumber
                                    )
                                )
                            }
                        }

                        // The delivery group hides when deliveryPrices is null or its list is
                        // empty; innerLayout is cleared and refilled only in the non-empty case.
                        adDetailsObject.deliveryPrices?.let { deliveryPricesObject ->
                            if (deliveryPricesObject.prices.isNotEmpty()) {
                                innerLayout.removeAllViews()
                                val inflater = LayoutInflater.from(myHolder.itemView.context)
                                deliveryPricesObject.prices.forEach { item ->
                                    val view = inflater.inflate(R.layout.item_delivery_price, innerLayout, false)
                                    // Each child view is looked up by id. If any is missing, the
                                    // first missing one in unit, amount, title order is named in
                                    // the NullPointerException message through its resource name.
                                    val unitText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.deliveryPriceUnit)
                                    val amountText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.deliveryPriceAmount)
                                    val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.deliveryPriceTitle)
                                    if (unitText == null || amountText == null || titleText == null) {
                                        val missingId = when {
                                            unitText == null -> R.id.deliveryPriceUnit
                                            amountText == null -> R.id.deliveryPriceAmount
                                            else -> R.id.deliveryPriceTitle
                                        }
                                        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
                                    }
                                    // The price splits at its first space only: "25 USD" gives
                                    // amount "25" and unit "USD", "1 200 units" gives "1" and "200
                                    // units", and "Free" gives amount "Free" with an empty unit.
                                    val separator = " "
                                    val separatorIndex = item.price.indexOf(separator)
                                    val stringsList = if (separatorIndex == -1) {
                                        item.price to ""
                                    } else {
                                        item.price.substring(0, separatorIndex) to item.price.substring(separatorIndex + 1)
                                    }
                                    titleText.text = item.title
                                    amountText.text = stringsList.first
                                    unitText.text = stringsList.second

                                    // The inflated item_delivery_price root must be a LinearLayout
                                    // for this cast to succeed.
                                    innerLayout.addView(view as LinearLayout)
                                }
                                // Shown only after every price row was added, so a throw above
                                // leaves the group's earlier visibility in place.
                                groupA.setVisible()
                            } else {
                                groupA.setGone()
                            }

                        } ?: groupA.setGone()

                        // Pairs the holder's clickHandler with the labels, kept only when
                        // non-empty, so both a null and an empty list hide thirdLayout. When
                        // shown, the handler becomes listView's adapter before it receives the
                        // labels through setDomainItems.
                        val plans = myHolder.clickHandler to adDetailsObject.labels?.takeIf { it.isNotEmpty() }
                        plans.second?.run {
                            thirdLayout.setVisible()
                            listView.adapter = plans.first
                            plans.first.setDomainItems(this)
                        } ?: thirdLayout.setGone()

                    }
                }
            }

            // The whole card forwards taps with code 10 together with the leasing object, and the
            // card text is the object's title.
            R.layout.item_card -> {
                myHolder as CardItemViewHolder
                (item as? LeasingObject)?.let { leasingObject ->
                    myHolder.binding.apply {
                        (primaryView as AppCompatTextView).text = leasingObject.title
                        (root as CardView).setOnClickListener(ItemActionClickListener(10, myHolder, leasingObject))
                    }
                }
            }

            // The summary icon falls back to ic_gift. The extra view's listener is attached after
            // the type check, so it is set even when the item is not a certificate object, with
            // null as the object it carries.
            R.layout.item_nested_list -> {
                myHolder as NestedListViewHolder
                (item as? AdDetailsCertificateObject)?.let { adDetailsCertificateObject ->
                    myHolder.binding.apply {
                        (tertiary as AppCompatTextView).text = adDetailsCertificateObject.summary?.title
                        (upsertHandler as AppCompatImageView).loadImage(adDetailsCertificateObject.summary?.icon, 0, null, R.drawable.ic_gift)
                        // Every item gets the pixel width of the widest title in the bold font, so
                        // the items line up. Measured widths 80.4 and 120.9 both become 120,
                        // because toInt truncates. An empty data list gives a width of 0.
                        adDetailsCertificateObject.summary?.let { summaryObject ->
                            val typedArray = myHolder.itemView.context.obtainStyledAttributes(
                                R.style.TextAppearance_Body,
                                intArrayOf(android.R.attr.textSize)
                            )
                            // The text size is read before recycle is called below, because a
                            // TypedArray must not be read after it has been recycled.
                            val textSize = typedArray.readTextSize()
                            val titleFont = ResourcesCompat.getFont(myHolder.itemView.context, R.font.iran_sans_bold)
                            typedArray.recycle()
                            val maxWidth = summaryObject.data.map {
                                myHolder.itemView.measureTextWidth(it.title, titleFont, textSize)
                            }.maxOrNull()?.toInt() ?: 0
                            summaryObject.data.forEach { item -> item.width = maxWidth }

                            // The data list is copied into a new mutable list before it reaches
                            // the inner adapter, after every item's width has been set.
                            myHolder.adapter.setItems(summaryObject.data.toMutableList())
                        }
                    }
                }
                (myHolder.binding.extra as LinearLayout).setOnClickListener(ActionClickListener(5, myHolder, item as? AdDetailsCertificateObject))
            }

            // Consultant row: the rating group shows only when isRateForShopConsultant is true and
            // rate is non-null. The vote count is formatted into rating_votes_sm as text, and the
            // score goes to the rating bar.
            R.layout.item_consultant -> {
                myHolder as ConsultantViewHolder
                (item as? ConsultantObject)?.let { consultantObject ->
                    myHolder.binding.apply {
                        if (consultantObject.isRateForShopConsultant) {
                            consultantObject.rate?.let { rateObject ->
                                (ratingGroup as Group).setVisible()
                                (actionView as AppCompatTextView).text = myHolder.itemView.context.getString(R.string.rating_votes_sm, rateObject.count.toString())
                                (searchView as RatingBar).rating = rateObject.score
                            } ?: (ratingGroup as Group).setGone()
                        } else {
                            (ratingGroup as Group).setGone()
                        }
                        // The rate button shows only when canRate is exactly true; a null
                        // ratingInfo hides it.
                        if (consultantObject.ratingInfo?.canRate == true) (rateButton as LinearLayout).setVisible() else (rateButton as LinearLayout).setGone()
                        (subtitleText as AppCompatTextView).text = consultantObject.name
                        (footerView as AppCompatTextView).text = consultantObject.registeredFrom
                        (inputView as AppCompatTextView).text = consultantObject.listingsCount
                        (avatarView as AppCompatImageView).loadImage(consultantObject.image, 0, null, R.drawable.vector_user_avatar_placeholder, h_2())
                        (actionImage as AppCompatImageView).setOnClickListener(HolderClickListener(myHolder, 0))
                        // HolderClickListener codes 0 and 1 tell actionImage and titleText apart;
                        // the card itself forwards code 11 with the consultant object.
                        titleText.setOnClickListener(HolderClickListener(myHolder, 1))
                        (contentView as CardView).setOnClickListener(ActionClickListener(11, myHolder, consultantObject))
                    }
                }
            }

            R.layout.item_location_on_map -> {
                myHolder as SavedAreaViewHolder
                // The as? result stays nullable and the branch still binds. The snapshot URL comes
                // from a string template: baseUrl B and adId 7 give "B/listings/7/snapshot".
                val locationOnMapObject = item as? LocationOnMapObject
                myHolder.binding.apply {
                    val locationCircleView = secondary as CircularAreaView
                    val markerImage = extra as AppCompatImageView

                    (upsertHandler as AppCompatImageView).loadImage("${locationOnMapObject?.baseUrl}/listings/${locationOnMapObject?.adId}/snapshot")

                    // A null object or a null flag counts as false, which shows the marker image
                    // and hides the circle.
                    if (locationOnMapObject?.approximatePosition ?: false) {
                        markerImage.setGone()
                        locationCircleView.setVisible()
                        // Alpha 20 out of 255 gives blue at roughly 8 percent opacity, argb(20, 0,
                        // 0, 255). The same color goes to circleColor and to fillPaint.
                        val alpha = 20
                        val baseColor = Color.BLUE
                        val semiTransparentBlue = Color.argb(
                            alpha,
                            Color.red(baseColor),
                            Color.green(baseColor),
                            Color.blue(baseColor)
                        )
                        locationCircleView.circleColor = semiTransparentBlue
                        locationCircleView.fillPaint.color = semiTransparentBlue
                        // Setting fields on the paint does not by itself request a redraw, so the
                        // view is invalidated after both colors change.
                        locationCircleView.invalidate()
                        locationCircleView.setBorderColor(myHolder.itemView.context.getColorFromRes(R.color.royal_purple))
                    } else {
                        locationCircleView.setGone()
                        markerImage.setVisible()

                    }

                    (upsertHandler as AppCompatImageView).setOnClickListener(ActionClickListener(9, myHolder, locationOnMapObject))
                }
            }

            R.layout.item_shop_info -> {
                myHolder as ShopInfoViewHolder
                (item as? ShopInfoObject)?.let { shopInfoObject ->
                    myHolder.binding.apply {
                        // Shop row: same pattern as the consultant row, where the section shows
                        // only when isRateForShopInfo is true and a rate exists.
                        if (shopInfoObject.isRateForShopInfo) {
                            shopInfoObject.rate?.let { rateObject ->
                                sectionGroup.setVisible()
                                (inputText as AppCompatTextView).text = myHolder.itemView.context.getString(R.string.rating_votes_sm, rateObject.count.toString())
                                (panelView as RatingBar).rating = rateObject.score
                            } ?: sectionGroup.setGone()
                        } else {
                            sectionGroup.setGone()
                        }
                        // dividerView shows only when canRate is exactly true; a null ratingInfo
                        // hides it.
                        if (shopInfoObject.ratingInfo?.canRate == true) (dividerView as LinearLayout).setVisible() else (dividerView as LinearLayout).setGone()
                        val callImage = leftPanel as AppCompatImageView
                        val phoneText = optionsGroup as AppCompatTextView
                        (shopNameText as AppCompatTextView).text = shopInfoObject.name
                        (iconView as AppCompatTextView).text = shopInfoObject.registeredFrom
                        (actionButton as AppCompatImageView).loadImage(shopInfoObject.image, 8, null, R.drawable.vector_user_avatar_placeholder)
                        (closeButton as CardView).setOnClickListener(
                            ActionClickListener(
                                12,
                                shopInfoObject,
                                myHolder
                            )
                        )

                        // An exact match of rootCategoryId against this fixed id switches which
                        // contact views appear: on a match titleView shows and the phone text and
                        // call image hide; for any other id it is the reverse.
                        val isMobileShop = shopInfoObject.rootCategoryId == 43603L
                        (titleView as AppCompatImageView).setVisibleOrGone(isMobileShop)
                        phoneText.setVisibleOrGone(!isMobileShop)
                        callImage.setVisibleOrGone(!isMobileShop)
                        phoneText.text = shopInfoObject.phoneNumber
                        // Resource 0 means no drawable, so an unverified phone gets no mark; a
                        // verified one gets ic_verified_mark in the end slot.
                        val resource = if (shopInfoObject.phoneVerified)
                            R.drawable.ic_verified_mark
                        else 0
                        phoneText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resource, 0)

                        // The codes 0, 1 and 2 tell imageView, titleText and the call image apart
                        // in the shared contact listener.
                        imageView.setOnClickListener(ContactClickListener(myHolder, 0))
                        titleText.setOnClickListener(ContactClickListener(myHolder, 1))
                        callImage.setOnClickListener(ContactClickListener(myHolder, 2))
                    }
                }
            }

            // Binding is left to the holder; it receives null when the item is not a
            // SecureTradeShopInfoObject.
            R.layout.item_secure_trade_shop_info -> {
                (myHolder as SecureTradeShopInfoViewHolder).bindShopInfo(item as? SecureTradeShopInfoObject)
            }

            // User rating row: the content layout shows only when isRateForUserInfo is true and
            // rate is non-null, using the same vote text format as the shop rows.
            R.layout.item_rating -> {
                myHolder as RatingViewHolder
                (item as? UserInfoObject)?.let { userInfoObject ->
                    myHolder.binding.apply {
                        if (userInfoObject.isRateForUserInfo) {
                            userInfoObject.rate?.let { rateObject ->
                                (contentLayout as LinearLayout).setVisible()
                                (subtitleText as AppCompatTextView).text = myHolder.itemView.context.getString(R.string.rating_votes_sm, rateObject.count.toString())
                                (guideline as RatingBar).rating = rateObject.score
                            } ?: (contentLayout as LinearLayout).setGone()
                        } else {
                            (contentLayout as LinearLayout).setGone()
                        }
                        // The button shows only when canRate is exactly true, and its taps
                        // dispatch code 17.
                        if (userInfoObject.ratingInfo?.canRate == true) (button as LinearLayout).setVisible() else (button as LinearLayout).setGone()
                        (titleText as AppCompatTextView).text = userInfoObject.name
                        (messageText as AppCompatTextView).text = userInfoObject.registeredFrom
                        (listView as AppCompatImageView).loadImage(
                            userInfoObject.image,
                            0,
                            null,
                            R.drawable.ic_placeholder_take_picture,
                            h_2()
                        )
                        (button as LinearLayout).setOnClickListener(DispatchingClickListener(myHolder, 17))
                        // The whole row forwards code 13, passing the user object before the
                        // holder.
                        myHolder.itemView.setOnClickListener(ItemActionClickListener(13, userInfoObject, myHolder))
                    }
                }
            }

            // Binding is left to the holder, which receives null when the item is not a request
            // certificate.
            R.layout.item_certificate -> {
                (myHolder as CertificateViewHolder).bind2(item as? AdDetailsRequestCertificateObject)

            }

            R.layout.item_button -> {
                myHolder as ButtonItemViewHolder
                // The settings are copied before the type check, so the holder gets the current
                // value even when the item is not a ReportAdObject.
                myHolder.helper = viewState
                (item as? ReportAdObject)?.let { reportAdObject ->
                    myHolder.binding.apply {
                        // The ad id is formatted into message_report_issue; the report icon goes
                        // into the start slot only, and the settings' getSecondCount decides the
                        // button's visibility.
                        val reportButton = d_2 as AppCompatButton
                        (c_2 as AppCompatTextView).text = myHolder.itemView.context.getString(R.string.message_report_issue, reportAdObject.id)
                        reportButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_report_ad, 0, 0, 0)
                        reportButton.visibility = myHolder.helper.getSecondCount()
                        reportButton.setOnClickListener(ItemActionClickListener(11, myHolder, reportAdObject))
                    }
                }
            }

            R.layout.item_text -> {
                myHolder as TextViewHolder
                (item as? ExpirationDateObject)?.let { expirationDateObject ->
                    myHolder.binding.apply {
                        // The expiration date is formatted into the endin_in string as its only
                        // argument.
                        titleText.text = myHolder.itemView.context.getString(R.string.endin_in, expirationDateObject.date)
                    }
                }
            }

            R.layout.item_bottom_banner -> {
                myHolder as BottomBannerViewHolder
                (item as? AdBottomBannerObject)?.let { adBottomBannerObject ->
                    myHolder.binding.apply {
                        (autoMetadata as AppCompatImageView).loadImage(adBottomBannerObject.icon)
                        (contentView as AppCompatTextView).text = adBottomBannerObject.title
                        (extraView as AppCompatTextView).text = adBottomBannerObject.description
                        // Links are taken from the end: with three links the detail button gets
                        // index 2 and the footer button index 1. With one link, getOrNull(-1)
                        // returns null so the footer hides; with none, both buttons hide.
                        val primaryLink = adBottomBannerObject.links.lastOrNull()
                        val secondaryLink = adBottomBannerObject.links.getOrNull(adBottomBannerObject.links.size - 2)
                        val detailButton = detailView as MaterialButton

                        primaryLink?.let { link ->
                            detailButton.setVisible()
                            detailButton.text = link.title
                            // BannerClickListener code 0 marks the detail button, and code 1 below
                            // marks the footer button.
                            detailButton.setOnClickListener(
                                BannerClickListener(
                                    myHolder,
                                    link,
                                    0
                                )
                            )
                        } ?: detailButton.setGone()

                        val footerButton = footerView as MaterialButton
                        secondaryLink?.let { link ->
                            footerButton.setVisible()
                            footerButton.text = link.title
                            footerButton.setOnClickListener(
                                BannerClickListener(
                                    myHolder,
                                    link,
                                    1
                                )
                            )
                        } ?: footerButton.setGone()
                    }
                }
            }

            R.layout.item_card_button -> {
                myHolder as ButtonCardViewHolder
                (item as? SecureActivationRequestObject)?.let { secureActivationRequestObject ->
                    myHolder.binding.apply {
                        (secondary as AppCompatTextView).text = secureActivationRequestObject.description
                        (tertiary as AppCompatTextView).text = secureActivationRequestObject.title
                        val button = extra as MaterialButton
                        button.text = secureActivationRequestObject.buttonTitle
                        // The underline bit is combined with or, so flags already set on the
                        // button's paint stay set.
                        button.paintFlags = button.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        // The button dispatches code 1 through the holder; the icon is loaded
                        // after the click listener is set.
                        button.setOnClickListener(DispatchingClickListener(myHolder, 1))

                        (upsertHandler as AppCompatImageView).loadImage(secureActivationRequestObject.icon)

                    }
                }
            }

            R.layout.item_banner -> {
                myHolder as BannerItemViewHolder
                (item as? AdTopBannerObject)?.let { adTopBannerObject ->
                    myHolder.binding.apply {
                        (upsertHandler as AppCompatImageView).loadImage(adTopBannerObject.icon)
                        (extra as AppCompatTextView).text = adTopBannerObject.title
                        (tertiary as AppCompatTextView).text = adTopBannerObject.description
                        // Only the last link is used. When one exists, the arrow shows and the
                        // whole row forwards code 3 with that link.
                        val bannerLink = adTopBannerObject.links.lastOrNull()
                        val arrowImage = secondary as AppCompatImageView

                        bannerLink?.let { link ->
                            arrowImage.setVisible()
                            myHolder.itemView.setOnClickListener(ActionClickListener(3, myHolder, link))
                        } ?: arrowImage.setGone()
                    }
                }
            }

            R.layout.item_shop_other_ads -> {
                myHolder as ShopOtherAdsViewHolder
                (item as? ShopOtherAdsObject)?.let { shopOtherAdsObject ->
                    myHolder.binding.apply {
                        // The shop name may be null and is still formatted into
                        // ads_published_by_user; titleText forwards code 14 with the object.
                        priceText.text = priceText.resources.getString(R.string.ads_published_by_user, shopOtherAdsObject.shopInfo?.name)
                        titleText.setOnClickListener(ActionClickListener(14, myHolder, shopOtherAdsObject))
                        myHolder.adapter.setItems(shopOtherAdsObject.ads)
                    }
                }
            }

            R.layout.item_horizontal_list -> {
                // Only the ads list of a SimilarAdsObject reaches the inner adapter; other item
                // types leave it unchanged.
                myHolder as HorizontalListViewHolder
                (item as? SimilarAdsObject)?.let { similarAdsObject ->
                    myHolder.adapter.setItems(similarAdsObject.ads)
                }
            }

            R.layout.item_grid_list -> {
                // The shops list goes through rtlize before it reaches the grid adapter.
                myHolder as GridListViewHolder
                (item as? SimilarShopsObject)?.let { similarShopsObject ->
                    myHolder.adapter.setItems(similarShopsObject.shops.rtlize())
                }
            }

            R.layout.item_layoutid -> {
                // No fields are bound; the cast only asserts the holder's class.
                myHolder as LayoutIdViewHolder
            }

            R.layout.item_icon_text -> {
                // The whole row forwards code 10 with the banner object, the same code the leasing
                // card uses.
                myHolder as IconTextViewHolder
                (item as? SecureTradeBannerObject)?.let { secureTradeBannerObject ->
                    myHolder.binding.apply {
                        imageView.loadImage(secureTradeBannerObject.icon)
                        titleView.text = secureTradeBannerObject.title
                        myHolder.itemView.setOnClickListener(ActionClickListener(10, myHolder, secureTradeBannerObject))
                    }
                }
            }

            // Binding is left to the holder, which receives null for any other item type.
            R.layout.item_suggestion -> {
                (myHolder as SuggestionViewHolder).bindSuggestions(item as? AdChatSuggestionObject)
            }

            // Binding is left to the holder, which receives null when the item is not a
            // MarketingBannerObject.
            R.layout.item_marketing_banner -> {
                (myHolder as MarketingBannerViewHolder).bindBanner(item as? MarketingBannerObject)
            }
        }
    }

    /**
     * viewType is treated as a layout resource: it is inflated first, and the same value then
     * picks the holder class. An id not listed here gets a PlaceholderViewHolder wrapped around
     * the inflated view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        val inflate = parent.inflate2(viewType)
        val eventDispatcher = analyticsTracker
        val clickHandler = listener
        val corePolicy: ViewHolderBase = when (viewType) {
            // Only the carousel holder receives the shared pool, along with the click callback and
            // the dispatcher.
            R.layout.item_carousel_with_indicator -> CarouselWithIndicatorViewHolder(
                inflate,
                clickHandler,
                recycledViewPool,
                eventDispatcher
            )

            R.layout.item_suggestion -> SuggestionViewHolder(inflate, clickHandler)

            R.layout.item_two_texts -> TwoTextViewHolder(inflate)

            // showModerationActions reaches only this holder; no other holder is given it.
            R.layout.item_ad_details -> AdDetailsViewHolder(inflate, clickHandler, eventDispatcher, showModerationActions)

            R.layout.item_card -> CardItemViewHolder(inflate)

            R.layout.item_nested_list -> NestedListViewHolder(inflate)

            R.layout.item_consultant -> ConsultantViewHolder(inflate, eventDispatcher)

            R.layout.item_location_on_map -> SavedAreaViewHolder(inflate)

            R.layout.item_shop_info -> ShopInfoViewHolder(inflate, eventDispatcher)

            R.layout.item_secure_trade_shop_info -> SecureTradeShopInfoViewHolder(inflate)

            R.layout.item_rating -> RatingViewHolder(inflate)

            R.layout.item_certificate -> CertificateViewHolder(inflate)

            R.layout.item_button -> ButtonItemViewHolder(inflate)

            R.layout.item_text -> TextViewHolder(inflate)

            R.layout.item_bottom_banner -> BottomBannerViewHolder(inflate, eventDispatcher)

            R.layout.item_card_button -> ButtonCardViewHolder(inflate)

            R.layout.item_banner -> BannerItemViewHolder(inflate)

            R.layout.item_shop_other_ads -> ShopOtherAdsViewHolder(inflate, clickHandler)

            R.layout.item_horizontal_list -> HorizontalListViewHolder(inflate, clickHandler)

            R.layout.item_grid_list -> GridListViewHolder(inflate, clickHandler)

            R.layout.item_layoutid -> LayoutIdViewHolder(inflate)

            R.layout.item_icon_text -> IconTextViewHolder(inflate)

            R.layout.item_marketing_banner -> MarketingBannerViewHolder(inflate, eventDispatcher)
            else -> PlaceholderViewHolder(inflate)
        }
        // The listener runs once for each holder when it is created, not on each bind, and before
        // RecyclerView receives that holder.
        clickHandler.invoke(corePolicy)
        return corePolicy
    }

}
