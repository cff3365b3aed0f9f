/*
 * Fetches the safety pages once, in the constructor, and exposes them as read-only live data;
 * markPagesSeen sets the tutorial-shown flag on the UI service.
 */
package com.fentetix.bolt.safety.presentation;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.ui.base.BaseViewModel;
import app.usecase.renting.SafetyPagesUseCase;
import kotlin.Unit;

import com.fentetix.bolt.domain.model.SafetyPage;

/**
 * View model of SafetyActivity: loads the safety pages of the current geofence, from the cache
 * when there are some.
 */
public final class SafetyViewModel extends BaseViewModel {

    public SafetyPagesUseCase safetyPagesUseCase;

    private final MutableLiveData<List<SafetyPage>> pages = new MutableLiveData<>();

    /**
     * Members are injected by the base constructor, so the pages load from here.
     */
    public SafetyViewModel(Application application) {
        super(application);
        // safetyPagesUseCase is read here, so it must be set before this line; on success the
        // result list replaces pages, which nothing else in this class writes.
        subscribeSingle$default(this, withLoadingSingle(safetyPagesUseCase.execute(new SafetyPagesUseCase.Params())), 0, result -> {
            pages.setValue((List<SafetyPage>) result);
            return Unit.INSTANCE;
        }, null, 5, null);
    }

    /**
     * Handed out as LiveData, so only this class can set the value.
     */
    public final LiveData<List<SafetyPage>> getPages() {
        return pages;
    }

    /**
     * The rider went through the pages: the flag the map reads before opening them on its own.
     */
    public final void markPagesSeen() {
        getUiService().setTutorialShown(true);
    }
}
