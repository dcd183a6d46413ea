// Stand-in for the Realtek DFU SDK (not the real library, which the registry does not serve): only the
// members BluConnect calls.
package com.realsil.sdk.dfu.image;

import java.io.FileInputStream;
import java.io.IOException;

public final class FirmwareLoaderX {
    private FirmwareLoaderX() {}

    /** Reads the first two version words of the image file; missing words read as 0. */
    public static BinInfo loadImageBinInfo(LoadParams params) {
        int[] versions = new int[2];
        if (params.binParameters != null && params.binParameters.filePath != null) {
            try (FileInputStream in = new FileInputStream(params.binParameters.filePath)) {
                byte[] header = new byte[8];
                int read = in.read(header);
                for (int i = 0; i < 2 && (i + 1) * 4 <= read; i++) {
                    versions[i] = (header[i * 4] & 0xFF) | (header[i * 4 + 1] & 0xFF) << 8
                        | (header[i * 4 + 2] & 0xFF) << 16 | (header[i * 4 + 3] & 0xFF) << 24;
                }
            } catch (IOException ignored) {
                // Unreadable image: versions stay 0.
            }
        }
        return new BinInfo(versions);
    }
}
