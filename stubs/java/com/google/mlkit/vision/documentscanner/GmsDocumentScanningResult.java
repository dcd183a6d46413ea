// Stand-in for ML Kit's scan result (not served by the registry). Not the real library: it reads the
// page image URIs from the result intent's clip data or data URI.
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public final class GmsDocumentScanningResult {
    private final List<Page> pages;

    private GmsDocumentScanningResult(List<Page> pages) { this.pages = pages; }

    public static GmsDocumentScanningResult fromActivityResultIntent(Intent data) {
        if (data == null) return null;
        List<Page> pages = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                pages.add(new Page(data.getClipData().getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            pages.add(new Page(data.getData()));
        }
        return new GmsDocumentScanningResult(pages);
    }

    public List<Page> getPages() { return pages; }

    public static final class Page {
        private final Uri imageUri;
        Page(Uri imageUri) { this.imageUri = imageUri; }
        public Uri getImageUri() { return imageUri; }
    }
}
