package com.ralvelio.paradise.util;

import java.io.File;

public class FileUtils {
    /**
     * Creates the folder and its parents when absent; returns a message saying which happened.
     */
    public static String createFolder(String path) {
        File folder = new File(path);
        if (folder.isDirectory()) {
            return "folder exists: " + path;
        }
        return folder.mkdirs() ? "folder created: " + path : "folder not created: " + path;
    }
}
