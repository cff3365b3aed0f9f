/*
 * Shows leader board profiles in one RecyclerView that puts a pedestal adapter for the first three
 * entries ahead of a list adapter for the rest. Each list published by LeaderBoardViewModel is
 * split between the two adapters; this also stops the refresh spinner and rebuilds the sticky
 * header decoration. Pull-to-refresh and refresh events from the activity-scoped
 * LeaderBoardSharedViewModel both trigger a forced reload. Follow toggles from either adapter go
 * to followUser. The adapters live only as long as the view: they are created in onViewCreated and
 * cleared in onDestroyView.
 */
package com.fentetix.leaderboard.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.AppScreen;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.ext.ContextExtKt;
import app.extensions.LiveDataExtensionsKt;
import app.modules.leaderboard.ColorIds;
import app.modules.leaderboard.LeaderBoardFragmentLayoutIds;
import app.modules.leaderboard.LeaderBoardLayoutIds;
import app.modules.leaderboard.LeaderBoardMenuIds;
import app.modules.leaderboard.LeaderBoardMenus;
import app.ui.binding3.RecyclerRefreshBinding;

import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;
import com.fentetix.core.presentation.widget.stickyheader.StickyHeaderItemDecoration;
import com.fentetix.leaderboard.presentation.adapter.LeaderBoardAdapter;
import com.fentetix.leaderboard.presentation.adapter.PedestalAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Shows the leader board: the first three entries on a pedestal and the rest in a list below.
 */
