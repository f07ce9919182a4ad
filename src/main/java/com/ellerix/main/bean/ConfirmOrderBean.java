/*
 * Carries order-confirmation fields between Android components as a Parcelable. writeToParcel
 * writes one int, four strings and another int, and the Parcel constructor reads them back in that
 * same order. CREATOR is the factory Android calls to rebuild instances and arrays.
 */
package com.ellerix.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfirmOrderBean implements Parcelable {
    public int status;
    public String order_no;
    public String currency_code;
    public String sku_name;
    public String order_price;

    public int is_subscribe;

    /**
     * This is the only constructor, so instances come from a Parcel. It must read in exactly the
     * order writeToParcel writes (int, four strings, int); any mismatch shifts every later field.
     */
    public ConfirmOrderBean(Parcel in) {
        status = in.readInt();
        order_no = in.readString();
        currency_code = in.readString();
        sku_name = in.readString();
        order_price = in.readString();
        is_subscribe = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(order_no);
        dest.writeString(currency_code);
        dest.writeString(sku_name);
        dest.writeString(order_price);
        dest.writeInt(is_subscribe);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConfirmOrderBean> CREATOR = new Creator<ConfirmOrderBean>() {
        @Override
        public ConfirmOrderBean createFromParcel(Parcel in) {
            return new ConfirmOrderBean(in);
        }

        @Override
        public ConfirmOrderBean[] newArray(int size) {
            return new ConfirmOrderBean[size];
        }
    };
}
