/*
 * Gson fills three string fields by key, each staying null when the key is omitted. imageUrl is
 * only the address text, so any image loading is done by the caller.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * One safety page from GET safety: title, text and image.
 */
public class ApiName {
    @SerializedName("title")
    private String title = null;
    @SerializedName("text")
    private String text = null;
    @SerializedName("imageUrl")
    private String imageUrl = null;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
