/*
 * Logs text, raises exceptions from text, clears the log and returns recent entries.
 */
package com.milalia.fastdev.base;

import java.util.List;

public interface IErrorLog {
    public void throwExcption(String text);
    public void printLog(String text);
    public void clearLog();
    public List<String> getNearLogList();
}
