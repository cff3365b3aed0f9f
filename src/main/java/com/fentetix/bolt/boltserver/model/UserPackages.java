/*
 * Wraps the list of packages that Gson reads from the available key; the list is null when that
 * key is missing.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The packages offered to the rider, answer of GET packages.
 */
public class UserPackages {
    @SerializedName("available")
    private List<ModelPackage> available = null;

    public List<ModelPackage> getAvailable() {
        return available;
    }
}
