package com.media.MoiDomTVBox.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.media.MoiDomTVBox.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MediaTrackHelper {


    private static final String[] strings = new String[]{
            decode(splitChars("\u0007\u0000\u007d\u006f\u007a\u0001\u0006\u0062\u0072\u0066\u0006\n")), decode(splitChars("\u0007\u0000\u007d\u006f\u007a\u0001\u0006\u0062\u006f\u0071\u0010\u0000")),
            decode(splitChars("\u002d\u0020\u004d\u0072\u0049\u003f\u0031\u005b\u007a\u004b\u002b\u003a\u005d\u0062\u0058\u0025\u003a\u0048\u006e\u004c\u0029\u002a")), decode(splitChars("\u0007\u0000\u007d\u0077\u0069\u000e\u0002\u007c\u005a\u006f\u0005")),
            decode(splitChars("\u0015\u000b\u006d")), decode(splitChars("\u0001\u000b\u006d\u0049\u0067\u0009\u0001\u0027\u0056\u006d\u0004\u000c\u0068\u0015\u0045\u0005\u0001\u0060\u005a\u0058\u000c\u0004\u0070\u005e\u007a\u0044\u0031\u007b\u005a\u006b\u000b\u002c\u0067\u005d\u0067")),
            decode(splitChars("\u0013\u0000\u0065\u005e\u006b\u0014\u0031\u007b\u005a\u006b\u000b"))
    };

    private static MediaTrackHelper instance = null;

    private MediaTrackHelper() {
    }


    public static MediaTrackHelper getInstance() {
        if (instance == null) {
            instance = new MediaTrackHelper();
        }

        return instance;
    }

    private static String decode(final char[] encchars) {
        final int len = encchars.length;
        char key;
        for (int i = 0; i < len; i++) {
            switch (i % 5) {
                case 0:
                    key = 0x60;
                    break;
                case 1:
                    key = 0x65;
                    break;
                case 2:
                    key = 0x09;
                    break;
                case 3:
                    key = 0x3b;
                    break;
                default:
                    key = 0x08;
                    break;
            }
            encchars[i] ^= key;
        }
        return new String(encchars).intern();
    }

    private static char[] splitChars(final String str) {
        final char[] chars = str.toCharArray();
        if (chars.length < 2)
            chars[0] ^= 0x08;
        return chars;
    }


    public Class<?> loadPlayerClass() {
        Class<?> clazz = null;

        try {
            clazz = Class.forName(strings[5]);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clazz;
    }


    public Class<?> findPlayerInnerClass(MediaPlayer mp) {

        Class<?> clazz = null;

        Class<?>[] declaredClasses = mp.getClass().getClasses();
        int dcl = declaredClasses.length;

        for (int i = 0; i < dcl; i++) {
            Class<?> dc = declaredClasses[i];
            String name = dc.getName();

            if (name.equals(strings[5])) {
                clazz = dc;
                break;
            }
        }

        return clazz;
    }


    public void selectTrack(MediaPlayer mp, int index) {
        Class<?> mediaPlayerClass = mp.getClass();

        Class<?>[] parTypes = new Class<?>[]{int.class};
        Method method = null;
        try {
            method = mediaPlayerClass.getMethod(strings[6], parTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (method != null) {
            try {
                method.invoke(mp, index);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }


    public void populateTrackButtons(MediaPlayer mp, Context context, RadioGroup rg, int selectedIndex) {

        Integer MEDIA_TRACK_TYPE_AUDIO = null;

        Class<?> mediaPlayerInnerClass = findPlayerInnerClass(mp);
        if (mediaPlayerInnerClass != null) {
            for (Field field : mediaPlayerInnerClass.getFields()) {
                String name = field.getName();
                if (name.equals(strings[2])) {
                    try {
                        MEDIA_TRACK_TYPE_AUDIO = (Integer) field.get(null);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }


        if (MEDIA_TRACK_TYPE_AUDIO != null) {


            Class<?> mediaPlayerClass = mp.getClass();

            Method method = null;
            try {
                method = mediaPlayerClass.getMethod(strings[0]);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (method != null) {
                Object[] trackInfos = null;
                try {
                    trackInfos = (Object[]) method.invoke(mp, (Object[]) null);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                if (trackInfos != null) {


                    int audioNumber = 0;

                    int len = trackInfos.length;


                    for (int ti = 0, n = 0; ti < len; ti++) {
                        Object trackInfo = trackInfos[ti];

                        Class<?> trackInfoClass = trackInfo.getClass();
                        Method trackInfoMethod = null;
                        try {
                            trackInfoMethod = trackInfoClass.getMethod(strings[1]);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                        Integer trackType = null;
                        try {
                            trackType = (Integer) trackInfoMethod.invoke(trackInfo, (Object[]) null);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        if (trackType != null) {
                            if (trackType.intValue() == MEDIA_TRACK_TYPE_AUDIO.intValue()) {
                                RadioButton radio = new RadioButton(context);
                                radio.setId(n);
                                rg.addView(radio);

                                String title = null;

                                Method getTitleMethod = null;
                                try {
                                    getTitleMethod = trackInfoClass.getMethod(strings[3]);
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                }
                                if (getTitleMethod != null) {

                                    try {
                                        title = (String) getTitleMethod.invoke(trackInfo, (Object[]) null);
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    }
                                    if (title != null) {
                                        if (title.equals(strings[4])) {
                                            String pattern = context.getResources().getString(R.string.audio_track_number);
                                            audioNumber++;
                                            String autogeneratedTitle = String.format(pattern, audioNumber);
                                            radio.setText(autogeneratedTitle);
                                        } else {
                                            radio.setText(title);
                                        }
                                    }

                                }

                                if (selectedIndex != -1 && n == selectedIndex) {
                                    radio.setChecked(true);
                                }

                            }
                        }

                        n++;
                    }
                }
            }

        }
    }


    public boolean hasDuplicateTracks(MediaPlayer mp) {
        Integer MEDIA_TRACK_TYPE_AUDIO = null;

        Class<?> mediaPlayerInnerClass = findPlayerInnerClass(mp);
        if (mediaPlayerInnerClass != null) {
            for (Field field : mediaPlayerInnerClass.getFields()) {
                String name = field.getName();
                if (name.equals(strings[2])) {
                    try {
                        MEDIA_TRACK_TYPE_AUDIO = (Integer) field.get(null);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }


        if (MEDIA_TRACK_TYPE_AUDIO != null) {

            Class<?> mediaPlayerClass = mp.getClass();

            Method method = null;
            try {
                method = mediaPlayerClass.getMethod(strings[0]);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }

            int trackAudioCount = 0;

            if (method != null) {
                Object[] trackInfos = null;
                try {
                    trackInfos = (Object[]) method.invoke(mp, (Object[]) null);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                if (trackInfos != null) {


                    int len = trackInfos.length;

                    for (int ti = 0; ti < len; ti++) {
                        Object trackInfo = trackInfos[ti];

                        Class<?> trackInfoClass = trackInfo.getClass();
                        Method trackInfoMethod = null;
                        try {
                            trackInfoMethod = trackInfoClass.getMethod(strings[1]);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                        Integer trackType = null;
                        try {
                            trackType = (Integer) trackInfoMethod.invoke(trackInfo, (Object[]) null);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        if (trackType != null) {
                            if (trackType.intValue() == MEDIA_TRACK_TYPE_AUDIO.intValue()) {
                                trackAudioCount++;
                            }
                        }


                    }
                }
            }
            return trackAudioCount > 1;
        }

        return false;
    }


    public boolean isSelectedTrack(MediaPlayer mp, int index) {
        Integer MEDIA_TRACK_TYPE_AUDIO = null;

        Class<?> mediaPlayerInnerClass = findPlayerInnerClass(mp);
        if (mediaPlayerInnerClass != null) {
            for (Field field : mediaPlayerInnerClass.getFields()) {
                String name = field.getName();
                if (name.equals(strings[2])) {
                    try {
                        MEDIA_TRACK_TYPE_AUDIO = (Integer) field.get(null);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }


        if (MEDIA_TRACK_TYPE_AUDIO != null) {

            Class<?> mediaPlayerClass = mp.getClass();

            Method method = null;
            try {
                method = mediaPlayerClass.getMethod(strings[0]);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }

            boolean selected = false;

            if (method != null) {
                Object[] trackInfos = null;
                try {
                    trackInfos = (Object[]) method.invoke(mp, (Object[]) null);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                if (trackInfos != null) {


                    int len = trackInfos.length;

                    for (int ti = 0, n = 0; ti < len; ti++) {
                        Object trackInfo = trackInfos[ti];

                        Class<?> trackInfoClass = trackInfo.getClass();
                        Method trackInfoMethod = null;
                        try {
                            trackInfoMethod = trackInfoClass.getMethod(strings[1]);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                        Integer trackType = null;
                        try {
                            trackType = (Integer) trackInfoMethod.invoke(trackInfo, (Object[]) null);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        if (trackType != null) {
                            if (trackType.intValue() == MEDIA_TRACK_TYPE_AUDIO.intValue()) {
                                if (n == index) {
                                    selected = true;
                                    break;
                                }
                            }

                        }

                        n++;
                    }
                }
            }
            return selected;
        }


        return false;
    }

}
