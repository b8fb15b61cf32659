package com.media.MoiDomTVBox;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupBase {
  private static final String[] encodedStrings;

  static {
    encodedStrings = (new String[]{
            decode(toChars("\u0027\u0030\u004c\u0067\u0079\u0057\u003c\u0053\u007c\u007d\u0012\u0031\u0048\u0032\u007f\u001e\u003a\u004b\u0032\u0060\u0004\u007f\u0052\u007d\u007d\u0057\u002c\u0059\u0066")), decode(toChars("\u0000\u0036\u0052\u0076\u0066\u0000")), decode(toChars("\u001b\u003e\u0045\u007d\u007c\u0003\u0000\u0055\u007c\u006f\u001b\u003e\u0048\u0077\u007b"))
    });
  }

  protected Drawable background;
  protected View contentView;
  protected Context context;
  protected PopupWindow window;
  protected WindowManager windowManager;

  public PopupBase(Context context) {
    background = null;
    this.context = context;
    window = new PopupWindow(context);
    window.setTouchInterceptor(new OutsideTouchDismisser(this));
    windowManager = (WindowManager) context.getSystemService(encodedStrings[1]);
  }

  // XOR-decodes an obfuscated string literal
  private static String decode(char ac[]) {
    int i = ac.length;
    for (int j = 0; j < i; j++) {
      char c = ac[j];
      int k;
      switch (j % 5) {
        case 0:
          k = 'w';
          break;

        case 1:
          k = '_';
          break;

        case 2:
          k = '<';
          break;

        case 3:
          k = '\022';
          break;

        default:
          k = '\t';
          break;
      }
      ac[j] = (char) (k ^ c);
    }

    return (new String(ac)).intern();
  }

  private static char[] toChars(String s) {
    char ac[] = s.toCharArray();
    if (ac.length < 2) {
      ac[0] = (char) (ac[0] ^ 9);
    }
    return ac;
  }

  protected void prepare() {
  }

  public void inflateContentView(int resource) {
    LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService(encodedStrings[2]);
    setContentView(layoutinflater.inflate(resource, null));
  }

  protected void onDismiss() {
  }

  public void setBackground(Drawable drawable) {
    background = drawable;
  }

  public void setContentView(View view) {
    contentView = view;
    window.setContentView(view);
  }

  public void setOnDismissListener(android.widget.PopupWindow.OnDismissListener ondismisslistener) {
    window.setOnDismissListener(ondismisslistener);
  }

  protected void show() {
    if (contentView == null) {
      throw new IllegalStateException(encodedStrings[0]);
    }

    prepare();

    if(background == null) {
      window.setBackgroundDrawable(new BitmapDrawable());
    }
    else
      window.setBackgroundDrawable(background);

    window.setWidth(-2);
    window.setHeight(-2);
    window.setTouchable(true);
    window.setFocusable(true);
    window.setOutsideTouchable(true);
    window.setContentView(contentView);
  }

  public void dismiss() {
    if (Integer.parseInt(Build.VERSION.SDK) < 16) {
      // on older platforms the popup is dismissed from a separate thread
      (new Thread(new DismissDelayRunnable(this))).start();
      return;
    }
    if (window != null) {
      window.dismiss();
    }
  }
}
