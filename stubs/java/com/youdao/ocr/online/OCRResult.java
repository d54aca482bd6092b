// Stand-in for Youdao OCR (com.youdao.ocr.online): only the members this project calls.
package com.youdao.ocr.online;

import java.util.List;

/** The recognised text of a picture, its regions in reading order. */
public class OCRResult {

    private final List<Region> regions;

    OCRResult(List<Region> regions) {
        this.regions = regions;
    }

    public List<Region> getRegions() {
        return regions;
    }
}
