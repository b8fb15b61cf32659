/*
 * Marks Exit as the chosen settings section and closes the dialog through cancel.
 */
package com.media.MoiDomTVBox;

import android.view.View;

class ExitDialogClickListener implements View.OnClickListener {
    final SettingsDialog dialog;

    ExitDialogClickListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SettingsDialog.setSelectedSection(this.dialog, MainMenuSection.eExit);
        // The section and flag are set before cancel() so that cancel handlers reading them see
        // the choice.
        this.dialog.selectionMade = true;
        this.dialog.cancel();
    }
}
