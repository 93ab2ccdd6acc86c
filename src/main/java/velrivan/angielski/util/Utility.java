package velrivan.angielski.util;

public class Utility {

    /**
     * Joins column names into a select list, e.g. {"a", "b"} gives "a,b".
     */
    public static String arrayToQueryColumns(String[] columns) {
        // An empty array gives an empty string.
        return String.join(",", columns);
    }

    /**
     * Trims a typed answer and folds runs of white space into one space, so "  in   front " is
     * compared as "in front".
     */
    public static String sanitizeUserAnswer(String answer) {
        // \\s also matches tabs and line breaks, not only spaces.
        return answer.trim().replaceAll("\\s+", " ");
    }
}
