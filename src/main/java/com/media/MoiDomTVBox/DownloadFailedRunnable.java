/*
 * Shows a long toast with the url_failed message, using the activity of the given
 * FileDownloadTask.
 */
package com.media.MoiDomTVBox;

import android.widget.Toast;

class DownloadFailedRunnable implements Runnable {
    final FileDownloadTask task;

    DownloadFailedRunnable(FileDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, R.string.url_failed, Toast.LENGTH_LONG).show();
    }
}
