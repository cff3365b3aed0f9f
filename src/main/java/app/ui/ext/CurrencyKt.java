/*
 * Formats money values as text: the currency symbol is placed directly in front of the number,
 * with no space between them. Doubles and floats get two decimals, ints get none, and the cents
 * variants divide by 100 first. Each formatter has a $default twin that, when bit 1 of the mask is
 * set, fills in the currency symbol from GeofenceConfig.instance at call time before delegating.
 * Every public path ends in concatCurrency.
 */
package app.ui.ext;

import app.intercom.GeofenceConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class CurrencyKt {
   /**
    * String.format without a locale uses the device's default locale, so the decimal separator may
    * be a comma. Halves round up, so 3.456 with "€" gives "€3.46".
    */
   public static final String formatAmount(double $this$formatAmount, String currency) {
      Intrinsics.checkParameterIsNotNull(currency, "currency");
      StringCompanionObject companion = StringCompanionObject.INSTANCE;
      Object[] args = new Object[]{$this$formatAmount};
      String amount = String.format("%.2f", Arrays.copyOf(args, args.length));
      Intrinsics.checkExpressionValueIsNotNull(amount, "java.lang.String.format(format, *args)");
      return concatCurrency(currency, amount);
   }

   /**
    * The float is widened to double and then formatted with two decimals like any other amount.
    */
   public static final String formatFloatAmount(float $this$formatFloatAmount, String currency) {
      Intrinsics.checkParameterIsNotNull(currency, "currency");
      return formatAmount((double)$this$formatFloatAmount, currency);
   }

   /**
    * "%d" prints the whole number with no decimals, so 12 with "€" gives "€12".
    */
   public static final String formatIntAmount(int $this$formatIntAmount, String currency) {
      Intrinsics.checkParameterIsNotNull(currency, "currency");
      StringCompanionObject companion = StringCompanionObject.INSTANCE;
      Object[] args = new Object[]{$this$formatIntAmount};
      String amount = String.format("%d", Arrays.copyOf(args, args.length));
      Intrinsics.checkExpressionValueIsNotNull(amount, "java.lang.String.format(format, *args)");
      return concatCurrency(currency, amount);
   }

   /**
    * The receiver is the currency symbol and comes first; the amount follows with no separator.
    */
   private static final String concatCurrency(String $this$concatCurrency, String amount) {
      return $this$concatCurrency + amount;
   }

   /**
    * A set mask bit 1 means the caller omitted currency; any value passed in that slot is then
    * replaced. Other mask bits and the last argument are not read.
    */
   public static String formatAmount$default(double value, String currency, int mask, Object ignored) {
      if ((mask & 1) != 0) {
         currency = GeofenceConfig.instance.getCurrencySymbol();
      }

      return formatAmount(value, currency);
   }

   public static String formatFloatAmount$default(float value, String currency, int mask, Object ignored) {
      if ((mask & 1) != 0) {
         currency = GeofenceConfig.instance.getCurrencySymbol();
      }

      return formatFloatAmount(value, currency);
   }

   public static String formatIntAmount$default(int value, String currency, int mask, Object ignored) {
      if ((mask & 1) != 0) {
         currency = GeofenceConfig.instance.getCurrencySymbol();
      }

      return formatIntAmount(value, currency);
   }

   /**
    * The value is divided by 100 in double arithmetic before rounding, e.g. 1234.0 cents gives
    * "12.34" after the symbol.
    */
   public static final String formatCentsAsAmount(double $this$formatCentsAsAmount, String currency) {
      Intrinsics.checkParameterIsNotNull(currency, "currency");
      StringCompanionObject companion = StringCompanionObject.INSTANCE;
      Object[] args = new Object[]{$this$formatCentsAsAmount / (double)100};
      String amount = String.format("%.2f", Arrays.copyOf(args, args.length));
      Intrinsics.checkExpressionValueIsNotNull(amount, "java.lang.String.format(format, *args)");
      return concatCurrency(currency, amount);
   }

   /**
    * The division is done in float, so 1999 becomes 19.99F and is printed as "19.99" after the
    * symbol.
    */
   public static final String formatIntCentsAsAmount(int $this$formatIntCentsAsAmount, String currency) {
      Intrinsics.checkParameterIsNotNull(currency, "currency");
      StringCompanionObject companion = StringCompanionObject.INSTANCE;
      Object[] args = new Object[]{(float)$this$formatIntCentsAsAmount / 100.0F};
      String amount = String.format("%.2f", Arrays.copyOf(args, args.length));
      Intrinsics.checkExpressionValueIsNotNull(amount, "java.lang.String.format(format, *args)");
      return concatCurrency(currency, amount);
   }

   public static String formatCentsAsAmount$default(double value, String currency, int mask, Object ignored) {
      if ((mask & 1) != 0) {
         currency = GeofenceConfig.instance.getCurrencySymbol();
      }

      return formatCentsAsAmount(value, currency);
   }

   // The name the callers use for formatIntCentsAsAmount$default.
   public static String formatCentsAsMoney$default(int value, String currency, int mask, Object ignored) {
      return formatIntCentsAsAmount$default(value, currency, mask, ignored);
   }

   /**
    * Same mask rule as the other $default methods: bit 1 set takes the symbol from
    * GeofenceConfig.instance.
    */
   public static String formatIntCentsAsAmount$default(int value, String currency, int mask, Object ignored) {
      if ((mask & 1) != 0) {
         currency = GeofenceConfig.instance.getCurrencySymbol();
      }

      return formatIntCentsAsAmount(value, currency);
   }
}
