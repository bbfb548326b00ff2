/*
 * Scans one file through a MediaScannerConnection: setConnection must come before the connection
 * is made, since onMediaScannerConnected uses the stored connection, and a finished scan
 * disconnects it.
 */
package com.gartavik.dslr.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Asks the media scanner to scan one file once connected, then disconnects.
 */
public class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    private final String path;
    private MediaScannerConnection connection;

    public MediaScanClient(String path) {
        this.path = path;
    }

    public void setConnection(MediaScannerConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer it from the file extension.
        connection.scanFile(path, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        connection.disconnect();
    }
}
