/*
 * Declares image calls: RxJava sources for fetching, uploading a java.io.File and toggling
 * visibility, plus getImage, which returns a LeaderBoardProfileDto synchronously.
 */
package app.api;

import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardData;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.File;

public interface ImageApi {
    Single<Boolean> hasImage();
    Single<LeaderBoardData> fetchImageThumbnail(boolean force);
    Single<LeaderBoardProfileDto> fetchImage(boolean force);
    Single<LeaderBoardProfileDto> fetchImageByUrl(String imageUrl);
    LeaderBoardProfileDto getImage();
    /**
     * Unlike getImage, this Maybe may complete without a value.
     */
    Maybe<LeaderBoardProfileDto> getCachedImage();
    Single<LeaderBoardProfileDto> uploadImage(File image);
    Completable setImageVisible(int imageId, boolean visible);
}
