/*
 * Price callbacks: formatPrice turns a float amount into a SpannableString using a Context, and
 * onPriceBound receives UnlockData with its ViewStateEvent.
 */
package app.state.view.callback;

import android.content.Context;
import android.text.SpannableString;

import app.state.view.ViewStateEvent;

import com.fentetix.bolt.domain.model.rental.UnlockData;

public interface PriceDisplayCallback {

    SpannableString formatPrice(final Context context, float amount);

    void onPriceBound(final ViewStateEvent event, final UnlockData unlocks);
}
