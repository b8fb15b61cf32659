/*
 * Declares a single no-argument action that callers can pass around and run later.
 */
package com.media.MoiDomTVBox;

public interface Callback {
    void onAction();
}
