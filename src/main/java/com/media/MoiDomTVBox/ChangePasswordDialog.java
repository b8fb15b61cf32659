package com.media.MoiDomTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public abstract class ChangePasswordDialog extends AlertDialog.Builder implements DialogInterface.OnClickListener {
    final EditText confirmField;
    Context context;
    final EditText newPasswordField;
    private String oldPassword;
    final EditText oldPasswordField;

    public abstract void onPasswordChanged(String str);

    public ChangePasswordDialog(Context context, String _oldPassword) {
        super(context);

        oldPassword = _oldPassword;
        this.context = context;

        String svc = inflaterService;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(svc);

        View view = inflater.inflate(R.layout.change_password, null);

        setTitle(R.string.parent_password_change);
        setIcon(android.R.drawable.ic_dialog_alert);
        setView(view);

        newPasswordField = (EditText) view.findViewById(R.id.editText1);
        newPasswordField.setOnEditorActionListener(new EnterKeyListener3(this));

        confirmField = (EditText) view.findViewById(R.id.editText2);
        confirmField.setOnEditorActionListener(new EnterKeyListener(this));

        oldPasswordField = (EditText) view.findViewById(R.id.editOldPassword);
        oldPasswordField.setOnEditorActionListener(new EditorActionListener(this));

        setPositiveButton(android.R.string.ok, this);
        setNegativeButton(android.R.string.cancel, this);
    }

    private static final String inflaterService;
    static {
        inflaterService = decodeString(xorPrepare("\u004e\u0052\u0014\r\u001f\u0056\u006c\u0004\u000c\u000c\u004e\u0052\u0019\u0007\u0018"));
    }

    private static String decodeString(char[] str) {
        int len = str.length;
        for (int i = 0; len > i; i++)
            str[i] ^= toIndex(i);
        return new String(str).intern();
    }

    private static char[] xorPrepare(String s) {
        char[] str = s.toCharArray();
        if (str.length < 2) {
            str[0] ^= 106;
        }
        return str;
    }

    private static int toIndex(int index) {
        switch (index % 5) {
            case 0:
                return '\"';
            case 1:
                return '3';
            case 2:
                return 'm';
            case 3:
                return 'b';
        }
        return 'j';
    }

    public void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        if (whichButton == DialogInterface.BUTTON_POSITIVE) {
            String newPassword = newPasswordField.getText().toString();
            String confirmPassword = confirmField.getText().toString();
            String oldPassword = oldPasswordField.getText().toString();
			if (newPassword.equals(confirmPassword) && oldPassword.equals(this.oldPassword)) {
                onPasswordChanged(newPassword);
                dialog.dismiss();
                return;
            }
            if (!newPassword.equals(confirmPassword)) {
                Toast.makeText(context, context.getString(R.string.err_password_match), Toast.LENGTH_LONG).show();
                return;
            }
            if (!oldPassword.equals(this.oldPassword)) {
                Toast.makeText(context, context.getString(R.string.err_old_password_match), Toast.LENGTH_LONG).show();
            }
            return;
        }
        dismissDialog(dialog);
    }
}
