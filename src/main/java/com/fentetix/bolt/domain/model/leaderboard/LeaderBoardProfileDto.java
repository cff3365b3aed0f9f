/*
 * Describes one leaderboard entry: a user id, display name, amount, avatar URL, rank and state
 * string. It also has two mutable flags, starred and highlighted, that callers set after
 * construction. The six constructor values are fixed and alone drive equality, hashing and the
 * text form. The two flags are left out of all three, so toggling them never changes how an entry
 * compares or where it sits in a hash-based collection.
 */
package com.fentetix.bolt.domain.model.leaderboard;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class LeaderBoardProfileDto implements Serializable {

    private final int amount;
    private final String avatarUrl;
    /**
     * Starts false and changes only through setHighlighted.
     */
    private boolean highlighted;
    private final String name;
    private final int rank;
    private final String state;
    private boolean starred;
    private final int userId;

    /**
     * Name, avatar URL and state must be non-null; the checks throw before any field is assigned.
     */
    public LeaderBoardProfileDto(int userId, String name, int amount, String avatarUrl, int rank, String state) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(state, "state");
        this.userId = userId;
        this.name = name;
        this.amount = amount;
        this.avatarUrl = avatarUrl;
        this.rank = rank;
        this.state = state;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final boolean isStarred() {
        return this.starred;
    }

    public final boolean isHighlighted() {
        return this.highlighted;
    }

    public final String getName() {
        return this.name;
    }

    public final int getRank() {
        return this.rank;
    }

    public final String getState() {
        return this.state;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final void setStarred(boolean starred) {
        this.starred = starred;
    }

    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LeaderBoardProfileDto) {
                LeaderBoardProfileDto other = (LeaderBoardProfileDto) o;
                // starred and highlighted are not compared, so an entry still equals the same
                // entry after either flag changes.
                if (this.userId == other.userId && Intrinsics.areEqual(this.name, other.name) && this.amount == other.amount && Intrinsics.areEqual(this.avatarUrl, other.avatarUrl) && this.rank == other.rank && Intrinsics.areEqual(this.state, other.state)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int userId = this.userId;
        String string = this.name;
        int nameHash = string != null ? string.hashCode() : 0;
        int amount = this.amount;
        int stateHash = 0;
        String string2 = this.avatarUrl;
        int avatarUrlHash = string2 != null ? string2.hashCode() : 0;
        int rank = this.rank;
        string = this.state;
        if (string != null) {
            stateHash = string.hashCode();
        }
        // Folds the six fields in constructor order with multiplier 31, wrapping silently on int
        // overflow. For example, each unit of userId adds 31^5 = 28629151, rank is multiplied by
        // 31 once, and the state hash is added as is.
        return ((((userId * 31 + nameHash) * 31 + amount) * 31 + avatarUrlHash) * 31 + rank) * 31 + stateHash;
    }

    @Override
    public String toString() {
        return "LeaderBoardProfileDto(userId=" + this.userId + ", name=" + this.name + ", amount=" + this.amount + ", avatarUrl=" + this.avatarUrl + ", rank=" + this.rank + ", state=" + this.state + ")";
    }

}
