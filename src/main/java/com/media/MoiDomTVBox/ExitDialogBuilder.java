package com.media.MoiDomTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Builds a confirmation dialog from the exit layout, with a title resource, a question icon, and
 * OK and cancel buttons, and acts as the listener for both buttons. The inflater comes from a
 * system-service name held in encoded form and decoded once when the class loads. Subclasses
 * supply onConfirm, which runs on OK before the dismissal; other buttons go through the
 * overridable dismissDialog.
 */
public abstract class ExitDialogBuilder
        extends AlertDialog.Builder implements DialogInterface.OnClickListener {
    
    private Context context;
    private static final String serviceKey = xorDecode(toCharArrayKeyed("\u0079\u007a\u0058\u003b\u0041\u0061\u0044\u0048\u003a\u0052\u0079\u007a\u0055\u0031\u0046"));
    
    public ExitDialogBuilder(Context context, int resourceId) {
        super(context);
        this.context = context;
        LayoutInflater factory = (LayoutInflater) context
                .getSystemService(serviceKey);
        View layout = factory.inflate(R.layout.exit, null);
        setTitle(resourceId);
        setIcon(R.drawable.question);
        setView(layout);
        setPositiveButton(android.R.string.ok, this);
        setNegativeButton(R.string.cancel, this);
    }

    /**
     * Reverses a repeating five-key XOR in place. Each char is XORed with the key chosen by its
     * index mod 5, and the result is returned as an interned string.
     */
    private static String xorDecode(char[] input) {
        for (int i = 0, keyLen = 5, len = input.length; len > i; ++i) {
            char current = input[i];
            int key = 0;
            switch (i % keyLen) {
            case 0:
                key = 0x15;
                break;
            case 1:
                key = 0x1b;
                break;
            case 2:
                key = 0x21;
                break;
            case 3:
                key = 0x54;
                break;
            default:
                key = 0x34;
            }
            input[i] = (char) (current ^ key);
        }
        return new String(input).intern();
    }
    
    private static char[] toCharArrayKeyed(String input) {
        char[] data = input.toCharArray();
        // Only single-character input gets this extra XOR with the fifth key.
        if (data.length < 2) {
            data[0] ^= 0x34;
        }
        return data;
    }    
        
    public abstract void onConfirm();

    public void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
           onConfirm();
            dialog.dismiss();
            return;
        }       
        dismissDialog(dialog);
    }
}
