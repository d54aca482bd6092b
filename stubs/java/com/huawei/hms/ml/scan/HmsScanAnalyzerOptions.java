// Stand-in for Huawei Scan Kit (com.huawei.hms.ml.scan): only the members this project calls.
package com.huawei.hms.ml.scan;

/** Options of a scan: which code formats to look for (0 for all). */
public class HmsScanAnalyzerOptions {

    public final int scanTypes;

    private HmsScanAnalyzerOptions(int scanTypes) {
        this.scanTypes = scanTypes;
    }

    public static class Creator {
        private int scanTypes;

        public Creator setHmsScanTypes(int scanTypes) {
            this.scanTypes = scanTypes;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes);
        }
    }
}
