// Stand-in for Youdao OCR (com.youdao.ocr.online): only the members this project calls.
package com.youdao.ocr.online;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.youdao.sdk.app.YouDaoApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Recognises text with the local tesseract command (languages chi_sim+eng) on a worker thread
 * and tells the listener on the main thread.
 */
public final class ImageOCRecognizer {

    private static final String TAG = "ImageOCRecognizer";
    /** Chinese characters, CJK punctuation and full-width forms. */
    private static final String CJK = "[\\u3000-\\u303f\\u3400-\\u4dbf\\u4e00-\\u9fff\\uff00-\\uffef]";

    private final OCRParameters parameters;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageOCRecognizer(OCRParameters parameters) {
        this.parameters = parameters;
    }

    public static ImageOCRecognizer getInstance(OCRParameters parameters) {
        return new ImageOCRecognizer(parameters);
    }

    /** base64 is the encoded picture (JPEG, PNG, ...). */
    public void recognize(String base64, OCRListener listener) {
        new Thread(() -> run(base64, listener), "ocr").start();
    }

    private void run(String base64, OCRListener listener) {
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException | NullPointerException e) {
            picture = new byte[0];
        }
        if (picture.length == 0) {
            fail(listener, OcrErrorCode.INVALID_IMAGE);
            return;
        }
        Context context = YouDaoApplication.getApplicationContext();
        File dir = context != null ? context.getCacheDir() : null;
        File image = null;
        File out = null;
        File err = null;
        try {
            image = File.createTempFile("ocr", ".img", dir);
            out = File.createTempFile("ocr", ".txt", dir);
            err = File.createTempFile("ocr", ".err", dir);
            try (OutputStream stream = new FileOutputStream(image)) {
                stream.write(picture);
            }
            // This stub runs the tesseract program, which must be on the PATH with chi_sim and eng
            // language data, unlike the Youdao online SDK, which sends the picture to its online
            // service.
            Process process = new ProcessBuilder("tesseract", image.getPath(), "stdout", "-l", "chi_sim+eng")
                    .redirectOutput(out).redirectError(err).start();
            if (!process.waitFor(parameters.timeout, TimeUnit.MILLISECONDS)) {
                process.destroyForcibly();
                fail(listener, OcrErrorCode.TIMEOUT);
            } else if (process.exitValue() != 0) {
                Log.e(TAG, new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8));
                fail(listener, OcrErrorCode.RECOGNIZE_FAILED);
            } else {
                OCRResult result = parse(new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
                if (result.getRegions().isEmpty()) {
                    fail(listener, OcrErrorCode.NO_TEXT);
                } else {
                    // The picture file lives until the listener has returned.
                    File picturePath = image;
                    image = null;
                    mainHandler.post(() -> {
                        listener.onResult(result, picturePath.getPath());
                        picturePath.delete();
                    });
                }
            }
        } catch (IOException | InterruptedException e) {
            Log.e(TAG, "tesseract failed", e);
            fail(listener, OcrErrorCode.RECOGNIZE_FAILED);
        } finally {
            for (File f : new File[]{image, out, err}) {
                if (f != null) {
                    f.delete();
                }
            }
        }
    }

    private void fail(OCRListener listener, OcrErrorCode code) {
        mainHandler.post(() -> listener.onError(code));
    }

    /** Blank lines separate regions; every other line is a Line. Spaces between two Chinese characters or marks are dropped. */
    static OCRResult parse(String text) {
        List<Region> regions = new ArrayList<>();
        List<Line> lines = new ArrayList<>();
        for (String raw : text.replace("\f", "").split("\r?\n")) {
            String line = raw.trim().replaceAll("(?<=" + CJK + ")\\s+(?=" + CJK + ")", "");
            if (!line.isEmpty()) {
                lines.add(new Line(line));
            } else if (!lines.isEmpty()) {
                regions.add(new Region(lines));
                lines = new ArrayList<>();
            }
        }
        if (!lines.isEmpty()) {
            regions.add(new Region(lines));
        }
        return new OCRResult(regions);
    }
}
