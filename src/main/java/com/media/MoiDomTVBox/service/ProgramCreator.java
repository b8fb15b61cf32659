/*
 * Parcelable creator for Program: it rebuilds an entry through the Parcel constructor and makes
 * arrays of the size asked for.
 */
package com.media.MoiDomTVBox.service;

import android.os.Parcel;
import android.os.Parcelable;

final class ProgramCreator implements Parcelable.Creator<Program> {
    @Override
    public Program createFromParcel(Parcel source) {
        return new Program(source);
    }

    @Override
    public Program[] newArray(int size) {
        return new Program[size];
    }
}
