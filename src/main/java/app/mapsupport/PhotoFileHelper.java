/*
 * Decodes images from content URIs, copies a URI's bytes into a local file, and builds photo paths
 * in a Spark folder inside the app's external pictures directory. buildFileName and createTempFile
 * rely on getPhotosDir, which creates that folder on first use. loadBitmap and copyUriToFile work
 * only through the given ContentResolver. Decoding errors are rethrown unchecked, copy errors are
 * logged and the target removed, and a SecurityException while preparing the folder gives a null
 * directory.
 */
package app.mapsupport;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PhotoFileHelper {

    public static final PhotoFileHelper INSTANCE = new PhotoFileHelper();

    private PhotoFileHelper() {
    }

    /**
     * Returns the folder whether or not it already existed; a SecurityException from the storage
     * calls is logged and gives null.
     */
    private final File getPhotosDir(Context context) {
        try {
            File picturesDir = getPicturesDir(context);
            File photosDir = new File(
                    ((picturesDir != null) ? picturesDir.getAbsolutePath() : null) + File.separator + "Spark"
            );
            if (!photosDir.exists()) {
                photosDir.mkdir();
            }
            return photosDir;
        } catch (SecurityException e) {
            Timber.e(e, "getPhotosDir");
            return null;
        }
    }

    public final Bitmap loadBitmap(ContentResolver contentResolver, Uri uri) {
        try {
            Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
            Intrinsics.checkNotNullParameter(uri, "uri");

            Bitmap bitmap;
            // ImageDecoder exists from API 28; older versions fall back to
            // MediaStore.Images.Media.getBitmap, and both read through the ContentResolver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, uri));
                Intrinsics.checkNotNullExpressionValue(bitmap, "ImageDecoder.decodeBitma\u2026ce(contentResolver, uri))");
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri);
                Intrinsics.checkNotNullExpressionValue(bitmap, "MediaStore.Images.Media.\u2026map(contentResolver, uri)");
            }
            return bitmap;
        } catch (IOException e) {
            // sneakyThrow itself throws, so the outer throw only satisfies the compiler; callers
            // receive the IOException without it being declared.
            throw sneakyThrow(e);
        }
    }

    private final File getPicturesDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public final void copyUriToFile(ContentResolver contentResolver, Uri srcUri, File target) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(srcUri, "srcUri");
        Intrinsics.checkNotNullParameter(target, "target");

        try {
            InputStream inputStream = contentResolver.openInputStream(srcUri);
            // A provider that returns no stream ends the copy silently and leaves target as it
            // was.
            if (inputStream == null) {
                return;
            }
            try {
                FileOutputStream outputStream = new FileOutputStream(target);
                try {
                    int DEFAULT_BUFFER_SIZE = 1024;
                    byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream, which ends the loop; a 2500-byte image
                    // takes writes of 1024, 1024 and 452 bytes.
                    while (read > 0) {
                        outputStream.write(buffer, 0, read);
                        read = inputStream.read(buffer);
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // Closes the output while keeping the original failure as the thrown
                        // exception; the input stream is closed by the enclosing finally.
                        CloseableKt.closeFinally(outputStream, th);
                        throw th2;
                    }
                }
                CloseableKt.closeFinally(outputStream, null);
            } finally {
                inputStream.close();
            }
        } catch (IOException ioException) {
            // A failed copy leaves no partial target file, so an upload of it fails instead of
            // sending a truncated picture.
            Timber.d(ioException);
            // Failures to open either stream, such as FileNotFoundException, are IOExceptions and
            // also end here.
            target.delete();
        }
    }

    public final String buildFileName(Context context, boolean isTempFile) {
        Intrinsics.checkNotNullParameter(context, "context");
        String fileName;
        File photosDir = getPhotosDir(context);
        // The temp name is fixed, so every temp request yields the same path, and writing to it
        // replaces the previous temp photo.
        if (isTempFile) {
            fileName = "tmp.jpg";
        } else {
            // Non-temp names come from the current time in the default locale, so two calls within
            // the same second give the same name.
            fileName = new SimpleDateFormat("yyyymmddhhmmss",
                    Locale.getDefault()).format(new Date()
            ) + ".jpg";
        }
        return (photosDir != null ? photosDir.getPath() : null) + File.separator + fileName;
    }

    public final File createTempFile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        File f = null;
        try {
            // new File only builds the path object; nothing is created on disk here.
            File placeToStore = new File(buildFileName(context, true));
            return placeToStore;
        } catch (NullPointerException e) {
            Timber.e(e, "createFile");
            return f;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
