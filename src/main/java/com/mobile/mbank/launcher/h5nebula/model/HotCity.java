/*
 * A City built from a name and a code, with the fixed value "#" as its middle argument.
 */
package com.mobile.mbank.launcher.h5nebula.model;

/**
 * 功能描述：热门城市
 */
public class HotCity extends City {

    public HotCity(String name, String cityCode) {
        super(name, "#",cityCode);
    }

}
