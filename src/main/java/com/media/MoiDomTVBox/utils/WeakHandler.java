package com.media.MoiDomTVBox.utils;

import android.os.Handler;

import java.lang.ref.WeakReference;

// A Handler that does not keep its owner alive.
public class WeakHandler<T> extends Handler {
    private final WeakReference<T> owner;

    public WeakHandler(T owner) {
        this.owner = new WeakReference<T>(owner);
    }

    protected T getOwner() {
        return owner.get();
    }
}
