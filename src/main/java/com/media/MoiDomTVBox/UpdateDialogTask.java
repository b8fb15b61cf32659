/*
 * Shows a yes/no update dialog on the login activity. The version is exposed through the static
 * getVersion accessor. Yes gets a UrlClickListener and no gets a NoOpClickListener, both built
 * from this task.
 */
package com.media.MoiDomTVBox;

import android.app.AlertDialog;

class UpdateDialogTask implements Runnable {
    final LoginActivity activity;
    private String version;
    private String description;

    public UpdateDialogTask(LoginActivity activity, String version, String description) {
        super();
        this.activity = activity;
        this.version = version;
        this.description = description;
    }

    static String getVersion(UpdateDialogTask updatedialogtask) {
        return updatedialogtask.version;
    }

    @Override
    public void run() {
        String s = activity.getResources().getString(R.string.update_description);
        String s1 = s;
        // An empty description keeps the short message, while any other value is inserted into the
        // full format string; description must not be null here.
        if (!description.equals("")) {
            s1 = String.format(activity.getResources().getString(R.string.update_description_full), new Object[] {
                description
            });
        }
        (new AlertDialog.Builder(activity)).setIcon(R.drawable.icon).setTitle(R.string.update_info).setMessage(s1).setPositiveButton(R.string.yes, new UrlClickListener(this)).setNegativeButton(R.string.no, new NoOpClickListener(this)).show();
    }
}
