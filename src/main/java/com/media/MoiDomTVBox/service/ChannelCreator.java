/*
 * Parcelable creator for Channel: builds one through Channel's Parcel constructor and allocates
 * typed arrays of the requested size.
 */
package com.media.MoiDomTVBox.service;

import android.os.Parcel;
import android.os.Parcelable;

final class ChannelCreator implements Parcelable.Creator<Channel> {
    @Override
    public Channel createFromParcel(Parcel source) {
        return new Channel(source);
    }

    @Override
    public Channel[] newArray(int size) {
        return new Channel[size];
    }
}
