/*
 * Fragment destination whose factory builds a new LegalFragment for the given URL each time create
 * is called.
 */
package com.fentetix.settings.navigation;

import app.ui.base.BaseFragment;
import e.c.d.b.legal.LegalFragment;
import e.c.d.b.navigation.FragmentDestination;
import e.c.d.b.navigation.FragmentFactory;

import kotlin.jvm.internal.Intrinsics;

public final class WebFragmentScreen extends FragmentDestination {
    public WebFragmentScreen(final String url) {
        super(new FragmentFactory<BaseFragment<?>>() {
            @Override
            public final BaseFragment<?> create() {
                return LegalFragment.factory.newInstance(url);
            }
        }, true);
        // Java needs the super call first, so the null check comes afterwards; it still rejects a
        // null URL at construction, before the factory can use it.
        Intrinsics.checkNotNullParameter(url, "url");
    }
}
