/*
 * One bank branch as returned in a branch-list response, with location, opening time, phone and a
 * waiting count. Like AtmBean, it is Parcelable: writeToParcel and the Parcel constructor move the
 * same sixteen values in one shared order. The isNear flag lives only in memory and is never
 * parceled.
 */
package com.mobile.mbank.launcher.reservation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类 名 称: </br>
 * 功 能 描 述: 网点模型</br>
 */

public class BankNetWork implements Parcelable {
    public String area;
    public String bankId;
    public String bussTime;
    public String city;
    /**
     * An int here, unlike the double distance in AtmBean.
     */
    public int distance;
    public String financialCenter;
    public double latitude;
    public double longitude;
    public String markAddr;
    public String markId;
    public String markName;
    public String presidialBankId;
    public String publicBussiness;
    public String sequence;
    public String tel;
    /**
     * ReservationPresenter.getLineNumber overwrites this with the sum of the waiting counts parsed
     * from the queue response.
     */
    public int waitNumber;
    /**
     * 是否我的位置最近（默认否）
     */
    public boolean isNear = false;

    public BankNetWork() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. isNear is not read, so a copy
     * rebuilt from a Parcel always has it false, even if the sender's copy was flagged.
     */
    protected BankNetWork(Parcel in) {
        this.area = in.readString();
        this.bankId = in.readString();
        this.bussTime = in.readString();
        this.city = in.readString();
        this.distance = in.readInt();
        this.financialCenter = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.markAddr = in.readString();
        this.markId = in.readString();
        this.markName = in.readString();
        this.presidialBankId = in.readString();
        this.publicBussiness = in.readString();
        this.sequence = in.readString();
        this.tel = in.readString();
        this.waitNumber = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field. Both sides use int for
        // distance and waitNumber.
        dest.writeString(this.area);
        dest.writeString(this.bankId);
        dest.writeString(this.bussTime);
        dest.writeString(this.city);
        dest.writeInt(this.distance);
        dest.writeString(this.financialCenter);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.markAddr);
        dest.writeString(this.markId);
        dest.writeString(this.markName);
        dest.writeString(this.presidialBankId);
        dest.writeString(this.publicBussiness);
        dest.writeString(this.sequence);
        dest.writeString(this.tel);
        dest.writeInt(this.waitNumber);
    }

    /**
     * Android looks up this static CREATOR by name when unparcelling BankNetWork objects or
     * arrays.
     */
    public static final Parcelable.Creator<BankNetWork> CREATOR = new Parcelable.Creator<BankNetWork>() {
        @Override
        public BankNetWork createFromParcel(Parcel source) {
            return new BankNetWork(source);
        }

        @Override
        public BankNetWork[] newArray(int size) {
            return new BankNetWork[size];
        }
    };
}
