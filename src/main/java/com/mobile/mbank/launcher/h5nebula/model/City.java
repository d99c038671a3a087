package com.mobile.mbank.launcher.h5nebula.model;

/**
 * The H5 city-list model is the reservation module's City.
 */
public class City extends com.mobile.mbank.launcher.reservation.model.City {

    public City(String cityName, String pinyin, String cityId) {
        super(cityName, pinyin, cityId);
    }
}
