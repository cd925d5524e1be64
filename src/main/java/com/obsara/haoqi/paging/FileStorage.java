/*
 * Resolves directories for media files, and creates them when absent, under one of three storage
 * roots: app-private internal storage, app-specific external storage, or a folder on shared
 * external storage. resolveBaseDir picks the root from the location and the cache flag.
 * resolveSubDir adds an IMAGE or VIDEO folder beneath it. imageDir is the only public entry and is
 * fixed to the internal cache root.
 */
package com.obsara.haoqi.paging;

import android.content.Context;
import android.os.Environment;

import com.obsara.haoqi.R;

import java.io.File;

public final class FileStorage {

    public static final FileStorage instance = new FileStorage();

    private FileStorage() {
    }

    private final File resolveBaseDir(Context context, StorageLocation location, boolean cache) {
        File cacheDir;
        switch (location) {
            case INTERNAL:
                // The cache flag picks the cache directory, which the system may clear, over the
                // persistent files directory.
                cacheDir = cache ? context.getCacheDir() : context.getFilesDir();
                break;
            case EXTERNAL:
                cacheDir = cache ? context.getExternalCacheDir() : context.getExternalFilesDir(null);
                break;
            case VISIBLE:
                // Folder named after the app on shared external storage
                cacheDir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return cacheDir;
    }

    /**
     * Creates the media subfolder on demand, so a caller can write into the returned directory at
     * once; an existing folder is returned as is.
     */
    private final File resolveSubDir(Context context, StorageLocation location, boolean cache, MediaType type) {
        File resolveBaseDir = resolveBaseDir(context, location, cache);
        File file;
        switch (type) {
            case IMAGE:
                file = new File(resolveBaseDir, "IMAGE");
                if (!file.exists()) {
                    file.mkdirs();
                    break;
                }
                break;
            case VIDEO:
                file = new File(resolveBaseDir, "VIDEO");
                if (!file.exists()) {
                    file.mkdirs();
                    break;
                }
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return file;
    }

    /**
     * Yields the IMAGE folder inside the app's internal cache directory.
     */
    public final File imageDir(Context context) {
        return resolveSubDir(context, StorageLocation.INTERNAL, true, MediaType.IMAGE);
    }
}
