/*
 * Inflates the menu layout and wires the TV item to an inline listener and the other four items to
 * listener classes. The inline listener records a section, marks the selection made and cancels,
 * so the owner reads the result from its cancel listener. show() resets selectionMade, then starts
 * a thread that posts the initial focus step back through a Handler bound to the calling thread.
 */
package com.media.MoiDomTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

// The main menu: TV, VOD, Settings, Exit, Information. Its cancel listener acts on the section chosen.
public class SettingsDialog extends AlertDialog {
    private View focusView;
    private MainMenuSection selectedSection;
    boolean selectionMade;

    public SettingsDialog(Context context) {
        super(context);
        // eTV is the default, so a caller that reads the section without any click gets TV.
        selectedSection = MainMenuSection.eTV;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View menuView = getLayoutInflater().inflate(R.layout.main_menu, null);
        setView(menuView);
        setCancelable(true);
        // Feature 1 is Window.FEATURE_NO_TITLE; window features must be requested before
        // super.onCreate installs the content.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        focusView = menuView.findViewById(R.id.menu_tv);
        focusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectedSection(SettingsDialog.this, MainMenuSection.eTV);
                // Marks this cancel as a real choice; a back-key cancel leaves the false value set
                // in show().
                selectionMade = true;
                cancel();
            }
        });
        menuView.findViewById(R.id.menu_vod).setOnClickListener(new CancelButtonListener(this));
        menuView.findViewById(R.id.menu_settings).setOnClickListener(new SettingsDialogConfirmListener(this));
        menuView.findViewById(R.id.menu_exit).setOnClickListener(new ExitDialogClickListener(this));
        menuView.findViewById(R.id.menu_information).setOnClickListener(new InformationClickListener(this));
    }

    @Override
    public void show() {
        selectionMade = false;
        super.show();
        // The Handler is created here, so it binds to the calling thread's Looper; the task posts
        // the focus step back to it.
        new Thread(new SettingsFocusTask(this, new Handler())).start();
    }

    public boolean isSelectionMade() {
        return selectionMade;
    }

    public MainMenuSection getSelectedSection() {
        return selectedSection;
    }

    static MainMenuSection setSelectedSection(SettingsDialog dialog, MainMenuSection section) {
        dialog.selectedSection = section;
        return section;
    }

    static View getFocusView(SettingsDialog dialog) {
        return dialog.focusView;
    }
}
