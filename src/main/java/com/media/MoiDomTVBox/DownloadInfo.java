package com.media.MoiDomTVBox;

import java.net.URL;

// What FileDownloadTask fetches: the file's address, its local name and the suffix of its install Uri.
class DownloadInfo {
    private final URL url;
    private final String fileName;
    private final String uriSuffix;

    DownloadInfo(URL url, String fileName, String uriSuffix) {
        this.url = url;
        this.fileName = fileName;
        this.uriSuffix = uriSuffix;
    }

    URL getUrl() {
        return url;
    }

    String getFileName() {
        return fileName;
    }

    String getUriSuffix() {
        return uriSuffix;
    }
}
