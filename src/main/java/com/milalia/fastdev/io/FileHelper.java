/*
 * Reads and writes line-based text files in the app's private files directory for the
 * IReadWriteFile contract. Each public method hands off to a private helper: read an inclusive
 * zero-based line range, read the last N lines, append content on a new line, or delete the file.
 * Failures are printed and swallowed, so reads return an empty list and writes or deletes fail
 * silently.
 */
package com.milalia.fastdev.io;

import android.content.Context;

import com.milalia.fastdev.base.IReadWriteFile;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileHelper implements IReadWriteFile {

    /**
     * Both bounds are zero-based and inclusive: start 2 and end 4 return the third to fifth lines.
     */
    @Override
    public List<String> readFile(Context context, String filename, int start, int end) {
        return readFileData(context, filename, start, end);
    }

    /**
     * Returns at most lineCount lines taken from the end of the file, in file order.
     */
    @Override
    public List<String> readFile(Context context, String filename, int lineCount) {
        return readFileDataLast(context, filename, lineCount);
    }

    @Override
    public void writeFileAppend(Context context, String filename, String content) {
        writeFileData(context, filename, content);
    }

    @Override
    public void deletFile(Context context, String filename) {
        deleteFileData(context, filename);

    }

    private void deleteFileData(Context context, String filename) {
        File file = new File(context.getFilesDir() + "/" + filename);
        if (file.exists()) {
            file.delete();
        }

    }


    private void writeFileData(Context context, String filename, String content) {
        // The path is built under getFilesDir, the same directory openFileInput reads from, so
        // appended files are visible to the read methods.
        File file = new File(context.getFilesDir() + "/" + filename);
        if (!file.exists()) {
            try {
                file.createNewFile();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // The true flag opens the writer in append mode, so existing content is kept.
            FileWriter fw = new FileWriter(context.getFilesDir() + "/" + filename, true); // 创建FileWriter对象，用来写入字符流
            BufferedWriter bw = new BufferedWriter(fw); // 将缓冲对文件的输出
            try {
                bw.newLine(); // 换行
                bw.append(content); // 将内容追加到文件末尾
            } catch (IOException e) {
                e.printStackTrace();
            } finally { // 最终执行的代码块
                try {
                    // Closing the BufferedWriter flushes it and closes the underlying FileWriter;
                    // without this step the appended text may not reach disk.
                    bw.close(); // 关闭缓冲区
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private List<String> readFileData(Context context, String filename, int start, int end) {
        List<String> lines = null;
        BufferedReader reader = null;
        try {
            FileInputStream fis = context.openFileInput(filename);
            reader = new BufferedReader(new InputStreamReader(fis));
            lines = new ArrayList<>();
            String line;
            int lineCount = 0;
            while ((line = reader.readLine()) != null) {
                // The whole file is still read after end is passed; if start is greater than end,
                // nothing is collected.
                if (lineCount >= start && lineCount <= end) {
                    lines.add(line);
                }
                lineCount++;
            }
        } catch (FileNotFoundException e) {
            // A missing file gives an empty list, not null.
            e.printStackTrace();
            lines = new ArrayList<>();
        } catch (IOException e) {
            e.printStackTrace();
            lines = new ArrayList<>();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return lines;
    }


    private List<String> readFileDataLast(Context context, String filename, int lineCount) {
        List<String> lines = null;
        BufferedReader reader = null;
        try {
            FileInputStream fis = context.openFileInput(filename);
            reader = new BufferedReader(new InputStreamReader(fis));
            lines = new ArrayList<>();
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
            if (lines.size() > lineCount) {
                lines = lines.subList(lines.size() - lineCount, lines.size());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            lines = new ArrayList<>();
        } catch (IOException e) {
            e.printStackTrace();
            lines = new ArrayList<>();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return lines;
    }
}
