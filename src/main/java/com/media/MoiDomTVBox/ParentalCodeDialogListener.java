/*
 * When the dialog button is pressed, reads the parental code from the password field; if the code
 * is empty it shows a toast, otherwise it stores the code on the activity and plays the given
 * program with it.
 */
package com.media.MoiDomTVBox;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.media.MoiDomTVBox.service.Program;

class ParentalCodeDialogListener implements android.content.DialogInterface.OnClickListener
{

    final ChannelsActivity activity;
    final View view;
    final StringBuffer buffer;
    final Program program;

    ParentalCodeDialogListener(ChannelsActivity activity, View view, StringBuffer buffer, Program program)
    {
        this.activity = activity;
        this.view = view;
        this.buffer = buffer;
        this.program = program;
    }

    public void onClick(DialogInterface dialogint, int i)
    {
        EditText edittext = (EditText)view.findViewById(R.id.password);
        // Text is appended to the shared buffer, so anything already in it stays in front of the
        // new code.
        buffer.append(edittext.getText().toString().trim());
        if (buffer.toString().equals(""))
        {
            AppSettingsUtil.showTextToast(activity, activity.getResources().getString(R.string.parental_code_empty), Toast.LENGTH_LONG);
            return;
        } else
        {
            // Storing the code before reading it back means playProgram gets the value just saved.
            ChannelsActivity.setParentalCode(activity, buffer.toString());
            activity.playProgram(program, ChannelsActivity.getParentalCode(activity));
            return;
        }
    }
}
