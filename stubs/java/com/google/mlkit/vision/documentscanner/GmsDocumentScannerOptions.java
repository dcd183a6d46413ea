// Stand-in for ML Kit's document scanner options (com.google.android.gms:play-services-mlkit-document-scanner),
// which the registry does not serve. Not the real library: it only carries the settings the app builds.
package com.google.mlkit.vision.documentscanner;

public final class GmsDocumentScannerOptions {
    public static final int SCANNER_MODE_FULL = 1;
    public static final int RESULT_FORMAT_JPEG = 101;

    final int scannerMode;
    final boolean galleryImportAllowed;
    final int pageLimit;
    final int[] resultFormats;

    private GmsDocumentScannerOptions(Builder b) {
        scannerMode = b.scannerMode;
        galleryImportAllowed = b.galleryImportAllowed;
        pageLimit = b.pageLimit;
        resultFormats = b.resultFormats;
    }

    public static final class Builder {
        private int scannerMode = SCANNER_MODE_FULL;
        private boolean galleryImportAllowed;
        private int pageLimit = Integer.MAX_VALUE;
        private int[] resultFormats = new int[]{RESULT_FORMAT_JPEG};

        public Builder setScannerMode(int mode) { scannerMode = mode; return this; }
        public Builder setGalleryImportAllowed(boolean allowed) { galleryImportAllowed = allowed; return this; }
        public Builder setPageLimit(int limit) { pageLimit = limit; return this; }
        public Builder setResultFormats(int format, int... more) {
            int[] all = new int[1 + more.length];
            all[0] = format;
            System.arraycopy(more, 0, all, 1, more.length);
            resultFormats = all;
            return this;
        }
        public GmsDocumentScannerOptions build() { return new GmsDocumentScannerOptions(this); }
    }
}
