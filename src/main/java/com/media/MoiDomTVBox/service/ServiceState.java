package com.media.MoiDomTVBox.service;

public class ServiceState {
    public static int flowCounter = 0;
}
