/*
 * Describes one log file found on disk, with its name, absolute path, timestamp text and parsed
 * time in milliseconds, so that lists of them can be sorted by time.
 */
package com.dalsabex.common.utils.logwriter;

public class LogFileBean implements Comparable {
    private String fileName;
    private String filePath;
    private String formatTimeString;
    private long dateTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFormatTimeString() {
        return formatTimeString;
    }

    public void setFormatTimeString(String formatTimeString) {
        this.formatTimeString = formatTimeString;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long date) {
        dateTime = date;
    }

    @Override
    public int compareTo(Object o) {
        if (o == null) {
            return 1;
        }

        if (!(o instanceof LogFileBean)) {
            return 1;
        }
        LogFileBean s = (LogFileBean) o;
        if (this.getDateTime() < s.getDateTime()) {
            return -1;
        } else if (this.getDateTime() == s.getDateTime()) {
            return 0;
        } else {
            return 1;
        }
    }

}
