package com.lorvotro.mobile.items.logic;

/**
 * A search-result attribute row; only its key is named by the sources.
 */
public class SerpAttributeModel {

    private Long id;

    public SerpAttributeModel() {
    }

    public SerpAttributeModel(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
