/*
 * Runs external commands and returns their standard output as one string. isIPUsed builds on ping,
 * which builds on execCommand, so every call blocks the caller until the command's output stream
 * ends.
 */
package com.dalsabex.common.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ShellUtil {

    private static final String TAG = "ShellUtil";

    public static boolean isIPUsed(String localIp) {

        //使用ping命令，如果返回100% packet loss. 说明这个ip不可用
        String msg = ping(localIp);
        // Only the exact text "100% packet loss" marks the address as free, so empty output from a
        // command that failed to run counts as in use.
        boolean flag = msg.contains("100% packet loss");
        return !flag;

    }

    public static String ping(String host) {

        KLog.i(TAG, "host", host);
        // -c 5 sends five echo requests, so this returns only after ping has finished all of them.
        return execCommand("ping -c 5 " + host);
    }


    /**
     * 执行命令，返回其输出
     */
    public static String execCommand(String command) {

        KLog.i(TAG, "cmd", command);
        String returnMsg = "";
        Process process = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        List<String> strings = new ArrayList<>();

        try {
            // Runtime.exec splits the command on whitespace and starts it without a shell, so
            // pipes, redirects and quoting are not interpreted.
            process = Runtime.getRuntime().exec(command);
            inputStreamReader = new InputStreamReader(process.getInputStream());
            bufferedReader = new BufferedReader(inputStreamReader);
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                KLog.i(TAG, "line", line);
                strings.add(line);
            }

            // Lines are joined with \r\n and no trailing separator, e.g. ["a", "b"] becomes
            // "a\r\nb"; because joining happens after the read loop, an exception while reading
            // leaves the result as "".
            for (int i = 0; i < strings.size(); i++) {
                if (i == 0) {
                    returnMsg = strings.get(i);
                } else {
                    returnMsg = returnMsg + "\r\n" + strings.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                try {
                    process.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        return returnMsg;
    }

}
