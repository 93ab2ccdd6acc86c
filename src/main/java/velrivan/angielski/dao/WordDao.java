/*
 * Reads vocabulary words from the exercise database. Level "P" selects the dictionary_p_level and
 * vocabulary_p_ tables, and any other level selects the r tables. Per-year lists join the
 * dictionary with a vocabulary table named by level and year that holds word ids. Rows become Word
 * objects through toList, which picks the constructor by column count. getTranslationsByLevel
 * instead groups distinct translations by category id.
 */
package velrivan.angielski.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import velrivan.angielski.entity.Word;

public class WordDao {

    private final SQLiteDatabase exerciseDatabase;

    public WordDao(SQLiteDatabase exerciseDatabase) {
        this.exerciseDatabase = exerciseDatabase;
    }

    /**
     * Returns every word of the level in alphabetical order, built with the three-field Word
     * constructor.
     */
    public List<Word> getByLevel(String level) {
        String tableName = (level.equals("P") ? "dictionary_p_level" : "dictionary_r_level");
        String[] columns = {
                "word_id",
                "word",
                "translation"
        };
        Cursor cursor = exerciseDatabase.query(tableName, columns, null,
                null, null, null, "word");
        List<Word> result = new ArrayList<>();
        while(cursor.moveToNext()){
            Word word = new Word(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
            result.add(word);
        }
        cursor.close();
        return result;
    }

    public List<Word> getByYearAndLevel(int year, String level) {
        final String dictionaryTable = level.equals("P") ? "dictionary_p_level" : "dictionary_r_level";
        // The year is part of the table name, so level "R" with year 7 reads vocabulary_r_7.
        final String vocabularyTable = (level.equals("P") ? "vocabulary_p_" : "vocabulary_r_") + year;
        // word_id is qualified because both tables have it. Three columns are selected, so toList
        // uses the three-argument Word.
        final String query = "SELECT " +
                vocabularyTable +".word_id, word, translation FROM " +
                dictionaryTable +
                " JOIN " +
                vocabularyTable +
                " ON " +
                vocabularyTable +
                ".word_id = " +
                dictionaryTable +
                ".word_id ORDER BY word";
        Cursor cursor = exerciseDatabase.rawQuery(query, null);
        List<Word> words = toList(cursor);
        cursor.close();
        return words;
    }

    public List<Word> getByIdsAndLevel(String level, List<Integer> wordIds) {
        final String table = level.equals("P") ? "dictionary_p_level" : "dictionary_r_level";
        // Ids are integers, so they are inlined directly. An empty list matches no word.
        if (wordIds.isEmpty())
            return new ArrayList<>();
        // Ids 3 and 9 build " WHERE word_id IN (3,9," and the last comma is then dropped.
        StringBuilder where = new StringBuilder(" WHERE word_id IN (");
        for (int i = 0; i < wordIds.size(); i++) {
            where.append(wordIds.get(i)).append(",");
        }
        where.deleteCharAt(where.length() - 1).append(")");
        // Four columns are selected, so toList also fills the category id.
        final String query = "SELECT word_id,word,translation,category_id FROM " + table + where.toString() + " ORDER BY word_id";
        Cursor cursor = exerciseDatabase.rawQuery(query, null);
        List<Word> words = toList(cursor);
        cursor.close();
        return words;
    }

    public List<Word> getRandomByYearAndLevel(int year, String level, int limit) {
        final String dictionaryTable = level.equals("P") ? "dictionary_p_level" : "dictionary_r_level";
        final String vocabularyTable = (level.equals("P") ? "vocabulary_p_" : "vocabulary_r_") + year;
        // Takes up to limit random words from the year's list, then sorts them by the alias id.
        // The alias is needed because the outer query sees only the subquery's column names.
        final String query = "SELECT * FROM (SELECT " +
                dictionaryTable +".word_id as id,word,translation,category_id FROM " +
                dictionaryTable +
                " JOIN " +
                vocabularyTable +
                " ON " +
                vocabularyTable +
                ".word_id = " +
                dictionaryTable +
                ".word_id ORDER BY RANDOM() LIMIT "+limit+") ORDER BY id";
        Cursor cursor = exerciseDatabase.rawQuery(query, null);
        List<Word> words = toList(cursor);
        cursor.close();
        return words;
    }

    /**
     * Maps each category id to its translations, creating the list the first time a category
     * appears. DISTINCT applies to the pair of translation and category, so a translation shared
     * by two categories appears in both lists.
     */
    public HashMap<Integer, ArrayList<String>> getTranslationsByLevel(String level) {
        String tableName = (level.equals("P") ? "dictionary_p_level" : "dictionary_r_level");
        HashMap<Integer, ArrayList<String>> result = new HashMap<>();
        final String query = "SELECT DISTINCT translation,category_id FROM "+tableName;
        Cursor cursor = exerciseDatabase.rawQuery(query, null);

        while(cursor.moveToNext()){
            if(!result.containsKey(cursor.getInt(1))) result.put(cursor.getInt(1), new ArrayList<>());
            result.get(cursor.getInt(1)).add(cursor.getString(0));
        }
        cursor.close();
        return result;
    }

    private List<Word> toList(Cursor cursor) {
        List<Word> words = new ArrayList<>();
        // A four-column cursor carries category_id in column 3, and any other cursor uses only the
        // first three columns. The cursor is left open, and each caller closes it.
        if (cursor.getColumnCount()==4) {
            while (cursor.moveToNext()) {
                Word word = new Word(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3));
                words.add(word);
            }
        } else {
            while (cursor.moveToNext()) {
                Word word = new Word(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2));
                words.add(word);
            }
        }
        return words;
    }
}
