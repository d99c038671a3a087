/*
 * Puts entries whose sortLetters is exactly "#" after all others; the rest keep plain string
 * order.
 */
package com.mobile.mbank.launcher.contacts;

import com.mobile.mbank.launcher.contacts.bean.SortModel;

import java.util.Comparator;

/**
 * Orders contacts by section letter, with the "#" section after "A".."Z".
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean hash1 = "#".equals(o1.sortLetters);
        boolean hash2 = "#".equals(o2.sortLetters);
        if (hash1 != hash2) {
            return hash1 ? 1 : -1;
        }
        // Example: "##" entries sort before "A" because '#' is lower than 'A'. A null sortLetters
        // throws here.
        return o1.sortLetters.compareTo(o2.sortLetters);
    }
}
