/*
 * Captures the device's logcat output into size-capped text files under PATH_LOGCAT and limits how
 * many are kept. The constructor runs init, which creates a background HandlerThread, the cleanup
 * task and the log directory. start launches a LogDumper thread that streams "logcat -v time" into
 * files named from the pid and the current time. start and stop post the cleanup, which rescans
 * the folder with searchLog and trims it to the newest MAX_SAVE_SUM files, while getRecentLog
 * picks the newest files from the same scan.
 */
package com.dalsabex.common.utils.logwriter;

import android.os.Handler;
import android.os.HandlerThread;

import com.dalsabex.common.utils.DateTimeUtil;
import com.dalsabex.common.utils.FileUtils;
import com.dalsabex.common.utils.KLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LogcatHelper {

    private static final String TAG = "LogcatHelper";

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is built
     * then, with class initialisation guarding against a second copy.
     */
    private static class SingletonHolder {
        private static final LogcatHelper INSTANCE = new LogcatHelper();
    }

    public synchronized void init() {

        // The Handler is bound to this thread's Looper, so every cleanup posted by cleanLog runs
        // here, one at a time, off the caller's thread.
        mHandlerThread = new HandlerThread("log_handlerThread");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        mRunnable = new cleanRunnable();
        mLogDumper = new LogDumper(PATH_LOGCAT);
        File logFileDir = new File(PATH_LOGCAT);
        if (!logFileDir.exists()) {
            logFileDir.mkdir();
        }
    }


    public static LogcatHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private LogcatHelper() {
        init();
    }

    private LogDumper mLogDumper = null;
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private Runnable mRunnable;
    public static String PATH_LOGCAT = "/log/terminal";
    private File logF = null;

    /**
     * MAX_LOG_SIZE is 31,457,280 bytes per file, MAX_SAVE_DATETIME is 604,800,000 ms (seven days,
     * which fits an int) and MAX_SAVE_SIZE is 104,857,600 bytes.
     */
    public static final int MAX_LOG_SIZE = 1024 * 1024 * 30;
    public static final int MAX_SEND_SUM = 5;
    public final int MAX_SAVE_DATETIME = 7 * 24 * 3600 * 1000;
    public final int MAX_SAVE_SUM = 10;
    public final int MAX_SAVE_SIZE = 100 * 1024 * 1024;

    /***
     * 检查目录是否存在，不存在则创建
     */
    private static boolean checkAndGenerateFile(
            final String PATH_ROOT_DIR) {
        if (PATH_ROOT_DIR == null) {
            return false;
        }
        boolean bRet = false;
        File file = new File(PATH_ROOT_DIR);
        if (!file.exists()) {
            bRet = file.mkdirs();
        } else {
            bRet = true;
        }
        return bRet;
    }

    public void start() {
        if (!isRunning()) {
            // A thread runs once, so each start takes a fresh dumper; stop() clears the last one.
            mLogDumper = new LogDumper(PATH_LOGCAT);
            mLogDumper.start();
            cleanLog();
        }
    }

    public void stop() {
        if (isRunning()) {
            if (mLogDumper != null) {
                // stopLogs ends the logcat process; clearing the reference makes isRunning false
                // at once, even before the dumper thread has finished.
                mLogDumper.stopLogs();
                mLogDumper = null;
                cleanLog();
            }
        }
    }

    public boolean isRunning() {
        return mLogDumper == null ? false : mLogDumper.ismRunning();
    }


    /***
     * 获取当前进程pid+日志生成时间 来代表文件名称
     */
    public static String getFileName() {
        SimpleDateFormat dateFmt = new SimpleDateFormat(
                DateTimeUtil.dateFormatYMDHMSSSS_Simple);

        // Yields e.g. "pid:1234_" followed by the formatted time; cutSuffixName reads only the
        // trailing pattern-length characters, so the prefix does not disturb parsing.
        String dateTime = getCurProcessName() + "_"
                + dateFmt.format(new Date(System.currentTimeMillis()));
        return dateTime;

    }

    /**
     * 获取当前进程号
     */
    public static String getCurProcessName() {
        int pid = android.os.Process.myPid();
        KLog.i(TAG, "pid", pid);
        String processName = "pid:" + pid;
        return processName;
    }

    /**
     * 搜索日志，并且按时间戳从早到晚排序
     */
    public static List<LogFileBean> searchLog() {
        List<LogFileBean> logFileBeans = new ArrayList<>();
        boolean exist = checkAndGenerateFile(PATH_LOGCAT);
        if (exist) {
            File fileFolder = new File(PATH_LOGCAT);
            // Each file's trailing timestamp is parsed with the same pattern used to name it, and
            // only files whose parsed value is non-negative are listed.
            for (File file : fileFolder.listFiles()) {
                String humanReadableTime = FileUtils.cutSuffixName(file.getName());
                long dateTime = DateTimeUtil.str2ts(humanReadableTime, DateTimeUtil.dateFormatYMDHMSSSS_Simple);
                if (dateTime >= 0) {
                    LogFileBean bean = new LogFileBean();
                    bean.setFilePath(file.getAbsolutePath());
                    bean.setFormatTimeString(humanReadableTime);
                    bean.setFileName(file.getName());
                    bean.setDateTime(dateTime);
                    logFileBeans.add(bean);
                }
            }
            Collections.sort(logFileBeans);
            KLog.i(TAG, "logFileBeans.size", logFileBeans.size());
        }
        return logFileBeans;

    }


    /**
     * 搜索最近时间的几份日志
     */
    public List<LogFileBean> getRecentLog(int logCount) {
        List<LogFileBean> logFileBeans = new ArrayList<>();
        List<LogFileBean> result = new ArrayList<>();
        result.addAll(searchLog());
        // 如果日志的数量多于设定值，则只取最新的几份
        if (result.size() > logCount) {
            int count = 0;
            // Example: 8 logs and logCount 3 return the 3 newest. Either way the list is oldest
            // first.
            for (int i = result.size() - 1; i >= 0; i--) {
                count++;
                // 只发送最近的几份日志
                if (count <= logCount) {
                    logFileBeans.add(0, result.get(i));
                }
            }
            return logFileBeans;
        }
        // 日志数量没有大于设定值，则返回全部日志
        return result;
    }

    /**
     * 按照数量清理日志
     */
    public void cleanLog() {
        // Removing the pending task before posting collapses repeated calls into a single queued
        // cleanup.
        mHandler.removeCallbacks(mRunnable);
        mHandler.post(mRunnable);
    }


    /**
     * 清理过期日志
     */
    private void cleanOutDateLog(List<LogFileBean> result) {
        for (LogFileBean entry : result) {

            // An entry is deleted once its timestamp lies more than seven days before the current
            // time.
            if (System.currentTimeMillis() - entry.getDateTime() > MAX_SAVE_DATETIME) {
                FileUtils.deleteFile(entry.getFilePath());
            }
        }

    }

    /**
     * 清理日志，可以是文件数量太多，需要删除
     */
    private void cleanTooMuchLog(List<LogFileBean> result) {
        if (result.size() > MAX_SAVE_SUM) {
            int count = 0;
            // Walking from newest to oldest keeps the first MAX_SAVE_SUM files; e.g. with 13
            // files, indices 2, 1 and 0, the three oldest, are deleted.
            for (int i = result.size() - 1; i >= 0; i--) {
                count++;
                // 保留最新的 MAX_SAVE_SUM 份日志，其余删除
                if (count > MAX_SAVE_SUM) {
                    FileUtils.deleteFile(result.get(i).getFilePath());
                }
            }
        }
    }

    /**
     * 清理太大的日志
     */
    private void cleanTooBigLog(List<LogFileBean> result) {
        for (LogFileBean entry : result) {

            File f = new File(entry.getFilePath());
            if (f.exists() && f.isFile()) {
                long fileSize = f.length();
                if (fileSize > MAX_SAVE_SIZE) {
                    FileUtils.deleteFile(f.getPath());
                }
            }
        }

    }


    private class cleanRunnable implements Runnable {

        @Override
        public void run() {
            List<LogFileBean> logFileBeanList = new ArrayList<LogFileBean>();
            logFileBeanList.addAll(searchLog());
            cleanTooMuchLog(logFileBeanList);


        }
    }


    /**
     * 运行 logcat，把输出写入 dir 下的日志文件，超过 MAX_LOG_SIZE 时换新文件
     */
    private class LogDumper extends Thread {
        private final String mDir;
        /**
         * volatile lets stopLogs, called from another thread, end the read loop in run without
         * taking a lock.
         */
        private volatile boolean mRunning = false;
        private Process mLogcatProc;

        LogDumper(String dir) {
            mDir = dir;
        }

        public boolean ismRunning() {
            return mRunning;
        }

        @Override
        public synchronized void start() {
            // Setting mRunning before the thread starts makes isRunning true at once, so a second
            // start call right afterwards does not launch another dumper.
            mRunning = true;
            super.start();
        }

        public void stopLogs() {
            mRunning = false;
            // Sharing this lock with run means the process is either never started, because run
            // then sees mRunning false, or destroyed here, which closes its output and unblocks
            // readLine.
            synchronized (this) {
                if (mLogcatProc != null) {
                    mLogcatProc.destroy();
                }
            }
        }

        @Override
        public void run() {
            FileOutputStream out = null;
            try {
                synchronized (this) {
                    if (!mRunning) {
                        return;
                    }
                    mLogcatProc = Runtime.getRuntime().exec("logcat -v time");
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(mLogcatProc.getInputStream()));
                long size = 0;
                // Files open in append mode, so a rollover that lands on the same formatted time
                // as an earlier file continues that file.
                out = new FileOutputStream(new File(mDir, getFileName() + ".txt"), true);
                String line;
                while (mRunning && (line = reader.readLine()) != null) {
                    byte[] bytes = (line + "\n").getBytes();
                    // Rolls to a new file before a line would cross MAX_LOG_SIZE; e.g. with
                    // 31,457,200 bytes written, a 100-byte line goes to a fresh file and size
                    // restarts at 0.
                    if (size + bytes.length > MAX_LOG_SIZE) {
                        out.close();
                        out = new FileOutputStream(new File(mDir, getFileName() + ".txt"), true);
                        size = 0;
                    }
                    out.write(bytes);
                    size += bytes.length;
                }
            } catch (IOException e) {
                KLog.e(TAG, "logcat", e);
            } finally {
                // Clearing the flag here makes isRunning false when logcat exits or fails on its
                // own, so a later start can launch a new dumper.
                mRunning = false;
                if (mLogcatProc != null) {
                    mLogcatProc.destroy();
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
