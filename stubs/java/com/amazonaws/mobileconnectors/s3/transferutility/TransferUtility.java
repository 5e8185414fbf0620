// Stand-in for the AWS Android SDK (com.amazonaws, not served) S3 TransferUtility: S3 cannot be
// reached, so an upload copies the file to <files dir>/s3/<bucket>/<key> of the app and reports
// progress and completion (or failure) to the observer's listener on the main thread.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {
  private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

  final AmazonS3Client s3;
  private final Context context;

  public TransferUtility(AmazonS3Client s3, Context context) {
    this.s3 = s3;
    this.context = context.getApplicationContext();
  }

  public TransferObserver upload(String bucket, String key, File file) {
    File target = new File(context.getFilesDir(), "s3/" + bucket + "/" + key);
    TransferObserver observer = new TransferObserver(NEXT_ID.getAndIncrement());
    // The whole copy runs in one task posted to the main thread, whereas the SDK's TransferUtility
    // uploads in the background.
    new Handler(Looper.getMainLooper()).post(() -> {
      long total = file.length();
      long done = 0;
      target.getParentFile().mkdirs();
      try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
        byte[] buffer = new byte[64 * 1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
          out.write(buffer, 0, n);
          done += n;
          observer.report(TransferState.IN_PROGRESS, done, total, null);
        }
      } catch (IOException e) {
        observer.report(TransferState.FAILED, done, total, e);
        return;
      }
      observer.report(TransferState.COMPLETED, done, total, null);
    });
    return observer;
  }
}
