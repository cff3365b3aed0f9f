/*
 * Builds the consent label as a SpannableString that starts from the localized pre-link text and
 * styles the Terms of Service and Privacy Policy phrases. buildTermsText loads the three strings
 * and resolves the bold-italic font, falling back to the default one. For each phrase it then
 * calls StyledTextBuilder once for a typeface span and once for a link-colored span. The class
 * holds no state and is reached through INSTANCE.
 */
package com.fentetix.core.presentation.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;

import app.core.ui.resources.ColorResources;
import app.core.ui.resources.FontResources;
import app.resources2.StringRes;
import app.ui.ext.ContextExtKt;
import e.c.d.b.spans.StyledTextBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helps to build a part of styled CharSequence representing the Terms of Service / Privacy Policy item.
 */
public final class TermsTextFactory {

    public static final TermsTextFactory INSTANCE = new TermsTextFactory();

    private TermsTextFactory() {
    }

    /**
     * Builds the consent label with styled Terms of Service and Privacy Policy parts.
     */
    public SpannableString buildTermsText(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        String textPreLink = context.getString(StringRes.iConfirmAndAgree);
        Intrinsics.checkNotNullExpressionValue(textPreLink, "context.getString(R.stri…uing_I_confirm_and_agree)");
        String termsOfService = context.getString(StringRes.termsOfService);
        Intrinsics.checkNotNullExpressionValue(termsOfService, "context.getString(R.string.terms_of_service)");
        String privacyPolicy = context.getString(StringRes.privacyPolicy);
        Intrinsics.checkNotNullExpressionValue(privacyPolicy, "context.getString(R.string.privacy_policy)");

        Typeface fontBoldItalic = ContextExtKt.getFont(context, FontResources.boldItalic);
        // Font loading can give null, so Typeface.DEFAULT is used and the span calls below always
        // get a non-null typeface.
        if (fontBoldItalic == null) {
            fontBoldItalic = Typeface.DEFAULT;
        }
        Intrinsics.checkNotNullExpressionValue(fontBoldItalic, "fontBoldItalic");

        // Each phrase is passed as text, not as a position, and gets its typeface span before its
        // color span; the link color is resolved again for each call.
        return new StyledTextBuilder(textPreLink)

                .addTypefaceSpan(termsOfService, fontBoldItalic)
                .addColorSpan(termsOfService, ContextExtKt.getColor(context, ColorResources.link))

                .addTypefaceSpan(privacyPolicy, fontBoldItalic)
                .addColorSpan(privacyPolicy, ContextExtKt.getColor(context, ColorResources.link))

                .build();
    }
}
