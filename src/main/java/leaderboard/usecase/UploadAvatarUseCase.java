/*
 * Uploads an avatar by passing the params' File to the repository's uploadImage and returning that
 * Single of LeaderBoardProfileDto unchanged. UploadAvatarParams holds one non-null File and
 * compares, hashes and prints by it.
 */
package leaderboard.usecase;

import app.api.ImageApi;
import app.usecase.base.ParamSingleUseCase;

import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;

import io.reactivex.Single;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class UploadAvatarUseCase extends ParamSingleUseCase<UploadAvatarUseCase.UploadAvatarParams, LeaderBoardProfileDto> {

    private final ImageApi leaderBoardRepository;

    public UploadAvatarUseCase(ImageApi leaderBoardRepository) {
        Intrinsics.checkNotNullParameter(leaderBoardRepository, "leaderBoardRepository");
        this.leaderBoardRepository = leaderBoardRepository;
    }

    @Override
    protected Single<LeaderBoardProfileDto> buildSingle(UploadAvatarParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The file is handed over with no check here that it exists or is readable.
        return leaderBoardRepository.uploadImage(params.getFile());
    }

    public static final class UploadAvatarParams {
        private final File file;

        public UploadAvatarParams(File file) {
            Intrinsics.checkNotNullParameter(file, "file");
            this.file = file;
        }

        public final File getFile() {
            return file;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UploadAvatarParams)) {
                return false;
            }
            UploadAvatarParams params = (UploadAvatarParams) other;
            // File.equals compares abstract paths, not contents, so two params naming the same
            // path are equal even if the file has changed between them.
            return Intrinsics.areEqual(file, params.file);
        }

        @Override
        public int hashCode() {
            File file = this.file;
            // File.hashCode follows the path, which keeps it consistent with equals; the null
            // branch cannot run after the constructor check.
            return file != null ? file.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(file=" + file + ")";
        }
    }
}
