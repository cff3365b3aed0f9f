/*
 * String helpers that normalise a path ending and parse comma-separated colour strings.
 * parseRgbaColor reads a four-part "r,g,b,a" string into a ColorDto, while parseRgbaToColorInt and
 * parseRgbaThickness read a five-part "r,g,b,a,thickness" layout, taking the colour from the first
 * four parts and the thickness from the fifth. Alpha arrives as a fraction and is scaled to the 0
 * to 255 range.
 */
package app.util;

import android.graphics.Color;
import com.fentetix.bolt.domain.model.geofenceattributes.ColorDto;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.List;

public final class ColorUtils {
    public static final String withTrailingSlash(String $this$endWithSlash) {
        Intrinsics.checkNotNullParameter($this$endWithSlash, "$this$endWithSlash");
        // The check is case-sensitive: "api" becomes "api/", "api/" is returned unchanged and an
        // empty string becomes "/".
        return !StringsKt.endsWith($this$endWithSlash, "/", false) ? $this$endWithSlash + "/" : $this$endWithSlash;
    }
    
    public static final ColorDto parseRgbaColor(String $this$rgbaToColorDto) {
        Intrinsics.checkNotNullParameter($this$rgbaToColorDto, "$this$rgbaToColorDto");
        ColorDto colorDto = null;

        try {
            List splitList = StringsKt.split($this$rgbaToColorDto, new String[]{","}, false, 0);
            // Exactly four parts are required, so "255,0,0" or a five-part string returns null at
            // once without reaching the catch.
            if (splitList.size() != 4) {
                return null;
            }

            String[] array = (String[])splitList.toArray(new String[0]);
            // Integer.parseInt does not trim, so "255, 0, 0, 0.5" throws here and the catch yields
            // null; the channel values are not range-checked.
            int red = Integer.parseInt(array[0]);
            int green = Integer.parseInt(array[1]);
            int blue = Integer.parseInt(array[2]);
            // Alpha is rounded to nearest: "0.5" gives (int)(127.5 + 0.5) = 128 and "1" gives 255.
            int alpha = (int)(255.0F * Float.parseFloat(array[3]) + 0.5F);
            colorDto = new ColorDto(alpha, red, green, blue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return colorDto;
    }
    
    public static final Integer parseRgbaToColorInt(String $this$rgbatToColor) {
        Intrinsics.checkNotNullParameter($this$rgbatToColor, "$this$rgbatToColor");
        Integer retColor = null;

        try {
            List splitList = StringsKt.split($this$rgbatToColor, new String[]{","}, false, 0);
            // The fifth part is the thickness read by parseRgbaThickness; it is ignored here but
            // must be present.
            if (splitList.size() != 5) {
                return null;
            }

            String[] array = (String[])splitList.toArray(new String[0]);
            int red = Integer.parseInt(array[0]);
            int green = Integer.parseInt(array[1]);
            int blue = Integer.parseInt(array[2]);
            // Unlike parseRgbaColor this truncates, so "0.5" gives (int)127.5 = 127.
            int alpha = (int)(255.0F * Float.parseFloat(array[3]));
            retColor = Color.argb(alpha, red, green, blue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retColor;
    }
    
    public static final Float parseRgbaThickness(String $this$rgbatToThickness) {
        Intrinsics.checkNotNullParameter($this$rgbatToThickness, "$this$rgbatToThickness");

        // No try block is used here because toFloatOrNull returns null instead of throwing:
        // "0,0,0,1,2.5" gives 2.5 and "0,0,0,1,x" gives null.
        List splitList = StringsKt.split($this$rgbatToThickness, new String[]{","}, false, 0);
        if (splitList.size() != 5) {
            return null;
        }

        String[] array = (String[])splitList.toArray(new String[0]);
        Float thickness = StringsKt.toFloatOrNull(array[4]);

        return thickness;
    }
}
