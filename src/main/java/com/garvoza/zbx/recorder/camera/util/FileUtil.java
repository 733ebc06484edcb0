/*
 * Checks whether a path or File is worth reading, and deletes single files or whole directory
 * trees. The path-based methods reject null or empty strings, wrap the path in a File and delegate
 * to the File-based methods. Results of the individual deletes inside a tree are not collected.
 */
package com.garvoza.zbx.recorder.camera.util;

import java.io.File;

public class FileUtil {

    /**
     * A readable directory counts as usable even when empty, but a regular file needs at least one
     * byte. The text null also fails here because of TextUtil.isEmpty.
     */
    public static boolean isUsablePath(final String srcPath) {
        boolean ret = false;
        if (TextUtil.isNotEmpty(srcPath)) {
            final File checkFile = new File(srcPath);
            if (checkFile != null && checkFile.exists() && checkFile.canRead()) {
                if (checkFile.isDirectory()) {
                    ret = true;
                } else {
                    if (checkFile.isFile() && checkFile.length() > 0) {
                        ret = true;
                    }
                }
            }
        }
        return ret;
    }

    public static void deleteDirectoryByPath(final String targetPath) {
        // Unlike isUsablePath, only null and the empty string are rejected here, so the text null
        // is treated as a real path.
        if (targetPath != null && targetPath.length() > 0) {
            final File targetFile = new File(targetPath);
            deleteRecursively(targetFile);
        }
    }

    public static boolean deleteFileByPath(final String targetPath) {
        if (targetPath != null && targetPath.length() > 0) {
            final File targetFile = new File(targetPath);
            return deleteFile(targetFile);
        }
        return false;
    }

    public static boolean deleteFile(final File file) {
        boolean ret = false;
        // Directories are never deleted here; they go through deleteRecursively instead.
        if (file != null && file.exists() && !file.isDirectory()) {
            ret = file.delete();
        }
        return ret;
    }

    /**
     * Works depth-first: recursion empties each subdirectory before f.delete removes it, and the
     * directory itself is deleted last, because File.delete fails on a non-empty directory. A
     * plain file passed in is left untouched.
     */
    public static void deleteRecursively(final File file) {
        if (file != null && file.exists() && file.isDirectory()) {
            final File[] children = file.listFiles();
            for (File f : children) {
                if (f.isDirectory()) {
                    deleteRecursively(f);
                }
                f.delete();
            }
            file.delete();
        }
    }

    /**
     * Applies the same rules as isUsablePath to an existing File object, without the string
     * checks.
     */
    public static boolean isUsableFile(final File ret) {
        boolean rtrn = false;
        if (ret != null && ret.exists() && ret.canRead()) {
            if (ret.isDirectory()) {
                rtrn = true;
            } else {
                if (ret.isFile() && ret.length() > 0) {
                    rtrn = true;
                }
            }
        }
        return rtrn;
    }

}
