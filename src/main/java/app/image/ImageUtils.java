/*
 * Builds intents for picking, capturing and cropping images, writes bitmaps into the shared
 * MediaStore image collection, and rewrites an image file upright from its EXIF orientation. All
 * calls go through the single INSTANCE, which holds no state, so they may come in any order.
 * importFileToMediaStore decodes a file and passes it on to saveBitmapToMediaStore, whose returned
 * content URI is the kind of input buildCropIntent takes. fixImageOrientation decodes a file,
 * turns it through rotateBitmap and writes the result back over the same file.
 */
package app.image;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUtils {
    public static final ImageUtils INSTANCE = new ImageUtils();

    private ImageUtils() {
    }

    public final Intent buildPickImageIntent() {
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
        return intent;
    }

    public final Intent buildCaptureIntent(Context context, String appId, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(file, "file");
        // The authority is appId plus ".provider", so it must match a FileProvider authority
        // declared for the app; for example appId "x.y" gives "x.y.provider". getUriForFile throws
        // IllegalArgumentException when the file lies outside that provider's configured paths.
        Uri photoUri = FileProvider.getUriForFile(context, appId + ".provider", file);
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // "output" is the EXTRA_OUTPUT key, so the camera writes the full-size image into the
        // given file instead of returning a thumbnail.
        cameraIntent.putExtra("output", photoUri);
        return cameraIntent;
    }

    public final Uri importFileToMediaStore(ContentResolver contentResolver, File file) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(file, "file");
        // decodeFile returns null for a missing or undecodable file, and the check below then
        // throws NullPointerException instead of going on.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        return saveBitmapToMediaStore(contentResolver, bitmap, name);
    }

    public final Uri saveBitmapToMediaStore(ContentResolver contentResolver, Bitmap bitmap, String name) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(name, "name");
        // insertImage stores the bitmap under the given title with no description and returns the
        // new item's URI as a string, or null on failure, which the next check turns into a
        // NullPointerException.
        String path = MediaStore.Images.Media.insertImage(contentResolver, bitmap, name, null);
        Intrinsics.checkNotNullExpressionValue(path, "MediaStore.Images.Media.\u2026lver, bitmap, name, null)");
        Uri parse = Uri.parse(path);
        Intrinsics.checkNotNullExpressionValue(parse, "Uri.parse(path)");
        return parse;
    }

    /**
     * Asks for a square 1:1 crop scaled to 1024x1024, returned as the result's content URI.
     */
    public final Intent buildCropIntent(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 1024);
        cropIntent.putExtra("outputY", 1024);
        cropIntent.putExtra("return-data", false);
        return cropIntent;
    }

    public final void fixImageOrientation(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            ExifInterface exifInterface = new ExifInterface(file.getPath());
            // Stays 0 for any orientation code other than 3, 6 or 8, including the default 0 when
            // the tag is absent, so such files are still re-encoded but not turned.
            int i = 0;
            // Map the EXIF orientation tag to a rotation angle in degrees
            switch (exifInterface.getAttributeInt("Orientation", 0)) {
                // 3, 6 and 8 are the EXIF rotate-180, rotate-90 and rotate-270 codes; mirrored
                // codes fall through with no rotation.
                case 3:
                    i = 180;
                    break;
                case 6:
                    i = 90;
                    break;
                case 8:
                    i = 270;
                    break;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            Bitmap bitmap2 = rotateBitmap(bitmap, i);
            // The whole JPEG is built in memory first because opening a FileOutputStream on the
            // same file truncates it, so the source must already be fully decoded. Quality 85 is
            // applied even when no rotation happened.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 85, bytes);
            try (FileOutputStream output = new FileOutputStream(file)) {
                output.write(bytes.toByteArray());
            }
        } catch (Exception e) {
            // Any failure, such as an unreadable file or a failed write, is only logged and the
            // method returns normally, so the caller gets no signal.
            timber.log.Timber.e(e);
        }
    }

    /**
     * Rotates about the origin and lets createBitmap shift the result into view, so 90 or 270
     * swaps width and height, e.g. 4000x3000 becomes 3000x4000; the true argument turns on
     * filtering.
     */
    private final Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(rotated, "Bitmap.createBitmap(\n   \u2026   matrix, true\n        )");
        return rotated;
    }
}
