/*
 * Three-part numeric version (major, main, minor) with a static parser that turns dotted strings
 * into instances. Callers reach the parser through the Companion singleton, for example
 * VersionInfo.Companion.parse(text). Instances are immutable and compare by all three numbers.
 */
package com.fentetix.bolt.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class VersionInfo {
    public static final Companion Companion = new Companion(null);

    private final int majorVersion;
    private final int mainVersion;
    private final int minorVersion;

    public static final class Companion {
        private Companion() {
        }

        // Missing parts of a "major.main.minor" string count as 0; unparsable input gives 0.0.0
        public final VersionInfo parse(String version) {
            Intrinsics.checkNotNullParameter(version, "version");
            try {
                List list = StringsKt.split(version, new String[]{"."}, false, 0);
                return list.size() >= 3 ? new VersionInfo(Integer.parseInt((String) list.get(0)), Integer.parseInt((String) list.get(1)), Integer.parseInt((String) list.get(2))) : list.size() == 2 ? new VersionInfo(Integer.parseInt((String) list.get(0)), Integer.parseInt((String) list.get(1)), 0) : new VersionInfo(Integer.parseInt((String) list.get(0)), 0, 0);
            } catch (Exception e) {
                // The failure is only printed to standard output and is not rethrown, so a caller
                // cannot tell bad input from a genuine 0.0.0.
                System.out.println((Object) ("Version parse() " + e.getMessage()));
                return new VersionInfo(0, 0, 0);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public VersionInfo(int majorVersion, int mainVersion, int minorVersion) {
        this.majorVersion = majorVersion;
        this.mainVersion = mainVersion;
        this.minorVersion = minorVersion;
    }

    public final int getMainVersion() {
        return this.mainVersion;
    }

    public final int getMajorVersion() {
        return this.majorVersion;
    }

    public final int getMinorVersion() {
        return this.minorVersion;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof VersionInfo)) {
                return false;
            }
            VersionInfo versionInfo = (VersionInfo) o;
            if (this.majorVersion != versionInfo.majorVersion || this.mainVersion != versionInfo.mainVersion || this.minorVersion != versionInfo.minorVersion) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Example: version 1.2.3 hashes to ((1 * 31) + 2) * 31 + 3 = 1026.
        return (((this.majorVersion * 31) + this.mainVersion) * 31) + this.minorVersion;
    }

    public String toString() {
        return "VersionDto(majorVersion=" + this.majorVersion + ", mainVersion=" + this.mainVersion + ", minorVersion=" + this.minorVersion + ")";
    }
}
