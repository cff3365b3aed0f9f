/*
 * Declares a Dagger AndroidInjector for ScanQrCodeFragment and a nested factory that creates such
 * injectors.
 */
package app.injection.modules.qrcode;

import com.fentetix.qrcode.presentation.ScanQrCodeFragment;

import dagger.android.AndroidInjector;

public interface QrCodeScannerInjector extends AndroidInjector<ScanQrCodeFragment> {

  interface QrCodeScannerFactory extends AndroidInjector.Factory<ScanQrCodeFragment> {}

}
