/*
 * Hosts PaymentFragment with no arguments, unlike PaymentActivity, so none of the launch extras
 * reach it. onResume turns on the up arrow whenever an action bar exists.
 */
package com.fentetix.payment.presentation;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import app.ui.base.BaseActivity;

import app.resources.ids3.LayoutIds;

public final class CardPaymentActivity extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.cardPaymentLayout);
        openFragment(PaymentFragment.Companion.newInstance(), false, null, null);
    }

    protected void onResume() {
        super.onResume();
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
