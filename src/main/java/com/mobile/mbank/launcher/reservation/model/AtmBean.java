/*
 * One ATM or self-service device shown on the branch map, held as public fields that the code here
 * never validates. It is Parcelable so it can be passed between Android components: writeToParcel
 * flattens the fields into a Parcel, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same fixed sequence.
 */
package com.mobile.mbank.launcher.reservation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类 名 称: </br>
 * 功 能 描 述: 网点地图model</br>
 */
public class AtmBean implements Parcelable {
    public String equipId;
    public String equipType;
    public String NodeId;
    public String equipName;
    /**
     * 网点地址
     */
    public String equipAddr;
    /**
     * 纬度
     */
    public double latitude;
    /**
     * 经度
     */
    public double longitude;
    /**
     * 设备性能 用逻辑“且”字符   "|" 字符连接   例：CNTP 10|11 （all）
     */
    public String eqSpecialFunc;
    /**
     * 设备状态 0-正常 1-停机
     */
    public String functionState;
    /**
     * 公共业务 无 表示无公共业务  04四合一业务
     */
    public String publicBussiness;
    /**
     * 设备类型 用逻辑“且”字符   "|" 字符连接
     */
    public String termType1;
    /**
     * 设备类型 用逻辑“且”字符   "|" 字符连接   例：CDE230
     */
    public String termType2;
    public String functionState1;
    public String functionState2;
    public String termType;
    /**
     * Kept as a double here, while BankNetWork stores its distance as an int.
     */
    public double distance;

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence of writes is the wire format. The Parcel constructor must read the same
        // types in the same order, so adding or moving a field means changing both methods
        // together.
        dest.writeString(this.equipId);
        dest.writeString(this.equipType);
        dest.writeString(this.NodeId);
        dest.writeString(this.equipName);
        dest.writeString(this.equipAddr);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.eqSpecialFunc);
        dest.writeString(this.functionState);
        dest.writeString(this.publicBussiness);
        // termType is written between publicBussiness and termType1 rather than in declaration
        // order. The read side mirrors this exact position.
        dest.writeString(this.termType);
        dest.writeString(this.termType1);
        dest.writeString(this.termType2);
        dest.writeString(this.functionState1);
        dest.writeString(this.functionState2);
        dest.writeDouble(this.distance);
    }

    public AtmBean() {
    }

    /**
     * Reads values back in the order writeToParcel wrote them. A mismatch would not fail; it would
     * shift every later value into the wrong field.
     */
    protected AtmBean(Parcel in) {
        this.equipId = in.readString();
        this.equipType = in.readString();
        this.NodeId = in.readString();
        this.equipName = in.readString();
        this.equipAddr = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.eqSpecialFunc = in.readString();
        this.functionState = in.readString();
        this.publicBussiness = in.readString();
        this.termType = in.readString();
        this.termType1 = in.readString();
        this.termType2 = in.readString();
        this.functionState1 = in.readString();
        this.functionState2 = in.readString();
        this.distance = in.readDouble();
    }

    /**
     * Android finds this static CREATOR by name to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<AtmBean> CREATOR = new Parcelable.Creator<AtmBean>() {
        @Override
        public AtmBean createFromParcel(Parcel source) {
            return new AtmBean(source);
        }

        @Override
        public AtmBean[] newArray(int size) {
            return new AtmBean[size];
        }
    };
}
