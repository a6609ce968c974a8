/*
 * Fetches an update and opens the package installer on it: the file is queued with the system
 * DownloadManager, and a receiver for completed downloads waits for this download's id before
 * launching the install screen.
 */
package com.talmefen.adminer.mode.downapk;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

public class InstallUtils {

    /**
     * Downloads the APK at url with the platform's DownloadManager, then opens the package installer
     * on the downloaded file.
     */
    public static void updateApk(Activity activity, String url) {
        Context context = activity.getApplicationContext();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = manager.enqueue(new DownloadManager.Request(Uri.parse(url)).setTitle("新版本"));
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Completion is broadcast for every download, so other ids, or -1 for a missing
                // extra, are ignored.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                // Unregistered at its own completion, so it fires at most once.
                context.unregisterReceiver(this);
                Uri apk = manager.getUriForDownloadedFile(id);
                // Null when no file exists for the id, as after a failed download, so nothing
                // opens.
                if (apk != null) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(apk, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
