/*
 * Shows a scrollable list of words and their translations for one exam level, and optionally one
 * year, taken from the launching intent's extras. onCreate builds the title, then reads the words
 * from the exercise database on a background thread and passes them to the UI thread. There a
 * VocabularyAdapter is created and attached to the RecyclerView, so the list stays empty until the
 * query returns. The toolbar offers a help item that opens a single help dialog, and the up arrow
 * behaves like the back button.
 */
package velrivan.angielski.ui.vocabularyexercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import velrivan.angielski.R;
import velrivan.angielski.dao.WordDao;
import velrivan.angielski.database.ExerciseDatabaseHandler;
import velrivan.angielski.databinding.ActivityDictionaryBinding;
import velrivan.angielski.entity.Word;
import velrivan.angielski.ui.dialogs.SimpleHelpDialog;

public class DictionaryActivity extends AppCompatActivity {

    /**
     * Binds each Word to one dictionary_item row, filling the row's word and translation text
     * views from the list entry at that row's position.
     */
    public static class VocabularyAdapter extends RecyclerView.Adapter<VocabularyAdapter.VocabularyViewHolder> {

        public static class VocabularyViewHolder extends RecyclerView.ViewHolder {
            /**
             * Root of the inflated row, kept as a ViewGroup so that each bind can look up the two
             * text views inside it.
             */
            public ViewGroup layout;

            public VocabularyViewHolder(View v) {
                super(v);
                layout = (ViewGroup) v;
            }
        }

        /**
         * Stored as given; the item count and every bind read it directly, so a change to it needs
         * a RecyclerView adapter notification.
         */
        private final List<Word> words;


        public VocabularyAdapter(List<Word> words) {
            this.words = words;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public VocabularyAdapter.VocabularyViewHolder onCreateViewHolder(ViewGroup parent,
                                                                         int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dictionary_item, parent, false);
            return new VocabularyViewHolder(v);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(VocabularyViewHolder holder, int position) {
            ((TextView) holder.layout.findViewById(R.id.word_view)).setText(words.get(position).getWord());
            ((TextView) holder.layout.findViewById(R.id.translation_view)).setText(words.get(position).getTranslation());
        }

        @Override
        public int getItemCount() {
            return words.size();
        }
    }

    private ActivityDictionaryBinding binding;
    private VocabularyAdapter vocabularyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDictionaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        Bundle bundle = getIntent().getExtras();
        // The title is the dictionary label, ": " and the level name; any year other than -1 is
        // appended after a space.
        String title = getString(R.string.dictionary) + ": ";
        String level = bundle.getString("level");
        // Any level value other than "P" is titled as the extended level.
        title += getString(level.equals("P") ? R.string.p_level : R.string.r_level);
        int year = bundle.getInt("year");
        setTitle(year != -1 ? title + " " + year : title);

        ExerciseDatabaseHandler dbHandler = ExerciseDatabaseHandler.getInstance(getApplicationContext());
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(() -> {

            List<Word> words;
            // A year of -1 means the whole level across all years; any other value restricts the
            // list to that year's words.
            if(year == -1)
                words = new WordDao(dbHandler.getReadableDatabase()).getByLevel(level);
            else
                words = new WordDao(dbHandler.getReadableDatabase()).getByYearAndLevel(year, level);

            // Views may only be touched on the main thread, so the adapter is created and attached
            // there once the query has finished.
            runOnUiThread(() -> {
                vocabularyAdapter = new VocabularyAdapter(words);

                RecyclerView recyclerView = binding.recyclerView;
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                recyclerView.setAdapter(vocabularyAdapter);
            });
        });
        // The thread stops once the words are loaded.
        executorService.shutdown();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The tag lookup keeps repeated taps from stacking a second help dialog while one is
        // already showing.
        if(item.getItemId() == R.id.help){
            SimpleHelpDialog helpDialog =
                    (SimpleHelpDialog) getSupportFragmentManager().findFragmentByTag("SimpleHelpDialog");

            if(helpDialog == null){

                helpDialog = new SimpleHelpDialog(getString(R.string.dictionary_activity_help));
                helpDialog.show(getSupportFragmentManager(), "SimpleHelpDialog");
            }
        }

        // The help item is not consumed here; the superclass result is returned for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Up navigation goes through the back handling, so both ways of leaving the screen behave
        // the same.
        onBackPressed();
        return true;
    }
}
