/*
 * Gives each app installation a stable random UUID string, kept in a file named INSTALLATION under
 * the app's files directory. The first call writes the file if it is absent, reads it back, and
 * caches the text in a static field so later calls skip the disk.
 */
package com.obsara.haoqi.api;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {

    private static String cachedId;

    // Returns the per-installation UUID, creating the file on first use.
    public synchronized static String getInstallationId(Context context) {
        // The method is synchronized, so two callers in this process cannot both find no file and
        // each write a different ID.
        if (cachedId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists())
                    writeNewInstallationFile(installation);
                cachedId = readInstallationFile(installation);
            } catch (Exception e) {
                // Any I/O failure surfaces as an unchecked exception, and cachedId stays null, so
                // the next call tries again.
                throw new RuntimeException(e);
            }
        }
        return cachedId;
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeNewInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = UUID.randomUUID().toString();
        out.write(id.getBytes());
        out.close();
    }
}
