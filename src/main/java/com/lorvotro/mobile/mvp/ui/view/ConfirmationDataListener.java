package com.lorvotro.mobile.mvp.ui.view;

import com.lorvotro.mobile.mvp.model.ConfirmationData;

/** Takes the number step's result (used by NumberOrEmailFragment). */
public interface ConfirmationDataListener {

    void onConfirmationData(ConfirmationData data);
}
