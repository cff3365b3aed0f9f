package app.injection.modules.qrcode;

import com.fentetix.qrcode.presentation.ScanQrCodeFragment;

import f.b.b_2;

/**
 * Injector for ScanQrCodeFragment, created through the nested factory for each fragment.
 */
public interface QrCodeScannerInjector extends b_2<ScanQrCodeFragment> {

  interface QrCodeScannerFactory extends b_2.a<ScanQrCodeFragment> {}

}
