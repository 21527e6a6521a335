package com.lorvotro.mobile.feature.galvelio.model;

/**
 * One band of the price suggestion (used by the post form's price field): prices
 * from {@link #getFrom()} to {@link #getTo()}, drawn in {@link #getColor()} ("#RRGGBB") on the
 * seekbar, with a label and an icon URL shown while the typed price falls in it ("" for none).
 */
public class PriceRange {

    private final String color;
    private final long from;
    private final long to;
    private final String label;
    private final String icon;
    private RangeType type = RangeType.Server;

    public PriceRange(String color, long from, long to, String label, String icon) {
        this.color = color;
        this.from = from;
        this.to = to;
        this.label = label == null ? "" : label;
        this.icon = icon == null ? "" : icon;
    }

    public String getColor() {
        return color;
    }

    public long getFrom() {
        return from;
    }

    public long getTo() {
        return to;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }

    public RangeType getType() {
        return type;
    }

    public void setType(RangeType type) {
        this.type = type;
    }
}
