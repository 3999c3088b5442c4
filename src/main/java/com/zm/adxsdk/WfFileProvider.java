/*
 * Subclasses FileProvider to turn local files into Uris, and initialises HostBridgeImpl and
 * AppContextHolder when the provider is created. getUriFromPath rejects a missing file.
 * getUriFromFile picks getProviderUri on API 24 and above, or a plain file Uri below that.
 */
package com.zm.adxsdk;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.zm.adxsdk.core.bridge.HostBridgeImpl;

import java.io.File;

public class WfFileProvider extends FileProvider {
    public static final String AUTHORITY_SUFFIX = ".zm.adx.WfFileProvider";

    public static Uri getUriFromPath(Context context, String filePath) {
        if (context == null || TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        return !file.exists() ? null : getUriFromFile(context, file);
    }

    public static Uri getProviderUri(Context context, File file) {
        if (context == null || file == null) {
            return null;
        }
        // The authority is the package name plus AUTHORITY_SUFFIX; for example, com.example gives
        // com.example.zm.adx.WfFileProvider. FileProvider throws IllegalArgumentException if no
        // path is configured for this file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
        if (uri == null) {
            return null;
        }
        return uri;
    }

    @Override
    public boolean onCreate() {
        // A ContentProvider's onCreate runs before Application.onCreate, so both holders are set
        // up early.
        HostBridgeImpl.getInstance().init(getContext());
        com.zm.adxsdk.core.AppContextHolder.getInstance().init(getContext());
        return super.onCreate();
    }

    public static Uri getUriFromFile(Context context, File file) {
        if (context == null || file == null) {
            return null;
        }
        return Build.VERSION.SDK_INT >= 24 ? getProviderUri(context, file) : Uri.fromFile(file);
    }
}
