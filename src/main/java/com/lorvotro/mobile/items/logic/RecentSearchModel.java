package com.lorvotro.mobile.items.logic;

/**
 * A recent search row; only its key is named by the sources.
 */
public class RecentSearchModel {

    private Long id;

    public RecentSearchModel() {
    }

    public RecentSearchModel(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
