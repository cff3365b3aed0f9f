/*
 * Reads typed values out of a Device's string attribute map: its vehicle model by name, and a
 * boolean flag.
 */
package app.ui.ext;

import app.model.VehicleModel;
import com.fentetix.bolt.domain.model.device.Device;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class DeviceKt {
   public static final VehicleModel toVehicleType(Device $this$vehicleType) {
      Intrinsics.checkParameterIsNotNull($this$vehicleType, "$this$vehicleType");
      Map attributes = $this$vehicleType.getAttributes();
      // A null attribute map or a missing key both hand null to VehicleModel.FACTORY.fromName.
      String vehicleType = attributes != null ? (String)attributes.get("vehicleType") : null;
      return VehicleModel.FACTORY.fromName(vehicleType);
   }

   public static final boolean isReturnInCytaLioRequired(Device $this$isReturnInCytaLioRequired) {
      Intrinsics.checkParameterIsNotNull($this$isReturnInCytaLioRequired, "$this$isReturnInCytaLioRequired");
      Map attributes = $this$isReturnInCytaLioRequired.getAttributes();
      // Boolean.parseBoolean gives true only for "true" in any letter case; a null map, a missing
      // key or any other text gives false.
      return Boolean.parseBoolean(attributes != null ? (String)attributes.get("isReturnInCytaLioRequired") : null);
   }
}
