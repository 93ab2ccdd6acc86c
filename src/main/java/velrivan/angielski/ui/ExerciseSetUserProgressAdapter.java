/*
 * Supplies list or grid item views for exercise sets with their progress. The constructor picks
 * the item layout once. getView fills a new or recycled view with a year/exercise label, an
 * optional smaller paper line, a percentage text, a background chosen by progress band and a bar
 * width set through ConstraintSet. resetProgress and updateProgress change the progress objects in
 * place, then call notifyDataSetChanged so the rows are rebuilt.
 */
package velrivan.angielski.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import velrivan.angielski.R;
import velrivan.angielski.entity.ExerciseSet;
import velrivan.angielski.entity.ExerciseSetUserProgress;

public class ExerciseSetUserProgressAdapter extends BaseAdapter {
    public static final String LAYOUT_TYPE_GRID = "GRID";
    public static final String LAYOUT_TYPE_LIST = "LIST";

    /**
     * Held by reference, so changes made to this list elsewhere appear on the next redraw; every
     * position-based method indexes into it.
     */
    protected List<ExerciseSetUserProgress> exerciseSetUserProgressList;
    private final int itemLayoutId;

    public ExerciseSetUserProgressAdapter(List<ExerciseSetUserProgress> exercises, String type) {
        this.exerciseSetUserProgressList = exercises;
        // Any type other than "GRID", null included, falls back to the list layout; calling equals
        // on the constant keeps a null type from throwing.
        this.itemLayoutId = LAYOUT_TYPE_GRID.equals(type) ? R.layout.exercise_set_grid_item : R.layout.exercise_set_list_item;
    }

    @Override
    public int getCount() {
        return this.exerciseSetUserProgressList.size();
    }

    @Override
    public Object getItem(int idx) {
        return exerciseSetUserProgressList.get(idx);
    }

    @Override
    public long getItemId(int idx) {
        // The set's own id serves as the row id.
        return exerciseSetUserProgressList.get(idx).getExerciseSet().getExerciseSetId();
    }

    @Override
    public View getView(int idx, View view, @NonNull ViewGroup viewGroup) {
        // Inflates only when no recycled view is passed in; every field below is set on each call,
        // so a reused view never keeps another row's values.
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            view = layoutInflater.inflate(itemLayoutId, viewGroup, false);
        }

        ExerciseSet exerciseSet = exerciseSetUserProgressList.get(idx).getExerciseSet();
        TextView textView = view.findViewById(R.id.year);
        String firstLine;
        // Example: year 2020 with number 3 gives "2020 <exercise string> 3"; a number of 0 or less
        // gives just "2020".
        if (exerciseSet.getExerciseNumber() > 0) {
            firstLine = exerciseSet.getYear() + " " + viewGroup.getContext().getString(R.string.exercise) + " " + exerciseSet.getExerciseNumber();
        } else {
            firstLine = String.valueOf(exerciseSetUserProgressList.get(idx).getExerciseSet().getYear());
        }


        if (exerciseSet.getExtraName() != null) {
            // The leading newline pushes the paper text onto its own line.
            String secondLine = "\n" + viewGroup.getContext().getString(R.string.paper) + " " + exerciseSet.getExtraName();
            String text = firstLine + secondLine;

            SpannableString centralSpannableString = new SpannableString(text);
            // The span runs from where secondLine starts to the end, shrinking that whole line
            // (newline included) to 60% size. Example: a 4-character firstLine and an 8-character
            // secondLine give text length 12, so the span covers 4 to 12.
            centralSpannableString.setSpan(new RelativeSizeSpan(0.6f),
                    text.length() - secondLine.length(),
                    text.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            textView.setText(centralSpannableString);
        } else {
            textView.setText(firstLine);
        }

        int userProgress = exerciseSetUserProgressList.get(idx).getUserProgress();
        TextView progressFg = view.findViewById(R.id.progress);
        // "%%" prints a literal percent sign, so 40 becomes "40%".
        progressFg.setText(String.format(Locale.getDefault(), "%d%%", userProgress));

        TextView progressBg = view.findViewById(R.id.progress_bg);

        // Bands: 75 and up is high, 50 to 74 medium, 1 to 49 low, and 0 or below unset; for
        // example, 60 picks the medium background.
        if (userProgress >= 75) {
            progressBg.setBackground(AppCompatResources.getDrawable(viewGroup.getContext(), R.drawable.progress_high_bg));
        } else if (userProgress >= 50) {
            progressBg.setBackground(AppCompatResources.getDrawable(viewGroup.getContext(), R.drawable.progress_medium_bg));
        } else if (userProgress > 0) {
            progressBg.setBackground(AppCompatResources.getDrawable(viewGroup.getContext(), R.drawable.progress_low_bg));
        } else {
            progressBg.setBackground(AppCompatResources.getDrawable(viewGroup.getContext(), R.drawable.progress_unset_bg));
        }

        ConstraintLayout constraintLayout = view.findViewById(R.id.progress_bg_container);

        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the layout's current constraints, so applyTo changes only the bar width
        // set in between.
        constraintSet.clone(constraintLayout);
        // The width fraction equals progress/100 (40 gives 0.4), and zero gets a fixed 0.26
        // instead.
        constraintSet.constrainPercentWidth(R.id.progress_bg, userProgress == 0 ? 0.26f : (float)userProgress / 100);
        constraintSet.applyTo(constraintLayout);

        return view;
    }

    /**
     * Ids come back as strings, in the same order as the rows.
     */
    public List<String> getExerciseSetIds() {
        List<String> exerciseSetIds = new ArrayList<>();
        for (ExerciseSetUserProgress exerciseSetUserProgress : exerciseSetUserProgressList) {
            exerciseSetIds.add("" + exerciseSetUserProgress.getExerciseSet().getExerciseSetId());
        }

        return exerciseSetIds;
    }

    public void resetProgress() {
        for (ExerciseSetUserProgress exerciseSetUserProgress : exerciseSetUserProgressList) {
            // Writes into the shared progress objects, so anyone else holding them sees the zero
            // too.
            exerciseSetUserProgress.setUserProgress(0);
        }

        this.notifyDataSetChanged();
    }

    public void updateProgress(int idx, int progress) {
        // idx must be a valid row position, or get throws; the call then redraws every row.
        exerciseSetUserProgressList.get(idx).setUserProgress(progress);
        this.notifyDataSetChanged();
    }
}
