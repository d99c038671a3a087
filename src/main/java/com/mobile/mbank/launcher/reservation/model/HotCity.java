/*
 * A City created with "#" fixed as its second constructor argument.
 */
package com.mobile.mbank.launcher.reservation.model;

public class HotCity extends City {
    public HotCity(String name, String code) {
        super(name, "#", code);
    }
}
