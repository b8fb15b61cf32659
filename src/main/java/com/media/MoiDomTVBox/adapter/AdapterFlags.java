package com.media.MoiDomTVBox.adapter;

class AdapterFlags {
    static int flag = 0;
    static int mode = 0;
}
