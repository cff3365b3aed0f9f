package app.data.bolt;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import j.e0;

import java.io.File;
import java.util.concurrent.Callable;

final class FilePartCallable<V> implements Callable<SingleSource<? extends j.a0.c_2>> {
    final File file;

    FilePartCallable(File file) {
        this.file = file;
    }

    @Override // java.util.concurrent.Callable
    public final SingleSource<? extends j.a0.c_2> call() {
        // The file is wrapped, not read into memory, when the request body is created.
        e0 create = e0.Companion.a(this.file, j.z.c.b("multipart/form-data"));
        // "avatar" is the form field name the upload request sends the file under.
        return Single.just(j.a0.c_2.a_4.c("avatar", this.file.getName(), create));
    }
}
