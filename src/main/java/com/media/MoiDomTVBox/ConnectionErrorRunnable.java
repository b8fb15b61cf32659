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
            Toast.makeText(presenter.activity, presenter.activity.getResources().getString(R.string.connection_error), 1).show();
            return;
        }
        presenter.activity.autoLogin();
    }
}
