// Stand-in for Firebase Storage (not the real library): only the members BluConnect calls.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileOutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.startsWith("/") ? pathString.substring(1) : pathString;
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /** The path from the bucket root, starting with "/". */
    public String getPath() {
        return "/" + path;
    }

    /** Stores bytes at this path. */
    public Task<Void> putBytes(byte[] bytes) {
        synchronized (storage.objects) {
            storage.objects.put(path, bytes.clone());
        }
        return Tasks.forResult(null);
    }

    /** Copies the stored object into destinationFile; fails when nothing is stored at this path. */
    public FileDownloadTask getFile(File destinationFile) {
        byte[] bytes;
        synchronized (storage.objects) {
            bytes = storage.objects.get(path);
        }
        if (bytes == null) {
            return new FileDownloadTask(new StorageException("Object does not exist at location: " + getPath()));
        }
        try (FileOutputStream out = new FileOutputStream(destinationFile)) {
            out.write(bytes);
        } catch (Exception e) {
            return new FileDownloadTask(e);
        }
        return new FileDownloadTask();
    }
}
