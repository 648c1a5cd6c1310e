/*
 * Plain mutable holder for a category's name and page title; both stay null until set.
 */
package com.cyreno.makeup.model;

public class ModelCategory {
    private String name;
    private String pageTitle;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }
}
