package com.media.MoiDomTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.media.MoiDomTVBox.service.ChannelSource;


public abstract class InfoDialogBuilder extends AlertDialog.Builder
    implements DialogInterface.OnClickListener
{

    private static final String strings[];
    private Context context;

    public InfoDialogBuilder(Context ctx)
    {
        super(ctx);
        context = ctx;
        View view = ((LayoutInflater)ctx.getSystemService(strings[3])).inflate(R.layout.about_layout, null);
        setTitle(R.string.information);
        setView(view);
        ChannelSource source = ChannelSource.getInstance();
        TextView nameView = (TextView)view.findViewById(R.id.prgName);
        if(nameView != null)
        {
            String s = "";
            try
            {
                s = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
            catch(PackageManager.NameNotFoundException e)
            {
                // version is left empty
            }
            nameView.setText(String.format(strings[1], new Object[] {
                context.getResources().getString(R.string.app_name), s
            }));
        }
        TextView userIdView = (TextView)view.findViewById(R.id.wndUserID);
        String userIdFormats[] = strings;
        Object userIdArgs[] = new Object[2];
        userIdArgs[0] = context.getResources().getString(R.string.user_id);
        userIdArgs[1] = source.getUserId();
        userIdView.setText(String.format(userIdFormats[2], userIdArgs));
        TextView packetNameView = (TextView)view.findViewById(R.id.wndPacketName);
        String packetNameFormats[] = strings;
        Object packetNameArgs[] = new Object[2];
        packetNameArgs[0] = context.getResources().getString(R.string.packet_name);
        packetNameArgs[1] = source.getPacketName();
        packetNameView.setText(String.format(packetNameFormats[2], packetNameArgs));
        TextView expiredView = (TextView)view.findViewById(R.id.wndExpired);
        String packetValidFormats[] = strings;
        Object packetValidArgs[] = new Object[2];
        packetValidArgs[0] = context.getResources().getString(R.string.packet_valid);
        packetValidArgs[1] = source.getPacketExpiry();
        expiredView.setText(String.format(packetValidFormats[2], packetValidArgs));
        TextView supportemail = (TextView)view.findViewById(R.id.copyright_text);
        if(((false | (supportemail == null)) ? 1 : 0) == 0)
            supportemail.setText(strings[0]);
        ImageView image = (ImageView)view.findViewById(R.id.logo);
        if(((false | (image == null)) ? 1 : 0) == 0)
            image.setOnClickListener(new OpenUrlClickListener2(this));
        setPositiveButton(0x104000a, this);
        return;
    }

    static Context contextOf (InfoDialogBuilder builder) {
        return builder.context;
    }

    private static String decodeString(char chars[])
    {
        int i = chars.length;
        for(int j = 0; j < i; j++)
        {
            char c = chars[j];
            int k;
            switch(j % 5)
            {
            case 0:
                k = 68;
                break;

            case 1:
                k = 72;
                break;

            case 2:
                k = 86;
                break;

            case 3:
                k = 100;
                break;

            default:
                k = 31;
                break;
            }
            chars[j] = (char)(c ^ k);
        }

        return (new String(chars)).intern();
    }

    private static char[] prepareChars(String s)
    {
        char chars[] = s.toCharArray();
        if(chars.length < 2)
            chars[0] = (char)(chars[0] ^ '\037');
        return chars;
    }

    public abstract void onConfirm();

    public void onClick(DialogInterface dialog, int i)
    {
        if(i == DialogInterface.BUTTON_POSITIVE)
        {
            onConfirm();
            dialog.dismiss();
            return;
        }
        onDismiss(dialog);
    }

    public void onDismiss(DialogInterface dialog)
    {
        dialog.dismiss();
    }

    static
    {
        strings = (new String[] {
            decodeString(prepareChars("\u0017\u003d\u0026\u0014\u0070\u0036\u003c\u006c\u0044\u006c\u0031\u0038\u0026\u000b\u006d\u0030\u0008\u003a\u000b\u007c\u0025\u0024\u003e\u000b\u006c\u0030")), decodeString(prepareChars("\u0061\u003b\u0076\u0041\u006c")), decodeString(prepareChars("\u0061\u003b\u006c\u0044\u003a\u0037")), decodeString(prepareChars("\u0028\u0029\u002f\u000b\u006a\u0030\u0017\u003f\n\u0079\u0028\u0029\"\u0001\u006d"))
        });
    }
}
