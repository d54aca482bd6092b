// Stand-in for Youdao OCR (com.youdao.ocr.online): only the members this project calls.
package com.youdao.ocr.online;

import java.util.List;

/** A block of text (a paragraph), its lines in reading order. */
public class Region {

    private final List<Line> lines;

    Region(List<Line> lines) {
        this.lines = lines;
    }

    public List<Line> getLines() {
        return lines;
    }
}