public final class LeaderBoardFragment
		extends ViewModelFragment<LeaderBoardViewModel, RecyclerRefreshBinding> {

	/**
	 * Single Factory; LeaderBoardActivity creates the fragment through Companion.create.
	 */
	public static final Factory Companion = new Factory(null);

	/**
	 * Obtained from the activity's ViewModelProvider, so fragments of the same activity share one
	 * instance and its refresh event.
	 */
	private LeaderBoardSharedViewModel sharedViewModel;

	/**
	 * Holds the first three entries; null outside the view's lifetime.
	 */
	private PedestalAdapter topThreeAdapter;

	/**
	 * Holds the entries after the first three and backs the sticky headers; null outside the
	 * view's lifetime.
	 */
	private LeaderBoardAdapter remainingAdapter;

	private final AppScreen screenType = AppScreen.LEADER_BOARD;

	@Override
	public RecyclerRefreshBinding inflateBinding(View view) {
		RecyclerRefreshBinding binding = RecyclerRefreshBinding.bind(view);
		return binding;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The shared model is scoped to the activity, while LeaderBoardViewModel is scoped to this
		// fragment, so a new fragment gets a new list model but the same refresh channel.
		sharedViewModel = new ViewModelProvider(requireActivity()).get(LeaderBoardSharedViewModel.class);

		ViewModel viewModel = new ViewModelProvider(this).get(LeaderBoardViewModel.class);
		setViewModel((LeaderBoardViewModel)viewModel);

		// Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The adapters must exist before items arrive; updateLeaderBoard skips a null adapter for
		// the data but throws when remainingAdapter is null.
		setupRecyclerView();
		setupSwipeRefresh();
	}

	@Override
	protected void observeViewModel() {
		super.observeViewModel();

		// Both observers use the view's lifecycle owner, so they are removed when the view is
		// destroyed; getViewLifecycleOwner throws if no view exists yet.
		LeaderBoardSharedViewModel viewModel = sharedViewModel;
		if (viewModel != null) {
			SingleLiveEvent<Boolean> refreshEvent = viewModel.getRefreshEvent();
			if (refreshEvent != null) {
				// The Boolean payload is ignored; any event forces a reload.
				final class RefreshHandler extends Lambda implements Function1 {
					public final void onRefreshRequested(Boolean value) {
						getViewModelOf(LeaderBoardFragment.this).refreshLeaderBoard();
					}

					@Override
					public Object invoke(Object value) {
						onRefreshRequested((Boolean)value);
						return Unit.INSTANCE;
					}

					RefreshHandler() {
						super(1);
					}
				}

				LiveDataExtensionsKt.safeObserve(refreshEvent, getViewLifecycleOwner(), new RefreshHandler());
			}
		}

		final class ItemsHandler extends Lambda implements Function1 {
			public final void onItemsChanged(List<LeaderBoardProfileDto> items) {
				LeaderBoardFragment fragment = LeaderBoardFragment.this;
				updateLeaderBoardFor(fragment, items);
			}

			@Override
			public Object invoke(Object items) {
				onItemsChanged((List)items);
				return Unit.INSTANCE;
			}

			ItemsHandler() {
				super(1);
			}
		}

		// Each list the view model emits is pushed into both adapters through updateLeaderBoard.
		LiveDataExtensionsKt.safeObserve(getViewModel().getLeaderBoardItems(), getViewLifecycleOwner(), new ItemsHandler());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		int itemId = item.getItemId();
		// Only the search action is handled here; other items go to the superclass, whose return
		// value is passed on.
		if (itemId == LeaderBoardMenuIds.actionSearch) {
			getViewModel().openUserSearch();
		} else {
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		inflater.inflate(LeaderBoardMenus.leaderBoardMenu, menu);
	}

	public int getScreenResource() {
		return LeaderBoardFragmentLayoutIds.leaderBoardScreen;
	}

	@Override
	protected AppScreen getPendingMessage() {
		return this.screenType;
	}

	@Override
	public String getTitle() {
		return "";
	}

	/**
	 * Clears the adapters before the view goes away; the delayed notify in updateLeaderBoard
	 * checks for this null.
	 */
	@Override
	public void onDestroyView() {
		remainingAdapter = null;
		topThreeAdapter = null;

		super.onDestroyView();

	}

	private void setupRecyclerView() {
		RecyclerView recyclerView = getBinding().leaderBoard;
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		// Passes the user id and the wanted follow state from a list row to followUser; the id
		// arrives boxed and is unboxed through Number.
		final class RemainingToggleHandler extends Lambda implements Function2 {
			public final void onHandClicked(int userId, boolean follow) {
				getViewModelOf(LeaderBoardFragment.this).followUser(userId, follow);
			}

			@Override
			public Object invoke(Object userId, Object follow) {
				onHandClicked(((Number)userId).intValue(), (Boolean)follow);
				return Unit.INSTANCE;
			}

			RemainingToggleHandler() {
				super(2);
			}
		}

		remainingAdapter = new LeaderBoardAdapter(new RemainingToggleHandler());

		// Same behaviour as RemainingToggleHandler, for the pedestal rows.
		final class TopThreeToggleHandler extends Lambda implements Function2 {
			public final void onHandClicked(int userId, boolean follow) {
				getViewModelOf(LeaderBoardFragment.this).followUser(userId, follow);
			}

			@Override
			public Object invoke(Object userId, Object follow) {
				onHandClicked(((Number)userId).intValue(), (Boolean)follow);
				return Unit.INSTANCE;
			}

			TopThreeToggleHandler() {
				super(2);
			}
		}

		topThreeAdapter = new PedestalAdapter(new TopThreeToggleHandler());
		RecyclerView leaderBoardView = getBinding().leaderBoard;
		// ConcatAdapter shows all pedestal items first and the remaining items after them in one
		// scrolling list.
		leaderBoardView.setAdapter(new androidx.recyclerview.widget.ConcatAdapter(topThreeAdapter, remainingAdapter));


	}

	private void setupSwipeRefresh() {
		SwipeRefreshLayout swipeRefresh = getBinding().leaderBoardRefresh;
		// Two spinner colors, each read from a color resource with the current context.
		int[] colorsArr = new int[2];

		Context context = requireContext();
		int color = 0;

		colorsArr[color] = ContextExtKt.getColor(context, ColorIds.refreshColorFirst);

		context = requireContext();
		color = 1;

		colorsArr[color] = ContextExtKt.getColor(context, ColorIds.refreshColorSecond);

		swipeRefresh.setColorSchemeColors(colorsArr);

		// A pull gesture forces a reload; the spinner is turned off when the new list reaches
		// updateLeaderBoard.
		getBinding()
				.leaderBoardRefresh
				.setOnRefreshListener(
						new SwipeRefreshLayout.OnRefreshListener() {
							@Override
							public final void onRefresh() {
								getViewModelOf(LeaderBoardFragment.this).refreshLeaderBoard();
							}
						}
				);
	}

	/**
	 * Splits the list and rebuilds the decoration; returns whether the delayed notify was queued.
	 */
	private boolean updateLeaderBoard(List<LeaderBoardProfileDto> list) {
		RecyclerRefreshBinding binding = getBinding();
		PedestalAdapter topThreeAdapter = this.topThreeAdapter;
		if (topThreeAdapter != null) {
			// Example: for 5 entries the pedestal gets indexes 0 to 2 and the list gets 3 and 4;
			// for 2 entries the pedestal gets both and the list gets subList(2, 2), which is
			// empty, because Math.min caps the start at the list size.
			topThreeAdapter.setItems(CollectionsKt.take(list, 3));
		}

		LeaderBoardAdapter adapter = remainingAdapter;
		if (adapter != null) {
			adapter.setItems(list.subList(Math.min(3, list.size()), list.size()));
		}

		SwipeRefreshLayout swipeRefresh = binding.leaderBoardRefresh;
		swipeRefresh.setRefreshing(false);
		// Removes decorations from index 0 until none remain, then adds one new sticky header
		// decoration, so repeated updates never stack them.
		while (true) {
			RecyclerView recyclerView = binding.leaderBoard;

			int decorationCount = recyclerView.getItemDecorationCount();
			if (decorationCount <= 0) {
				RecyclerView leaderBoardView = binding.leaderBoard;
				LeaderBoardAdapter decorationAdapter = this.remainingAdapter;
				// Requires remainingAdapter; when it is null this throws IllegalArgumentException
				// instead of adding the decoration.
				if (decorationAdapter == null) {
					String message = "Required value was null.".toString();
					throw new IllegalArgumentException(message);
				}

				leaderBoardView.addItemDecoration(new StickyHeaderItemDecoration(decorationAdapter));
				// After one second the adapter is read again from the fragment, so nothing is
				// notified if onDestroyView cleared it in the meantime.
				return binding.leaderBoard.postDelayed(new Runnable() {
					@Override
					public final void run() {
						RecyclerView.Adapter remainingAdapter = getRemainingAdapter(LeaderBoardFragment.this);
						if (remainingAdapter != null) {
							remainingAdapter.notifyDataSetChanged();
						}

					}
				}, 1000L);
			}

			binding.leaderBoard.removeItemDecorationAt(0);
		}
	}

	/**
	 * Static accessors that let the local handler classes and the Runnable reach the view model,
	 * updateLeaderBoard and remainingAdapter.
	 */
	public static LeaderBoardViewModel getViewModelOf(LeaderBoardFragment fragment) {
		return fragment.getViewModel();
	}

	public static boolean updateLeaderBoardFor(LeaderBoardFragment fragment, List<LeaderBoardProfileDto> items) {
		return fragment.updateLeaderBoard(items);
	}

	public static LeaderBoardAdapter getRemainingAdapter(LeaderBoardFragment fragment) {
		return fragment.remainingAdapter;
	}

	public static final class Factory {
		private Factory() {
		}

		/**
		 * Creates a fragment with no arguments.
		 */
		public final LeaderBoardFragment create() {
			return new LeaderBoardFragment();
		}

		public Factory(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	public LeaderBoardFragment() {
		super(LeaderBoardLayoutIds.fragmentLeaderBoard);
	}
}
