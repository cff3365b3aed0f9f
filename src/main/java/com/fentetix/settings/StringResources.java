/*
 * Aliases nine string ids from the app's R class for the settings package, each under the same
 * name as its R.string entry. Only ids live here; the text comes from the string resources at run
 * time, so changing the wording needs no edit here.
 */
package com.fentetix.settings;

import com.fentetix.bolt.R;

/**
 * String resources named by this package's screens; each is the app's R entry.
 */
public final class StringResources {
    public static final int legal = R.string.legal;
    public static final int update_account_title = R.string.update_account_title;
    public static final int edit_name = R.string.edit_name;
    public static final int edit_name_message = R.string.edit_name_message;
    public static final int name = R.string.name;
    public static final int change_password = R.string.change_password;
    public static final int change_password_message = R.string.change_password_message;
    public static final int password = R.string.password;
    public static final int update_account_message = R.string.update_account_message;
}
