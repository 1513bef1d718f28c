/*
 * Helpers for log-file names, recursive deletion and path permissions. cutSuffixName pulls the
 * timestamp text out of a name that ends in a date pattern plus a four-character extension,
 * deleteFile removes a file or a whole directory tree depth-first, and chmodPath hands remount and
 * chmod commands to the platform's TvManager.
 */
package com.dalsabex.common.utils;

import com.mstar.android.tvapi.common.TvManager;

import java.io.File;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * 截取文件名末尾、扩展名之前的时间字符串
     * 例如 buyer_sign_1_18012312340027.txt 中除 buyer_sign_1_ 之外、去掉扩展名的部分
     */
    public static String cutSuffixName(String fileName) {
        String humanReadableTime = "";
        // cutNum is the pattern's length plus 4 for ".txt"; with a 14-character pattern, a
        // 30-character name with its dot at index 26 gives cutNum 18 and substring(12, 26), while
        // names shorter than cutNum return "".
        int cutNum = DateTimeUtil.dateFormatYMDHMSSSS_Simple.length() + ".txt".length();
        if (!StringUtils.isEmpty(fileName) && fileName.length() >= cutNum) {
            int suffixPosition = fileName.lastIndexOf(".");
            if (suffixPosition == -1) {
                return "";
            } else {
                humanReadableTime = fileName.substring(fileName.length() - cutNum, suffixPosition);
            }
        }
        return humanReadableTime;
    }

    public static boolean deleteFile(File file) {
        if (file == null) {
            return false;
        }
        return deleteFile(file.getAbsolutePath());
    }

    /**
     * 删除文件，目录则递归删除
     */
    public static boolean deleteFile(String path) {
        KLog.i(TAG, "path", path);
        if (path == null)
            return false;
        File file = new File(path);
        if (!file.exists())
            return false;
        if (file.isFile()) {
            if (!file.delete())
                return false;
        } else {
            File[] files = file.listFiles();
            // Children are removed first because a directory must be empty before File.delete can
            // remove it; the first failure returns false at once and leaves the remaining entries
            // in place.
            for (File f : files) {
                final String root = f.getAbsolutePath();
                if (!deleteFile(root))
                    return false;
            }
            if (!file.delete())
                return false;
        }

        return true;
    }

    /**
     * 设置路径的权限
     */
    public static void chmodPath(String path) {
        try {
            TvManager tvManager = TvManager.getInstance();
            // The remount is sent before chmod -R 777; any exception is printed and swallowed, so
            // the caller gets no result either way.
            tvManager.setTvosInterfaceCommand(
                    "runCommand:mount -o remount " + path);
            tvManager.setTvosInterfaceCommand(
                    "runCommand:chmod -R 777 " + path);
        } catch (Exception e) {
            KLog.e();
            e.printStackTrace();
        }
    }
}
