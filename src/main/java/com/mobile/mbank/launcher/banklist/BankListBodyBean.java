/*
 * Holds the body of the bank list response: a list of NewBankListBean entries, each a set of
 * string fields describing one bank. Entries implement Parcelable, so a single bank can be placed
 * in an Intent extra and rebuilt on the receiving side through CREATOR. Every field starts as an
 * empty string, so getters return non-null values unless null is set or read back from a parcel.
 */
package com.mobile.mbank.launcher.banklist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BankListBodyBean {
    /**
     * Stays null until set; SearchBankListActivity checks for null before showing it.
     */
    private List<NewBankListBean> newBankList;

    public List<NewBankListBean> getNewBankList() {
        return newBankList;
    }

    public void setNewBankList(List<NewBankListBean> newBankList) {
        this.newBankList = newBankList;
    }

    public static class NewBankListBean implements Parcelable {

        private String bankChannel = "";
        private String bankName = "";
        private String bankType = "";
        private String detailUrl = "";
        private String firstAllHead = "";
        private String firstHead = "";
        private String flag = "";
        private String pinyin = "";
        private String unionBankNo = "";

        public NewBankListBean() {
        }

        /**
         * Reads the nine strings in exactly the order writeToParcel writes them. Adding, removing
         * or reordering a field in one method without the other shifts every later value into the
         * wrong field.
         */
        protected NewBankListBean(Parcel in) {
            bankChannel = in.readString();
            bankName = in.readString();
            bankType = in.readString();
            detailUrl = in.readString();
            firstAllHead = in.readString();
            firstHead = in.readString();
            flag = in.readString();
            pinyin = in.readString();
            unionBankNo = in.readString();
        }

        /**
         * Parcelable requires a public static field with this name so the platform can rebuild
         * entries, and typed arrays of them, from a parcel.
         */
        public static final Creator<NewBankListBean> CREATOR = new Creator<NewBankListBean>() {
            @Override
            public NewBankListBean createFromParcel(Parcel in) {
                return new NewBankListBean(in);
            }

            @Override
            public NewBankListBean[] newArray(int size) {
                return new NewBankListBean[size];
            }
        };

        public String getBankChannel() {
            return bankChannel;
        }

        public void setBankChannel(String bankChannel) {
            this.bankChannel = bankChannel;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankType() {
            return bankType;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public String getFirstAllHead() {
            return firstAllHead;
        }

        public void setFirstAllHead(String firstAllHead) {
            this.firstAllHead = firstAllHead;
        }

        public String getFirstHead() {
            return firstHead;
        }

        public void setFirstHead(String firstHead) {
            this.firstHead = firstHead;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getUnionBankNo() {
            return unionBankNo;
        }

        public void setUnionBankNo(String unionBankNo) {
            this.unionBankNo = unionBankNo;
        }

        /**
         * Returns 0 because the entry holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here is the contract that the Parcel constructor reads back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bankChannel);
            dest.writeString(bankName);
            dest.writeString(bankType);
            dest.writeString(detailUrl);
            dest.writeString(firstAllHead);
            dest.writeString(firstHead);
            dest.writeString(flag);
            dest.writeString(pinyin);
            dest.writeString(unionBankNo);
        }
    }
}
