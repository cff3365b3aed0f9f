/*
 * Loads, uploads and updates leaderboard profiles by combining the remote Bolt API from ApiHolder
 * with the locally stored set of followed user ids, returning RxJava Singles that do nothing until
 * subscribed. Each request takes only the first emission of the API stream, failing if none
 * arrives, then maps server profiles to LeaderBoardProfileDto through the small mapper classes.
 * Successful results are also pushed into the shared DataStorage: the full leaderboard list
 * through SaveLeaderBoardConsumer, and the user's own profile through CurrentProfileUpdater or
 * FollowStateUpdater.
 */
package app.data.bolt;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import app.data.cache.UserStateStore;
import app.network2.ApiHolder;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LeaderBoardRepository {
    public static final Companion Companion = new Companion(null);
    private final ApiHolder apiHolder;
    /**
     * Supplies the followed user ids that decide which entries get starred.
     */
    private final UserStateStore leaderBoardLocalDataSource;

    /**
     * Reads the followed ids first, then fetches the board; selectedUserId may be null, in which
     * case no entry is highlighted.
     */
    public final Single<List<LeaderBoardProfileDto>> loadLeaderBoard(Integer selectedUserId) {
        Single<List<LeaderBoardProfileDto>> doOnSuccess = this.leaderBoardLocalDataSource.getFollowedUsers().flatMap(new Function<Set<Integer>, SingleSource<? extends List<LeaderBoardProfileDto>>>() {
            @Override // io.reactivex.functions.Function
            public final SingleSource<? extends List<LeaderBoardProfileDto>> apply(final Set<Integer> followedUsers) {
                Intrinsics.checkNotNullParameter(followedUsers, "followedUsers");
                // A board of fewer than 20 entries arrives here as an empty list from
                // ProfileListMapper, so the flag loops below do nothing and an empty list is
                // saved.
                return LeaderBoardRepository.this.apiHolder.getBoltApi().getLeaderBoard().firstOrError().map(ProfileListMapper.INSTANCE).map(new Function<List<LeaderBoardProfileDto>, List<LeaderBoardProfileDto>>() {
                    @Override // io.reactivex.functions.Function
                    public final List<LeaderBoardProfileDto> apply(List<LeaderBoardProfileDto> items) {
                        Object obj;
                        Intrinsics.checkNotNullParameter(items, "items");
                        // Each entry is starred exactly when its user id is in the followed set,
                        // e.g. followed {3, 8} stars users 3 and 8 and clears the flag on every
                        // other entry.
                        for (LeaderBoardProfileDto leaderBoardProfileDto : items) {
                            leaderBoardProfileDto.setStarred(followedUsers.contains(leaderBoardProfileDto.getUserId()));
                        }
                        // Finds the first entry whose id equals selectedUserId; the loop ends with
                        // obj null when no entry matches or selectedUserId is null, so at most one
                        // entry is highlighted.
                        Iterator<LeaderBoardProfileDto> iterator = items.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = iterator.next();
                            LeaderBoardProfileDto leaderBoardProfileDto2 = (LeaderBoardProfileDto) obj;
                            Integer num = selectedUserId;
                            if (num != null && leaderBoardProfileDto2.getUserId() == num.intValue()) {
                                break;
                            }
                        }
                        LeaderBoardProfileDto leaderBoardProfileDto3 = (LeaderBoardProfileDto) obj;
                        if (leaderBoardProfileDto3 != null) {
                            leaderBoardProfileDto3.setHighlighted(true);
                        }
                        // The list flagged in place is both the Single's result and, through
                        // SaveLeaderBoardConsumer, what DataStorage receives.
                        return items;
                    }
                }).doOnSuccess(SaveLeaderBoardConsumer.INSTANCE);
            }
        });
        Intrinsics.checkNotNullExpressionValue(doOnSuccess, "leaderBoardLocalDataSour\u2026Board(it) }\n            }");
        return doOnSuccess;
    }

    /**
     * Uploads the file as the avatar; the returned profile is mapped to a LeaderBoardProfileDto
     * but, unlike the other updates here, not written to DataStorage.
     */
    public final Single<LeaderBoardProfileDto> uploadAvatar(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // Single.defer delays turning the file into a request part until subscription, so each
        // subscription builds a fresh part.
        Single<LeaderBoardProfileDto> map = Single.defer(new FilePartCallable(file)).flatMap(new Function<okhttp3.MultipartBody.Part, SingleSource<? extends LeaderBoardProfileDto>>() {
            @Override // io.reactivex.functions.Function
            public final SingleSource<? extends LeaderBoardProfileDto> apply(okhttp3.MultipartBody.Part fileBody) {
                Intrinsics.checkNotNullParameter(fileBody, "fileBody");
                // The name argument is null, so only the file part is sent.
                return LeaderBoardRepository.this.apiHolder.getBoltApi().updateLeaderBoardProfile(null, fileBody).firstOrError().map(UploadedProfileMapper.INSTANCE);
            }
        });
        Intrinsics.checkNotNullExpressionValue(map, "Single.defer {\n         \u2026 { it.toDto() }\n        }");
        return map;
    }

    /**
     * Sends name as the "leaderboard_name" form field of the profile update call with no file
     * part, and stores the returned profile in the current user state.
     */
    public final Single<LeaderBoardProfileDto> fetchByName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Single<LeaderBoardProfileDto> doOnSuccess = this.apiHolder.getBoltApi().updateLeaderBoardProfile(okhttp3.MultipartBody.Part.Companion.createFormData("leaderboard_name", name), null).firstOrError().map(NamedProfileMapper.INSTANCE).doOnSuccess(CurrentProfileUpdater.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(doOnSuccess, "apiHolder.boltApi\n      \u2026          )\n            }");
        return doOnSuccess;
    }

    public final Single<LeaderBoardProfileDto> setVisibility(boolean visible) {
        // The visible flag goes both to the server and, together with the returned profile, into
        // the current user state through FollowStateUpdater.
        Single<LeaderBoardProfileDto> doOnSuccess = this.apiHolder.getBoltApi().setLeaderBoardVisibility(visible).firstOrError().map(ProfileToItemMapper.INSTANCE).doOnSuccess(new FollowStateUpdater(visible));
        Intrinsics.checkNotNullExpressionValue(doOnSuccess, "apiHolder.boltApi\n      \u2026          )\n            }");
        return doOnSuccess;
    }

    public LeaderBoardRepository(ApiHolder apiHolder, UserStateStore leaderBoardLocalDataSource) {
        Intrinsics.checkNotNullParameter(apiHolder, "apiHolder");
        Intrinsics.checkNotNullParameter(leaderBoardLocalDataSource, "leaderBoardLocalDataSource");
        this.apiHolder = apiHolder;
        this.leaderBoardLocalDataSource = leaderBoardLocalDataSource;
    }

    /**
     * Holds no members; it exists only as the value of the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
