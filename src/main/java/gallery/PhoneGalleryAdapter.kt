/*
 * Items come in through addItems, and each bind copies one PostAdGalleryObject's selection and
 * image onto a recycled holder. The check mark is set only from isSelected at bind time, so a
 * changed selection shows only after the item is updated and rebound.
 */
package gallery

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate2
import com.lorvotro.presentation.common.extension.loadImage

/**
 * The phone gallery grid. The listener sees each holder once, at creation; a click emits the
 * holder's image on its click stream.
 */
class PhoneGalleryAdapter(
    private val listener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter() {

    /**
     * A null list clears the grid, since it becomes an empty list.
     */
    fun addItems(items: List<PostAdGalleryObject>?) = setItems(items.orEmpty())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PhoneGalleryViewHolder(parent.inflate2(viewType)).also(listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PhoneGalleryViewHolder
        // Every item must be a PostAdGalleryObject; any other type throws ClassCastException here.
        val item = items[position] as PostAdGalleryObject
        ViewCompat.requireViewById<AppCompatCheckBox>(holder.itemView, R.id.galleryItemCheck).isChecked = item.isSelected
        ViewCompat.requireViewById<AppCompatImageView>(holder.itemView, R.id.galleryItemImage).loadImage(item.uri, 0)
        // The listener is set again on each bind so a recycled holder emits the item now at its
        // position, not an earlier one.
        holder.itemView.setOnClickListener { holder.clickSubject.onNext(item) }
    }

    class PhoneGalleryViewHolder(view: android.view.View) : ViewHolderBase(view) {
        override fun getLayoutId() = R.layout.adapter_post_add_gallery_item
    }
}
