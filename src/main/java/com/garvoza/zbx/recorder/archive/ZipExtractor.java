/*
 * Unpacks a zip archive into a destination directory one entry at a time. Directory entries become
 * folders, and file entries are streamed out in 1 KB chunks. Every entry name passes through
 * resolveEntry, which throws IOException for any name whose canonical path lands outside the
 * destination, and that stops the whole extraction.
 */
package com.garvoza.zbx.recorder.archive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {

    public static void unzip(String zipPath, String destPath) throws IOException {
        int BUFFER = 1024;
        ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath));
        ZipEntry entry;

        while ((entry = zis.getNextEntry()) != null) {
            String file = entry.getName();
            if (entry.isDirectory()) {
                // Directory entry names end with a slash, so the last character is dropped; for
                // example, img/icons/ becomes img/icons.
                String dir = file.substring(0, file.length() - 1);
                File targetDir = resolveEntry(destPath, dir);
                targetDir.mkdirs();
            } else {
                File targetFile = resolveEntry(destPath, file);
                // Parents are created here because a file entry may come before its folder's
                // entry, or without one.
                if (!targetFile.getParentFile().exists()) {
                    targetFile.getParentFile().mkdirs();
                }
                targetFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(targetFile);
                byte[] buffer = new byte[BUFFER];
                int count = -1;
                // ZipInputStream.read returns -1 at the end of the current entry, not the whole
                // archive, so the next getNextEntry call continues with the following entry.
                while ((count = zis.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                    fos.flush();
                }
                fos.close();
            }
        }
        zis.close();
    }

    private static File resolveEntry(String destPath, String name) throws IOException {
        String basePath = new File(destPath + File.separator).getCanonicalPath();
        File target = new File(destPath + File.separator + name);
        String targetPath = target.getCanonicalPath();
        // The trailing separator stops a sibling sharing the same prefix from passing: with base
        // /data/out, /data/out2/a fails while /data/out/a passes.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target directory: " + name);
        }
        return target;
    }

}
