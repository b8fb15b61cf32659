package com.media.MoiDomTVBox;

/**
 * When run, requests focus on the focus view of the settings dialog held by the task.
 */
class InitialFocusRunnable implements Runnable {
    final SettingsFocusTask host;

    InitialFocusRunnable(SettingsFocusTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        SettingsDialog.getFocusView(host.dialog).requestFocus();
    }
}
