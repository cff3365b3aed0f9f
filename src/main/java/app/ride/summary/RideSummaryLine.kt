/*
 * Describes one serializable ride summary line, whose title is either a string resource id or
 * literal text.
 */
package app.ride.summary

import android.content.Context
import java.io.Serializable
import java.util.Locale

class RideSummaryLine(
        private val title: Any,
        val description: String,
        val lineType: LineType,
        val extra: Any? = null,
        private val formatArgs: String? = null
) : Serializable {

    fun resolveText(context: Context): String {
        // An Int title is read as a resource, formatted with formatArgs when set, then upper-cased
        // in the default locale; a String title comes back unchanged, and any other type fails the
        // cast.
        return if (title is Int) {
            if (formatArgs != null) {
                context.getString(title, formatArgs).toUpperCase(Locale.getDefault())
            } else {
                context.getString(title).toUpperCase(Locale.getDefault())
            }
        } else {
            title as String
        }
    }

    enum class LineType {
        RIDE_TITLE, RIDE_RATE, RIDE_TIME, RIDE_SUB_TOTAL, RIDE_TAX, RIDE_REWARD, RIDE_TOTAL, TAX, BOLT_BUCKS, TOTAL
    }
}
