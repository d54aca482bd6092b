/*
 * Declares file access by name within a Context: appending text, reading lines either capped at
 * maxLine or between start and end, and deleting the file.
 */
package com.milalia.fastdev.base;

import android.content.Context;

import java.util.List;

public interface IReadWriteFile {
    void writeFileAppend(Context context, String filename, String content);

    List<String> readFile(Context context, String filename, int maxLine);
    List<String> readFile(Context context, String filename,int start, int end);

    void deletFile(Context context, String filename);

}
