// Stand-in for Youdao OCR (com.youdao.ocr.online): only the members this project calls.
package com.youdao.ocr.online;

/** Settings of a recognition: the timeout in milliseconds. */
public class OCRParameters {

    final int timeout;

    private OCRParameters(int timeout) {
        this.timeout = timeout;
    }

    public static class Builder {
        private int timeout = 60000;

        /** Names the calling product for the cloud service; the local engine does not need it. */
        public Builder source(String source) {
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public OCRParameters build() {
            return new OCRParameters(timeout);
        }
    }
}
