/*
 * Info dialog builder that stores the given ChannelsCancelListener2 and hands the context to its
 * superclass.
 */
package com.media.MoiDomTVBox;

import android.content.Context;

class CacheTask extends InfoDialogBuilder {
    final ChannelsCancelListener2 parent;

    CacheTask(ChannelsCancelListener2 parent, Context ctx) {
        super(ctx);
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
	}
}
