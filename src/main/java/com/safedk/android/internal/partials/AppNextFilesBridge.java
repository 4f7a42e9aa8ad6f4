package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Bridge for Appnext file writes; logs each created file stream and hands it to the creative info manager
 */
public class AppNextFilesBridge {

    /**
     * The FileOutputStream is opened before the manager sees it, so a FileNotFoundException
     * reaches the caller and the manager never gets a call. Whatever the manager returns is handed
     * back in place of the opened stream.
     */
    public static FileOutputStream fileOutputStreamCtor(String path) throws FileNotFoundException {
        Logger.d("AppNextFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/AppNextFilesBridge;->fileOutputStreamCtor(Ljava/lang/String;)Ljava/io/FileOutputStream;");
        try {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor started, path = " + path);
        } catch (Throwable e) {
            Logger.d("SafeDKFiles", "fileOutputStreamCtor Exception : " + e.getMessage());
        }
        return CreativeInfoManager.a("com.appnext", path, new FileOutputStream(path));
    }
}
