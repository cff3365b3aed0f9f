/*
 * Shows survey answers as buttons in a RecyclerView and tracks a selection state for each answer
 * in a list kept in step with the answers by index. Each entry starts as null, meaning nothing has
 * been chosen yet. It becomes true or false once toggleSelection (several answers may be on) or
 * selectExclusive (exactly one on) is called. Both of these redraw every row. bind draws a button
 * as inactive only when its entry is explicitly false, so every answer looks active until the
 * first choice.
 */
package com.fentetix.rental.presentation.unlock.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.rental.R;
import app.ui.binding6.BoltButtonBinding;
import app.ui.base.BindingViewHolder;

import com.fentetix.bolt.domain.model.survey.Answer;

import java.util.ArrayList;
import java.util.List;

public final class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder> {

    private final List<Answer> items;
    private final LayoutInflater inflater;
    /**
     * Holds one entry per answer, at the same index. Null means nothing has been chosen yet, which
     * is drawn differently from false.
     */
    @NonNull
    private List<Boolean> selections;

    public AnswerAdapter(Context context, List<Answer> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
        selections = new ArrayList<>();
        // Adds one null per answer, so any index that is valid for items is also valid here.
        for (int i = 0; i < items.size(); i++) {
            selections.add(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final Answer getItem(int position) {
        return items.get(position);
    }

    public final boolean isSelected(int position) {
        Boolean selected = selections.get(position);
        // Treats a null entry (no choice made yet) as not selected.
        return selected != null ? selected : false;
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BoltButtonBinding binding =
                BoltButtonBinding.inflate(inflater, parent, false);
        return new AnswerViewHolder(binding);
    }

    public final void toggleSelection(int position) {
        boolean isAnyAnswerSelected = false;
        for (Boolean selection : selections) {
            if (Boolean.TRUE.equals(selection)) {
                isAnyAnswerSelected = true;
                break;
            }
        }
        // Before the first selection, every answer is marked as unselected
        if (!isAnyAnswerSelected) {
            for (int i = 0; i < selections.size(); i++) {
                selections.set(i, false);
            }
        }
        // Example with three answers, all null: toggling 1 gives [false, true, false], and
        // toggling 1 again gives [false, false, false]. Entries never go back to null, so all
        // three then draw as inactive.
        selections.set(position, !(selections.get(position) != null ? selections.get(position) : false));
        // Redraws every row because the reset above can change entries other than position.
        notifyDataSetChanged();
    }

    /**
     * Sets index i to true and every other index to false. If i is out of range, every entry
     * becomes false.
     */
    public final void selectExclusive(int i) {
        for (int j = 0; j < selections.size(); j++) {
            selections.set(j, j == i);
        }
        notifyDataSetChanged();
    }

    public final class AnswerViewHolder extends BindingViewHolder<Answer> {

        private final BoltButtonBinding binding;

        public AnswerViewHolder(BoltButtonBinding b) {
            super(b);
            binding = b;
        }

        @Override
        public void bind(Answer item) {
            binding.button.setText(item.getText());
            // Reads the selection by getBindingAdapterPosition. Both null and true use bg_answer;
            // only an explicit false uses bg_answer_inactive.
            binding.button.setBackgroundResource(Boolean.FALSE.equals(selections.get(getBindingAdapterPosition())) ? R.drawable.bg_answer_inactive : R.drawable.bg_answer);
            binding.button.setAlpha(1);
        }
    }
}
