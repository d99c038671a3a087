package com.mobile.mbank.launcher.reservation.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A city (or area) of the outlet lists. pinyin "#" marks the hot-city row; areaName and areaCode
 * are the area form the server gives for the area picker.
 */
public class City implements Parcelable {

    public String cityName;
    public String pinyin;
    public String cityId;
    public String areaName;
    public String areaCode;

    public City() {
    }

    public City(String cityName, String pinyin, String cityId) {
        this.cityName = cityName;
        this.pinyin = pinyin;
        this.cityId = cityId;
    }

    protected City(Parcel in) {
        cityName = in.readString();
        pinyin = in.readString();
        cityId = in.readString();
        areaName = in.readString();
        areaCode = in.readString();
    }

    /**
     * The upper-case first letter of the pinyin, or "#" (hot row, no pinyin, not a letter).
     */
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = pinyin.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(c).toUpperCase();
        }
        return "#";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeString(pinyin);
        dest.writeString(cityId);
        dest.writeString(areaName);
        dest.writeString(areaCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
