// Stand-in for ML Kit's document scanner client (not served by the registry). Not the real library:
// there is no scanner module on this host, so starting a scan fails the way the real client does when
// its Play-services module is unavailable; callers fall back to the photo/file pickers.
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.content.IntentSender;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GmsDocumentScanner {
    private final GmsDocumentScannerOptions options;

    GmsDocumentScanner(GmsDocumentScannerOptions options) { this.options = options; }

    public Task<IntentSender> getStartScanIntent(Activity activity) {
        return Tasks.forException(new IllegalStateException("Document scanner module is not available"));
    }
}
