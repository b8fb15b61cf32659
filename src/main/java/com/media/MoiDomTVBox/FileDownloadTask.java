package com.media.MoiDomTVBox;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

class FileDownloadTask extends AsyncTask<DownloadInfo, String, Void> {
    private static final String[] strings = {
            decode(prepareChars("\u0021\u0010\u0018\u0037\u004b\u0023\u0001\u001c\u0032\u004d\u002e\u004f\u001e\u0035\u0046\u006e\u0001\u0006\u003f\u0050\u002f\u0009\u000c\u0075\u0052\u0021\u0003\u0003\u003a\u0045\u0025\u004d\u0009\u0029\u0041\u0028\u0009\u001e\u003e")),
            decode(prepareChars("\u0021\u000e\u000c\u0029\u004d\u0029\u0004\u0046\u0032\u004c\u0034\u0005\u0006\u002f\u000c\u0021\u0003\u001c\u0032\u004d\u002e\u004e\u003e\u0012\u0067\u0017")),
            decode(prepareChars("\u006f\u0021\u0006\u003f\u0050\u002f\u0009\u000c\u0074\u0046\u0021\u0014\u0009\u0074\u0007\u0033\u004f\u001d\u002b\u0046\u0021\u0014\r\u0074")),
            decode(prepareChars("\u0007\u0025\u003c")),
            decode(prepareChars("\u0030\u0001\u000b\u0030\u0043\u0027\u0005\u0052")),
            decode(prepareChars("\u002d\u000f\u001d\u0035\u0056\u0025\u0004"))

    };
    final LoginActivity activity;

    private FileDownloadTask(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    FileDownloadTask(LoginActivity activity, LoginSubmitListener listener) {
        this(activity);
    }

    // XOR-decodes an obfuscated string constant with a five-value key.
    private static String decode(char[] chars) {
        int len = chars.length;

        for (int i = 0; len > i; ++i) {
            char ch = chars[i];

            switch (i % 5) {
                case 0:
                    ch = (char) (64 ^ ch);
                    break;
                case 1:
                    ch = (char) (96 ^ ch);
                    break;
                case 2:
                    ch = (char) (104 ^ ch);
                    break;
                case 3:
                    ch = (char) (91 ^ ch);
                    break;
                case 4:
                default:
                    ch = (char) (34 ^ ch);
                    break;
            }

            chars[i] = ch;
        }

        return (new String(chars)).intern();
    }

    private static char[] prepareChars(String text) {
        char[] chars = text.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (34 ^ chars[0]);
        }

        return chars;
    }

    private static String checkedFileName(File dir, String name) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        if (!new File(dir, name).getCanonicalPath().startsWith(base)) {
            throw new IOException(name);
        }

        return name;
    }

    @Override
    protected Void doInBackground(DownloadInfo... params) {
        this.publishProgress(new String[]{"0"});
        FileOutputStream fos = null;
        InputStream is = null;

        try {
            HttpURLConnection c = (HttpURLConnection) params[0].getUrl().openConnection();
            c.setRequestMethod(strings[3]);
            c.connect();
            int fileLength = c.getContentLength();
            File file = null;
            String state = Environment.getExternalStorageState();
            File outputFile;
            if (strings[5].equals(state)) {
                String path = Environment.getExternalStorageDirectory().getPath() + String.format(strings[2], new Object[]{this.activity.getPackageName()});
                File dir = new File(path);
                File deleteDir = new File(path);
                AppSettingsUtil.deleteRecursively(deleteDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                outputFile = new File(dir, checkedFileName(dir, params[0].getFileName()));
                file = outputFile;
                fos = new FileOutputStream(outputFile);
                is = c.getInputStream();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                long total = 0L;

                while (true) {
                    len1 = is.read(buffer);
                    if (len1 == -1) {
                        fos.close();
                        is.close();
                        break;
                    }

                    total += len1;
                    if (fileLength > 0)
                        this.publishProgress(new String[]{"" + (int) (100L * total / fileLength)});
                    fos.write(buffer, 0, len1);
                }
            } else {
                if (params[0].getFileName().indexOf(File.separatorChar) >= 0) {
                    throw new IOException(params[0].getFileName());
                }
                file = new File(this.activity.getFilesDir() + "/" + params[0].getFileName());
                if (file != null) {
                    file.delete();
                }

                fos = null;

                try {
                    fos = this.activity.getBaseContext().openFileOutput(params[0].getFileName(), 1);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    throw e;
                }

                is = c.getInputStream();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                long total = 0L;

                while (true) {
                    len1 = is.read(buffer);
                    if (len1 == -1) {
                        fos.close();
                        is.close();
                        break;
                    }

                    total += len1;
                    if (fileLength > 0)
                        this.publishProgress(new String[]{"" + (int) (100L * total / fileLength)});
                    fos.write(buffer, 0, len1);
                }
            }

            Uri apkURI = Uri.parse(strings[4] + params[0].getUriSuffix());
            Intent i = new Intent(strings[1], apkURI);
            outputFile = new File(file.getAbsolutePath());
            i.setDataAndType(Uri.fromFile(outputFile), strings[0]);
            i.setFlags(268435456);
            this.activity.startActivity(i);
        } catch (IOException e) {
            try {
                if (fos != null) fos.close();
                if (is != null) is.close();
            } catch (IOException ignored) {
            }
            this.activity.runOnUiThread(new DownloadFailedRunnable(this));
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        this.activity.dismissDialog(0);
        super.onPostExecute(result);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        this.activity.progressDialog.setProgress(Integer.parseInt(values[0]));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.showDialog(0);
    }
}
