// Stand-in for Youdao OCR (com.youdao.ocr.online): only the members this project calls.
package com.youdao.ocr.online;

/** One recognised line of text. */
public class Line {

    private final String text;

    Line(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
