/*
 * Converts a server Company into a CompanyDto. A null name or logo URL becomes an empty string,
 * while the config server URL is passed through as it is, even when null.
 */
package app.mapping;

import com.fentetix.bolt.boltserver.model.Company;
import com.fentetix.bolt.domain.model.corporate.CompanyDto;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyMapperKt {
    public static final CompanyDto toCompanyDto(Company company) {
        Intrinsics.checkNotNullParameter(company, "$this$toDto");
        Integer companyId = company.getId();
        // The id is required: a null id throws here, before unboxing, instead of defaulting to 0
        // as the other mappers do.
        Intrinsics.checkNotNullExpressionValue(companyId, "id");
        int id = companyId.intValue();
        String str = company.getCompanyName();
        if (str == null) {
            str = "";
        }
        String str2 = str;
        String str3 = company.getLogoUrl();
        if (str3 == null) {
            str3 = "";
        }
        String str4 = company.getConfigServerUrl();
        // The access code is left null, its default.
        return new CompanyDto(id, str2, str3, str4, null);
    }
}
