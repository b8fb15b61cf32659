/*
 * Marks Information as the chosen settings section, flags a selection and closes the dialog
 * through cancel.
 */
package com.media.MoiDomTVBox;

import android.view.View;

class InformationClickListener implements View.OnClickListener {
    final SettingsDialog dialog;

    InformationClickListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SettingsDialog.setSelectedSection(this.dialog, MainMenuSection.eInformation);
        this.dialog.selectionMade = true;
        this.dialog.cancel();
    }
}
