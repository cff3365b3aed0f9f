/*
 * Adds no members; it only inherits ItemProvider, typed to SafetyQuizViewModel.
 */
package rental.unlock.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.rental.presentation.unlock.quiz.SafetyQuizViewModel;

public interface UnlockQuizComponent extends ItemProvider<SafetyQuizViewModel> {
}
