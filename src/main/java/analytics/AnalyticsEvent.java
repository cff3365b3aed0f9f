/*
 * Holds an event type plus positional arguments and turns them into a named parameter map whose
 * keys depend on the type. Callers must pass arguments in the order getParameters reads them,
 * since the type alone decides how many are read.
 */
package analytics;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AnalyticsEvent {
    private EventType type;
    private final Object[] args;

    /**
     * args is stored as given and its length is not checked here, so a short array fails only
     * later in getParameters.
     */
    public AnalyticsEvent(EventType type, Object... args) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(args, "args");
        this.type = type;
        this.args = args;
    }

    /**
     * Example: new AnalyticsEvent(DEPOSIT, 10, "EUR") yields {value=10, currency=EUR}. Too few
     * arguments throws ArrayIndexOutOfBoundsException and extra ones are ignored. Values keep
     * their types here; the Firebase sink turns them into strings.
     */
    public final Map<String, Object> getParameters() {
        EventType eventType = this.type;
        Map<String, Object> parameters;
        switch (eventType) {
            case PAY_TOTAL:
                parameters = MapsKt.mapOf(TuplesKt.to("scooter_qr", this.args[0]), TuplesKt.to("value", this.args[1]), TuplesKt.to("currency", this.args[2]));
                break;
            case PURCHASE:
                parameters = MapsKt.mapOf(TuplesKt.to("scooter_qr", this.args[0]), TuplesKt.to("value", this.args[1]), TuplesKt.to("currency", this.args[2]), TuplesKt.to("tax", this.args[3]));
                break;
            case DEPOSIT:
                parameters = MapsKt.mapOf(TuplesKt.to("value", this.args[0]), TuplesKt.to("currency", this.args[1]));
                break;
            case START_RIDE:
                parameters = MapsKt.mapOf(TuplesKt.to("scooter_qr", this.args[0]), TuplesKt.to("area_geofence_id", this.args[1]), TuplesKt.to("city_geofence_id", this.args[2]));
                break;
            case END_RIDE:
                parameters = MapsKt.mapOf(TuplesKt.to("scooter_qr", this.args[0]));
                break;
            case FOLLOW_USER:
                parameters = MapsKt.mapOf(TuplesKt.to("target_user_id", this.args[0]), TuplesKt.to("followed", this.args[1]));
                break;
            // Reached only by an EventType constant with no case above, which then makes
            // getParameters throw.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return parameters;
    }

    public enum EventType {
        PAY_TOTAL,
        PURCHASE,
        DEPOSIT,
        START_RIDE,
        END_RIDE,
        FOLLOW_USER
    }
}
