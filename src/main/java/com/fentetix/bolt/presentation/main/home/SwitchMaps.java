/*
 * Holds lookup tables that turn an enum constant's ordinal into a small case number, so a switch
 * on that int can branch on NotificationType or MarkerType.
 */
package com.fentetix.bolt.presentation.main.home;

import app.notification.type.NotificationType;

import com.fentetix.bolt.enums.MarkerType;

public final class SwitchMaps {
  /**
   * The table is sized from values().length, so every ordinal is a valid index. Constants not set
   * below stay 0, so a NotificationType outside these seven falls to a switch's default.
   */
  public static final int[] $SwitchMap$app$shared$iot$alert$DeviceAlertType =
      new int[NotificationType.values().length];
  public static final int[] $SwitchMap$com$fentetix$bolt$enums$MarkerType;

  static {
    $SwitchMap$app$shared$iot$alert$DeviceAlertType[NotificationType.AUTOLOCK.ordinal()] = 1;
    $SwitchMap$app$shared$iot$alert$DeviceAlertType[NotificationType.THROTTLE_DISABLE_ON_ENTRY.ordinal()] = 2;
    $SwitchMap$app$shared$iot$alert$DeviceAlertType[NotificationType.THROTTLE_DISABLE_ON_EXIT.ordinal()] = 3;
    $SwitchMap$app$shared$iot$alert$DeviceAlertType[NotificationType.DEVICE_BATTERY_LOW_PERCENTAGE.ordinal()] = 4;
    $SwitchMap$app$shared$iot$alert$DeviceAlertType[NotificationType.PREPAID_BALANCE_EMPTY.ordinal()] = 5;
    $SwitchMap$app$shared$iot$alert$DeviceAlertType[NotificationType.PREPAID_BALANCE_EMPTY_THROTTLE_DISABLED.ordinal()] = 6;
    $SwitchMap$app$shared$iot$alert$DeviceAlertType[NotificationType.PREPAID_BALANCE_EMPTY_END_RIDE.ordinal()] = 7;
    // This table is built inside the static block after the first one is filled. Device maps to 1
    // and Market maps to 2.
    $SwitchMap$com$fentetix$bolt$enums$MarkerType = new int[MarkerType.values().length];
    $SwitchMap$com$fentetix$bolt$enums$MarkerType[MarkerType.Device.ordinal()] = 1;
    $SwitchMap$com$fentetix$bolt$enums$MarkerType[MarkerType.Market.ordinal()] = 2;
  }
}
