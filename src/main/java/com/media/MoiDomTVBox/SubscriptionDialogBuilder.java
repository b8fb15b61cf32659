package com.media.MoiDomTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

public abstract class SubscriptionDialogBuilder
        extends AlertDialog.Builder implements DialogInterface.OnClickListener {
    
    private Context context;
    private static final String serviceKey = xorDecode(toCharArrayKeyed("\u0050\u002e\u0004\u003a\u004a\u0048\u0010\u0014\u003b\u0059\u0050\u002e\u0009\u0030\u004d"));
    
    public SubscriptionDialogBuilder(Context context, int resourceId) {
        super(context);
        this.context = context;
        LayoutInflater factory = (LayoutInflater) context
                .getSystemService(serviceKey);
        View layout = factory.inflate(R.layout.extend_subscription, null);
        setTitle(resourceId);
        setView(layout);
        setPositiveButton(android.R.string.ok, this);
    }

    private static String xorDecode(char[] input) {
        for (int i = 0, keyLen = 5, len = input.length; len > i; ++i) {
            char current = input[i];
            int key = 0;
            switch (i % keyLen) {
            case 0:
                key = 0x3c;
                break;
            case 1:
                key = 0x4f;
                break;
            case 2:
                key = 0x7d;
                break;
            case 3:
                key = 0x55;
                break;
            default:
                key = 0x3f;
            }
            input[i] = (char) (current ^ key);
        }
        return new String(input).intern();
    }
    
    private static char[] toCharArrayKeyed(String input) {
        char[] data = input.toCharArray();
        if (data.length < 2) {
            data[0] ^= 0x3f;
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
