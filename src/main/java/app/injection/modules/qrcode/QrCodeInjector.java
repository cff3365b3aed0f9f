/*
 * Declares a Dagger AndroidInjector for EnterQrCodeFragment and a nested factory that creates such
 * injectors.
 */
package app.injection.modules.qrcode;

import com.fentetix.qrcode.presentation.EnterQrCodeFragment;

import dagger.android.AndroidInjector;

public interface QrCodeInjector extends AndroidInjector<EnterQrCodeFragment> {

  interface QrCodeFactory extends AndroidInjector.Factory<EnterQrCodeFragment> {}

}
