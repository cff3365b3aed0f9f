/*
 * Holds one color as four int channels: alpha, red, green and blue. It has value equality and a
 * copy method that builds a fresh instance from four explicit values. No range is checked, so any
 * int is accepted for each channel.
 */
package com.fentetix.bolt.domain.model.geofenceattributes;

import java.io.Serializable;

public final class ColorDto implements Serializable {
    private final int alpha;
    private final int blue;
    private final int green;
    private final int red;

    /**
     * The parameters come in the order alpha, red, green, blue, which differs from the order in
     * which the fields are declared.
     */
    public ColorDto(int alpha, int red, int green, int blue) {
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public final int getAlpha() {
        return this.alpha;
    }

    public final int getBlue() {
        return this.blue;
    }

    public final int getGreen() {
        return this.green;
    }

    public final int getRed() {
        return this.red;
    }

    public final ColorDto copy(int alpha, int red, int green, int blue) {
        return new ColorDto(alpha, red, green, blue);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ColorDto) {
                ColorDto other = (ColorDto) object;
                if (this.alpha == other.alpha && this.red == other.red && this.green == other.green && this.blue == other.blue) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With alpha 255 and the other channels 0, the result is ((255*31)*31)*31 = 7596705.
        return ((((this.alpha * 31) + this.red) * 31) + this.green) * 31 + this.blue;
    }

    public String toString() {
        return "ColorDto(alpha=" + this.alpha + ", red=" + this.red + ", green=" + this.green + ", blue=" + this.blue + ")";
    }
}
