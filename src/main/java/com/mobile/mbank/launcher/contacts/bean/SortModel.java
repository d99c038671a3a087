package com.mobile.mbank.launcher.contacts.bean;

/**
 * A phone contact in the picker. sortLetters is its section ("A".."Z", "#", or "##" + title for
 * the frequently used contacts); sortToken its spellings for search.
 */
public class SortModel {

    public String name;
    public String number;
    public String sortKey;
    public String sortLetters;
    public SortToken sortToken = new SortToken();

    public SortModel(String name, String number, String sortKey) {
        this.name = name;
        this.number = number;
        this.sortKey = sortKey;
    }
}
