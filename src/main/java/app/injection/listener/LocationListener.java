/*
 * Marker interface: an ItemProvider fixed to the SurveyRepository item type.
 */
package app.injection.listener;

import app.data.repository.SurveyRepository;
import app.viewmodel.source.ItemProvider;

public interface LocationListener extends ItemProvider<SurveyRepository> {
}
