package app.injection.modules.qrcode;

import com.fentetix.qrcode.presentation.EnterQrCodeFragment;

import f.b.b_2;

/**
 * Injector for EnterQrCodeFragment, created through the nested factory for each fragment.
 */
public interface QrCodeInjector extends b_2<EnterQrCodeFragment> {

  interface QrCodeFactory extends b_2.a<EnterQrCodeFragment> {}

}
