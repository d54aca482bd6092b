// Stand-in for Youdao OCR (com.youdao.ocr.online): only the members this project calls.
package com.youdao.ocr.online;

/** Told the outcome of ImageOCRecognizer.recognize, on the main thread. */
public interface OCRListener {

    /** imagePath is the file the picture was decoded to. */
    void onResult(OCRResult result, String imagePath);

    void onError(OcrErrorCode error);
}
