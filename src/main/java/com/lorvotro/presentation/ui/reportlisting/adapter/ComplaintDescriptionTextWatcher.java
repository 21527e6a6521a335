/*
 * Keeps a complaint's comment in step with an edit field. After each change, the full text is
 * copied into the complaint object, and then an action built by the view holder's factory is
 * pushed to its click subject. The two earlier text callbacks do nothing.
 */
package com.lorvotro.presentation.ui.reportlisting.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvotro.domain.entity.reportlisting.ComplaintDescriptionObject;

public final class ComplaintDescriptionTextWatcher implements TextWatcher {

    public final ComplaintDescriptionObject complaintDescriptionObject;
    public final ComplaintDescriptionViewHolder viewHolder;

    public ComplaintDescriptionTextWatcher(ComplaintDescriptionObject complaintDescriptionObject, ComplaintDescriptionViewHolder complaintDescriptionViewHolder) {
        this.complaintDescriptionObject = complaintDescriptionObject;
        this.viewHolder = complaintDescriptionViewHolder;
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void afterTextChanged(Editable editable) {
        ComplaintDescriptionObject complaintDescriptionObject = this.complaintDescriptionObject;
        // With no complaint object bound, the text is not stored, but an action is still emitted.
        if (complaintDescriptionObject != null) {
            complaintDescriptionObject.setComment(String.valueOf(editable));
        }
        // Publish a freshly built action so listeners see the updated comment
        this.viewHolder.getClickSubject().onNext(this.viewHolder.getCreateAction().invoke());
    }
}
