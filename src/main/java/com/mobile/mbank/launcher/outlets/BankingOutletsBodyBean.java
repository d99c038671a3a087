/*
 * Holds the body's list of cities with their provinces, each one a Parcelable, sortable entry
 * whose sort key comes from the pinyin of its city name. The nested bean supplies its city name as
 * the text to convert, and compareTo then orders entries by first letter and then by full
 * spelling, so the pinyin fields must be filled before sorting. Only the four code and name
 * strings travel through a Parcel; the spellings do not.
 */
package com.mobile.mbank.launcher.outlets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * MP5046 body: the cities where an account can be opened.
 */
public class BankingOutletsBodyBean {

    /**
     * Null until set. The getter hands out this same list object, so changes made through it
     * change this bean.
     */
    private List<CityAndProvinceBean> cityAndProvince;

    public List<CityAndProvinceBean> getCityAndProvince() {
        return cityAndProvince;
    }

    public void setCityAndProvince(List<CityAndProvinceBean> cityAndProvince) {
        this.cityAndProvince = cityAndProvince;
    }

    /**
     * A city with its province. Indexed and searched by the city name's pinyin; sorted by its
     * first letter ("#" last), then by full spelling. Returned to H5 as a Parcelable extra.
     */
    public static class CityAndProvinceBean extends BaseIndexPinyinBean
            implements Parcelable, Comparable<CityAndProvinceBean> {

        private String cityCode;
        private String cityName;
        private String provinceCode;
        private String provinceName;

        /**
         * Both spellings start as empty strings rather than null. The Parcel constructor also goes
         * through here, so unpacked copies hold empty spellings.
         */
        public CityAndProvinceBean() {
            simpleSpell = "";
            wholeSpell = "";
        }

        /**
         * Reads in the same order that writeToParcel writes: city code, city name, province code,
         * province name. Changing one order without the other swaps the fields.
         */
        protected CityAndProvinceBean(Parcel in) {
            this();
            cityCode = in.readString();
            cityName = in.readString();
            provinceCode = in.readString();
            provinceName = in.readString();
        }

        public static final Creator<CityAndProvinceBean> CREATOR = new Creator<CityAndProvinceBean>() {
            @Override
            public CityAndProvinceBean createFromParcel(Parcel in) {
                return new CityAndProvinceBean(in);
            }

            @Override
            public CityAndProvinceBean[] newArray(int size) {
                return new CityAndProvinceBean[size];
            }
        };

        /**
         * cityName is the text that is handed to the pinyin conversion.
         */
        @Override
        public String getTarget() {
            return cityName;
        }

        @Override
        public boolean isNeedToPinyin() {
            return true;
        }

        @Override
        public int compareTo(CityAndProvinceBean o) {
            // A null first letter counts as "#". "#" sorts after every letter: "B" against "#"
            // gives -1, "#" against "A" gives 1, and "A" against "C" compares the letters
            // themselves.
            String head = getPinyinFirstHead() == null ? "#" : getPinyinFirstHead();
            String otherHead = o.getPinyinFirstHead() == null ? "#" : o.getPinyinFirstHead();
            if (!head.equals(otherHead)) {
                if ("#".equals(head)) {
                    return 1;
                }
                return "#".equals(otherHead) ? -1 : head.compareTo(otherHead);
            }
            // Equal first letters, including two "#", fall back to the full spelling, so "baoding"
            // comes before "beijing".
            return getWholeSpell().compareTo(o.getWholeSpell());
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cityCode);
            dest.writeString(cityName);
            dest.writeString(provinceCode);
            dest.writeString(provinceName);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
