/*
 * Runnable tied to a LoginThread. It checks the network: when offline it shows a long
 * connection-error toast, and when online it calls the activity's autoLogin.
 */
package com.media.MoiDomTVBox;

import android.widget.Toast;

class ConnectionErrorRunnable
    implements Runnable
{

    final LoginThread presenter;

    ConnectionErrorRunnable(LoginThread thread)
    {
        presenter = thread;
    }

    public void run()
    {
        if(!AppSettingsUtil.isNetworkConnected(presenter.activity))
        {
            Toast.makeText(presenter.activity, presenter.activity.getResources().getString(R.string.connection_error), Toast.LENGTH_LONG).show();
            // Returning here keeps autoLogin from running without a network.
            return;
        }
        presenter.activity.autoLogin();
    }
}
