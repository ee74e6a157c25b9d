// Stand-in for the system download service under Robolectric: a shadow of
// android.app.DownloadManager whose enqueue really downloads the request's URL to its destination
// file, then reports completion with the ACTION_DOWNLOAD_COMPLETE broadcast, as the system does.
package com.zalvabex.pinlock.locksecurity.stubs;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The file is copied within enqueue, so it is in place when enqueue returns. The broadcast is sent
 * from a task posted to the main looper: like the system's, it comes after the enqueuing code has
 * returned to its looper (and, broadcasts being asynchronous, after what that code posted), so a
 * test sees it on shadowOf(getMainLooper()).idle(). query() reports each download's status
 * (successful, or failed when the copy failed; a failed download is also reported complete).
 */
@Implements(DownloadManager.class)
public class ShadowDownloadManager extends org.robolectric.shadows.ShadowDownloadManager {

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        // Robolectric's own enqueue only records the request and assigns its id; the download and
        // broadcast are added below.
        long id = super.enqueue(request);
        ShadowRequest shadowRequest = Shadow.extract(request);
        try (InputStream in = new URL(shadowRequest.getUri().toString()).openStream()) {
            File destination = new File(shadowRequest.getDestination().getPath());
            destination.getAbsoluteFile().getParentFile().mkdirs();
            long size = Files.copy(in, destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            shadowRequest.setTotalSize(size);
            shadowRequest.setBytesSoFar(size);
            shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } catch (Exception e) {
            shadowRequest.setStatus(DownloadManager.STATUS_FAILED);
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(context.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(complete));
        return id;
    }
}
