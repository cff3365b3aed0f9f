/*
 * Shows the safety pages from SafetyViewModel in a ViewPager under back, secondary and primary
 * buttons. observeViewModel keeps each loaded list for the primary button's bounds check and
 * installs a new PagesAdapter built from it. The primary button steps through the pager, and past
 * the last page it marks the pages seen before finishing; the other two buttons just finish. All
 * three use debounced click listeners.
 */
package com.fentetix.bolt.safety.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Collections;
import java.util.List;

import app.databinding.layouts.ItemRowBinding;
import app.databinding.layouts.RideSheetBinding;
import app.ui.base.ViewModelActivity;
import app.ui.ext.ViewKt;
import kotlin.Unit;

import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.SafetyPage;
import com.fentetix.core.presentation.utils.ImageLoader;

/**
 * Shows the safety pages of the current geofence one per pager page. The primary button turns to
 * the next page; on the last one it records that the rider went through them and closes the
 * screen. The secondary and back buttons close it.
 */
public final class SafetyActivity extends ViewModelActivity<SafetyViewModel, RideSheetBinding> {

    /**
     * Empty until the first load, so a primary tap before then goes straight to marking the pages
     * seen and finishing.
     */
    private List<SafetyPage> pages = Collections.emptyList();

    @Override
    public RideSheetBinding createBinding() {
        // Inflated with no parent, then bound to the safety layout.
        return RideSheetBinding.bind(getLayoutInflater().inflate(R.layout.activity_safety, null, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is set before the click listeners, which read it.
        setViewModel(new ViewModelProvider(this).get(SafetyViewModel.class));
        RideSheetBinding binding = getBinding();
        ViewKt.setOnDebouncedClickListener$default(binding.backButton, 0L, v -> {
            finish();
            return Unit.INSTANCE;
        }, 1, null);
        ViewKt.setOnDebouncedClickListener$default(binding.secondaryButton, 0L, v -> {
            finish();
            return Unit.INSTANCE;
        }, 1, null);
        ViewKt.setOnDebouncedClickListener$default(binding.primaryButton, 0L, v -> {
            // With 3 pages, a tap on page 0 moves to 1, while a tap on page 2 gives 3, which is
            // not below 3, so the pages are marked seen and the screen closes.
            int next = binding.pager.getCurrentItem() + 1;
            if (next < pages.size()) {
                binding.pager.setCurrentItem(next);
            } else {
                // Only this path records the flag; back and secondary close the screen without it.
                getViewModel().markPagesSeen();
                finish();
            }
            return Unit.INSTANCE;
        }, 1, null);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        getViewModel().getPages().observe(this, result -> {
            // The list and the adapter are replaced together, so the bounds check always matches
            // the pages shown.
            pages = result;
            getBinding().pager.setAdapter(new PagesAdapter(result));
        });
    }

    /**
     * One page per safety page: its image, title and text.
     */
    private static final class PagesAdapter extends PagerAdapter {

        private final List<SafetyPage> pages;

        PagesAdapter(List<SafetyPage> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view returned by instantiateItem is its own key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SafetyPage page = pages.get(position);
            // Attached to the container right away; destroyItem removes the same view again.
            ItemRowBinding item = ItemRowBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
            item.titleText.setText(page.getTitle());
            item.subtitleText.setText(page.getText());
            // The image goes into the row's icon view with the loader's default placeholder
            // handling.
            ImageLoader.loadWithPlaceholderDefault(ImageLoader.INSTANCE, page.getImageUrl(), item.icon, null, 4, null);
            return item.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
