package com.media.MoiDomTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

/**
 * Simple class to select channel and jump to it
 */
public abstract class NumberInputDialog extends AlertDialog.Builder implements DialogInterface.OnClickListener {

	private Context context;
	private EditText numberInput;

	private static String decodeChars(char[] a) {
		final int n = a.length;
		for (int i = 0; n > i; ++i) {
			int key;
			switch (i % 5) {
			case 0:
				key = 51;
				break;
			case 1:
				key = 62;
				break;
			case 2:
				key = 93;
				break;
			case 3:
				key = 6;
				break;
			default:
				key = 116;
				break;
			}
			a[i] = (char) (key ^ a[i]);
		}
		return new String(a).intern();
	}

	private static char[] stringToChars(String v) {
		char[] a = v.toCharArray();
		if (a.length < 2) {
			a[0] ^= '\u0074';
		}
		return a;
	}

	private static final String systemServiceName = decodeChars(stringToChars("\u005f\u005f\u0024\u0069\u0001\u0047\u0061\u0034\u0068\u0012\u005f\u005f\u0029\u0063\u0006"));

	public NumberInputDialog(Context context) {
		super(context);
		this.context = context;
		View vi = ((LayoutInflater) context.getSystemService(systemServiceName)).inflate(R.layout.channel_select_dlg, null);
		numberInput = ((EditText) vi.findViewById(R.id.channel));
		numberInput.setInputType(InputType.TYPE_NULL);
		setTitle(R.string.channel_number);
		setIcon(R.drawable.channels_unselected);
		setView(vi);
		setPositiveButton(R.string.start, this);
		numberInput.setOnKeyListener(new EnterKeyListener2(this));
	}

	public abstract void onNumberEntered(long number);

	public long getChannelNumber() {
		String text = numberInput.getText().toString().trim();
		long number = -1L;
		try {
			number = Long.valueOf(text);
		} catch (NumberFormatException e) {
		}
		return number;
	}

	public void onCancelled(DialogInterface paramDialogInterface) {
		paramDialogInterface.dismiss();
	}

	@Override
	public void onClick(DialogInterface dialog, int buttonId) {
		if (buttonId == DialogInterface.BUTTON_POSITIVE) {
			long number = getChannelNumber();
			onNumberEntered(number);
			dialog.dismiss();
			return;
		}
		onCancelled(dialog);
	}
}
