/*
 * Builds the multipart "avatar" form part for an image upload; LeaderBoardRepository.uploadAvatar
 * wraps it in Single.defer so the part is built only when the upload is subscribed.
 */
package app.data.bolt;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import okhttp3.RequestBody;

import java.io.File;
import java.util.concurrent.Callable;

final class FilePartCallable<V> implements Callable<SingleSource<? extends okhttp3.MultipartBody.Part>> {
    final File file;

    FilePartCallable(File file) {
        this.file = file;
    }

    @Override // java.util.concurrent.Callable
    public final SingleSource<? extends okhttp3.MultipartBody.Part> call() {
        RequestBody create = RequestBody.Companion.create(this.file, okhttp3.MediaType.Companion.parse("multipart/form-data"));
        // The file's own name becomes the part's file name, and the body is the file content typed
        // as multipart/form-data.
        return Single.just(okhttp3.MultipartBody.Part.Companion.createFormData("avatar", this.file.getName(), create));
    }
}
