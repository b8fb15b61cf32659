package com.media.MoiDomTVBox;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.media.MoiDomTVBox.service.Program;

class ParentalCodeDialogListener implements android.content.DialogInterface.OnClickListener
{

    final ChannelsActivity activity;
    final View view;
    final StringBuffer buffer;
    final Program program;

    ParentalCodeDialogListener(ChannelsActivity channelsactivity, View view1, StringBuffer stringbuffer, Program program1)
    {
        activity = channelsactivity;
        view = view1;
        buffer = stringbuffer;
        program = program1;
    }

    public void onClick(DialogInterface dialogint, int i)
    {
        EditText edittext = (EditText)view.findViewById(R.id.password);
        buffer.append(edittext.getText().toString().trim());
        if (buffer.toString().equals(""))
        {
            AppSettingsUtil.showTextToast(activity, activity.getResources().getString(R.string.parental_code_empty), 1);
            return;
        } else
        {
            ChannelsActivity.setParentalCode(activity, buffer.toString());
            activity.playProgram(program, ChannelsActivity.getParentalCode(activity));
            return;
        }
    }
}
