/*
 * Builds one CheckBox for each advanced filter in TournamentRegistry.filters and, on a button tap,
 * writes the choices back into those filter objects. It then dismisses the sheet and reports the
 * result to the callback. The boxes and filters are matched by list index, since both lists are
 * filled in the same loop.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.ludo.ninja.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with the config's advanced filters as check boxes. Apply hands the checked ones to
 * the callback; Clear unchecks them all and hands over an empty list. Boxes show as checked only
 * while the advanced selection is the one applied.
 */
public class AdvancedFilterFragment extends BottomSheetDialogFragment {

    public interface FilterCallback {
        void onFiltersApplied(List<TournamentFilter> selectedFilters);
    }

    /**
     * Used as the context for the CheckBoxes created in onCreateView.
     */
    public final Activity activity;
    public final FilterCallback callback;

    public AdvancedFilterFragment(Activity activity, FilterCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advanced_filter, container, false);
        LinearLayout list = view.findViewById(R.id.advancedFilterList);
        // With no filter config the sheet shows no boxes; Apply then hands over an empty list.
        ArrayList<TournamentFilter> filters = TournamentRegistry.filters == null ? new ArrayList<>()
                : TournamentRegistry.filters.getFilters(TournamentFilter.ADVANCED_FILTER);
        ArrayList<CheckBox> boxes = new ArrayList<>();
        for (TournamentFilter filter : filters) {
            CheckBox box = new CheckBox(activity);
            box.setText(filter.name);
            box.setTextColor(getResources().getColor(R.color.lobby_text));
            // A filter flagged as selected still shows unchecked unless the advanced selection is
            // currently active in the registry.
            box.setChecked(filter.isSelected() && TournamentRegistry.advancedFilterActive);
            list.addView(box);
            boxes.add(box);
        }
        view.findViewById(R.id.advancedFilterApply).setOnClickListener(v -> {
            ArrayList<TournamentFilter> selected = new ArrayList<>();
            // Index i pairs each filter with the box created for it, so both lists must keep the
            // same order.
            for (int i = 0; i < filters.size(); i++) {
                filters.get(i).setSelected(boxes.get(i).isChecked());
                if (boxes.get(i).isChecked()) {
                    selected.add(filters.get(i));
                }
            }
            // The sheet is dismissed before the callback runs, so the callback sees it already
            // closing.
            dismiss();
            callback.onFiltersApplied(selected);
        });
        view.findViewById(R.id.advancedFilterClear).setOnClickListener(v -> {
            for (TournamentFilter filter : filters) {
                // Clears the selected flags in the shared filter objects themselves, so the next
                // time the sheet opens these boxes start unchecked.
                filter.setSelected(false);
            }
            dismiss();
            callback.onFiltersApplied(new ArrayList<>());
        });
        return view;
    }
}
