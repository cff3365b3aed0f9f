/*
 * Serves leaderboard data behind an image-named interface, joining a remote leaderboard source, a
 * local UserStateStore and the shared DataStorage singleton. Visibility changes and name lookups
 * go to the remote source, and opt-in state and profiles come from the store. An avatar upload is
 * saved locally once the server answers. The board itself is read either locally or remotely and
 * then wrapped together with the user's own profile.
 */
package app.data.repository;

import app.api.ImageApi;
import app.data.cache.UserStateStore;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardData;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;
import com.fentetix.bolt.domain.model.account.UserState2;
import app.data.cache.DataStorage;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import java.io.File;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderBoardRepository implements ImageApi {
   private final app.data.bolt.LeaderBoardRepository remoteDataSource;
   private final UserStateStore localDataSource;

   public LeaderBoardRepository(app.data.bolt.LeaderBoardRepository leaderBoardRemoteDataSource, UserStateStore leaderBoardLocalDataSource) {
      Intrinsics.checkNotNullParameter(leaderBoardRemoteDataSource, "leaderBoardRemoteDataSource");
      Intrinsics.checkNotNullParameter(leaderBoardLocalDataSource, "leaderBoardLocalDataSource");
      this.remoteDataSource = leaderBoardRemoteDataSource;
      this.localDataSource = leaderBoardLocalDataSource;
   }

   @Override
   public Single<Boolean> hasImage() {
      return this.localDataSource.isLeaderBoardOptedIn();
   }

   @Override
   public Single<LeaderBoardProfileDto> fetchImage(boolean isVisible) {
      return this.remoteDataSource.setVisibility(isVisible);
   }

   @Override
   public Completable setImageVisible(int index, boolean isVisible) {
      return this.localDataSource.setUserFollowed(index, isVisible);
   }

   @Override
   public LeaderBoardProfileDto getImage() {
      return this.localDataSource.getCurrentProfile();
   }

   @Override
   public Maybe<LeaderBoardProfileDto> getCachedImage() {
      return this.localDataSource.getLeaderBoardProfile();
   }

   @Override
   public Single<LeaderBoardProfileDto> uploadImage(File file) {
      Intrinsics.checkNotNullParameter(file, "file");
      // The upload runs first, and only when it succeeds is the returned profile saved to the
      // store; the Single then emits what the save emits. An upload error skips the save and
      // reaches the subscriber.
      Single single = this.remoteDataSource.uploadAvatar(file).flatMap(new Function<LeaderBoardProfileDto, SingleSource<? extends LeaderBoardProfileDto>>() {
         @Override
         public final SingleSource<? extends LeaderBoardProfileDto> apply(LeaderBoardProfileDto profile) {
            Intrinsics.checkNotNullParameter(profile, "profile");
            return LeaderBoardRepository.this.localDataSource.saveLeaderBoardProfile(profile);
         }
      });
      Intrinsics.checkNotNullExpressionValue(single, "leaderBoardRemoteDataSou\u2026erBoardProfile(profile) }");
      return single;
   }

   @Override
   public Single<LeaderBoardData> fetchImageThumbnail(boolean useFallback) {
      // User state and legal locations are read once, when this method is called, and not when the
      // result is subscribed.
      DataStorage it = DataStorage.INSTANCE;
      UserState2 userState = it.getCurrentUserState();
      LeaderBoardProfileDto myProfile = (userState != null) ? userState.getLeaderBoardProfile() : null;
      // With useFallback false and at least one legal location, profiles related to myProfile come
      // from the store. Otherwise the remote board is loaded for the user's id, or for null when
      // no profile is known. For example, useFallback true always goes remote, and false with an
      // empty location list also goes remote.
      Single leaderBoardSingle = (!useFallback && !it.getLegalLocations().isEmpty()) ? this.localDataSource.getRelatedProfiles(myProfile) : this.remoteDataSource.loadLeaderBoard((myProfile != null) ? myProfile.getUserId() : null);
      LeaderBoardProfileDto finalProfile = myProfile;
      // Each emitted list is wrapped with the profile captured above. buildLeaderBoardData reads
      // user state again at that moment, so its opt-in check reflects emission time.
      Single leaderBoardData = leaderBoardSingle.map(new Function<List<LeaderBoardProfileDto>, LeaderBoardData>() {
         @Override
         public final LeaderBoardData apply(List<LeaderBoardProfileDto> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            return LeaderBoardRepository.this.buildLeaderBoardData(items, finalProfile);
         }
      });
      Intrinsics.checkNotNullExpressionValue(leaderBoardData, "leaderBoardSingle.map { \u2026dData(items, myProfile) }");
      return leaderBoardData;
   }

   @Override
   public Single<LeaderBoardProfileDto> fetchImageByUrl(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      return this.remoteDataSource.fetchByName(name);
   }

   // The own profile is only included when the current user opted into the leaderboard.
   private final LeaderBoardData buildLeaderBoardData(List<LeaderBoardProfileDto> thumbnails, LeaderBoardProfileDto myProfile) {
      UserState2 userState = DataStorage.INSTANCE.getCurrentUserState();
      return new LeaderBoardData(thumbnails, (userState == null || !userState.isLeaderBoardOptedIn()) ? null : myProfile);
   }
}
