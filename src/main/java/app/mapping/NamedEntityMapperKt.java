/*
 * Builds a SafetyPage from an ApiName. It copies title, text and image URL in that argument order
 * and turns any null among them into an empty string.
 */
package app.mapping;

import com.fentetix.bolt.boltserver.model.ApiName;
import com.fentetix.bolt.domain.model.SafetyPage;

import kotlin.jvm.internal.Intrinsics;

public final class NamedEntityMapperKt {
    public static final SafetyPage toNamedEntity(ApiName apiName) {
        Intrinsics.checkNotNullParameter(apiName, "$this$toDto");
        String title = apiName.getTitle();
        String str = title != null ? title : "";
        String text = apiName.getText();
        if (text == null) {
            text = "";
        }
        String imageUrl = apiName.getImageUrl();
        return new SafetyPage(str, text, imageUrl != null ? imageUrl : "");
    }
}
