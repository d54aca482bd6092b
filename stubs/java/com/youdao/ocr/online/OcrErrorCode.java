// Stand-in for Youdao OCR (com.youdao.ocr.online): only the members this project calls.
package com.youdao.ocr.online;

public enum OcrErrorCode {
    /** The Base64 text did not decode. */
    INVALID_IMAGE(101),
    /** The OCR engine could not be run or failed on the picture. */
    RECOGNIZE_FAILED(102),
    /** The OCR engine did not finish within the timeout. */
    TIMEOUT(103),
    /** No text was found in the picture. */
    NO_TEXT(104);

    private final int code;

    OcrErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
