/*
 * Holds one leaderboard snapshot: a list of ranked profiles and an optional profile for the
 * current viewer. Equality and hashing combine both fields. Two snapshots therefore match only
 * when their lists are equal element by element and their viewer profiles match or are both null.
 */
package com.fentetix.bolt.domain.model.leaderboard;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class LeaderBoardData implements Serializable {

    /**
     * May be null, since the constructor checks only the list.
     */
    private final LeaderBoardProfileDto myProfile;

    private final List<LeaderBoardProfileDto> profiles;

    public LeaderBoardData(List<LeaderBoardProfileDto> profiles, LeaderBoardProfileDto profileDto) {
        Intrinsics.checkNotNullParameter(profiles, "profiles");
        this.profiles = profiles;
        this.myProfile = profileDto;
    }

    public final LeaderBoardProfileDto getMyProfile() {
        return this.myProfile;
    }

    public final List<LeaderBoardProfileDto> getProfiles() {
        return this.profiles;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LeaderBoardData) {
                LeaderBoardData other = (LeaderBoardData) o;
                // Intrinsics.areEqual compares with equals and treats two nulls as equal, so a
                // null myProfile on both sides still matches.
                if (Intrinsics.areEqual(this.profiles, other.profiles) && Intrinsics.areEqual(this.myProfile, other.myProfile)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<LeaderBoardProfileDto> list = this.profiles;
        int myProfileHash = 0;
        int profilesHash = list != null ? list.hashCode() : 0;
        LeaderBoardProfileDto leaderBoardProfileDto = this.myProfile;
        if (leaderBoardProfileDto != null) {
            myProfileHash = leaderBoardProfileDto.hashCode();
        }
        // A null myProfile adds 0. For example, an empty list has hash 1, so an empty list with no
        // viewer profile gives 31.
        return profilesHash * 31 + myProfileHash;
    }

    @Override
    public String toString() {
        return "LeaderBoardData(profiles=" + this.profiles + ", myProfile=" + this.myProfile + ")";
    }

}
