/*
 * Subscription dialog tied to a LoginActivity; its onConfirm override is empty, so the confirm
 * action adds nothing.
 */
package com.media.MoiDomTVBox;

import android.content.Context;

class LoginDialog extends SubscriptionDialogBuilder {
    final LoginActivity activity;

    LoginDialog(LoginActivity channelsLoginTask, Context context, int i) {
        super(context, i);
        this.activity = channelsLoginTask;
    }

    @Override
    public void onConfirm() {
    }
}
