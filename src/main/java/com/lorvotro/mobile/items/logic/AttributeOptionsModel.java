/*
 * One selectable option of a category attribute: its id and its value text. The no-arg constructor
 * and the setters let the DAO build an empty row and fill it field by field.
 */
package com.lorvotro.mobile.items.logic;

/** One option of a category attribute, stored in ATTRIBUTE_OPTIONS_MODEL by AttributeOptionsModelDao. */
public class AttributeOptionsModel {
    private long optionID;
    private String optionValue;

    public AttributeOptionsModel() {
    }

    public AttributeOptionsModel(long optionID, String optionValue) {
        this.optionID = optionID;
        this.optionValue = optionValue;
    }

    public long getOptionID() {
        return optionID;
    }

    public void setOptionID(long optionID) {
        this.optionID = optionID;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
}
