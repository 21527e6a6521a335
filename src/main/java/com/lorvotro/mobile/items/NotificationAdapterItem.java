/*
 * Turns NotificationModel records into flat display items holding the title, image, button
 * captions and read flag.
 */
package com.lorvotro.mobile.items;

import com.lorvotro.mobile.items.logic.NotificationModel;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapterItem {

    public String title;
    public String image;
    public List<String> buttons;
    private boolean read;

    public NotificationAdapterItem(String title, String image, List<String> buttons, boolean read) {
        this.title = title;
        this.image = image;
        this.buttons = buttons;
        this.read = read;
    }

    /**
     * Builds one item per model, in order, through fromModel; an empty list gives an empty result
     * and a null list throws.
     */
    public static List<NotificationAdapterItem> arrayFromModel(List<NotificationModel> list) {
        List<NotificationAdapterItem> outputList = new ArrayList<>();
        for (NotificationModel item: list)
            outputList.add(fromModel(item));
        return outputList;
    }

    public static NotificationAdapterItem fromModel(NotificationModel model) {
        // The model's button JSON is parsed into ButtonEntity objects, and only each button's text
        // is kept for display.
        ArrayList<ButtonEntity> buttonsArray = ButtonEntity.newArrayInstance(model.getButtonJsons());
        List<String> buttonsStringArray = new ArrayList<>();
        for (ButtonEntity item: buttonsArray)
            buttonsStringArray.add(item.getText());
        return new NotificationAdapterItem(model.getTitle(), model.getImage(), buttonsStringArray, model.getIsRead());
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
