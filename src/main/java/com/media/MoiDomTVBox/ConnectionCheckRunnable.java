/*
 * Checks network connectivity through the login thread's activity, then either shows a long
 * connection-error toast or starts the activity's automatic login.
 */
package com.media.MoiDomTVBox;

import android.widget.Toast;

class ConnectionCheckRunnable implements Runnable {
    final LoginThread target;

    ConnectionCheckRunnable(LoginThread target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Without a connection, the login is skipped entirely and nothing retries from here.
        if (!AppSettingsUtil.isNetworkConnected(this.target.activity)) {
            Toast.makeText(this.target.activity, this.target.activity.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
            return;
        }

        this.target.activity.autoLogin();
    }
}
