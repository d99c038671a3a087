/*
 * Holds the picked contacts, one Data per contact with its name and phone numbers. Nothing here
 * copies a list, so setters and getters share the caller's list objects.
 */
package com.mobile.mbank.launcher.contacts.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked contacts as returned to H5: {"data":[{"name":..,"phoneNums":[..]}]}.
 */
public class ContactData {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        private String name;
        /**
         * Declared as ArrayList, so callers must pass that concrete class, not any List.
         */
        private ArrayList<String> phoneNums;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<String> getPhoneNums() {
            return phoneNums;
        }

        public void setPhoneNums(ArrayList<String> phoneNums) {
            this.phoneNums = phoneNums;
        }
    }
}
