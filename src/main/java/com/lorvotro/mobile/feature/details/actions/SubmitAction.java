package com.lorvotro.mobile.feature.details.actions;

/** The post form's submit button was tapped; its activity posts the listing. */
public class SubmitAction implements Action {

    @Override
    public ActionType getType() {
        return ActionType.SUBMIT_NEW_OFFER_CLICKED;
    }
}
