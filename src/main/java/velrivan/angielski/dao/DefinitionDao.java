package velrivan.angielski.dao;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches an English definition from the public dictionary API and formats it as simple HTML.
 */
public class DefinitionDao {

    // The system property "dictionary.api.url" points the lookups at another server.
    public static final String API_URL = System.getProperty("dictionary.api.url", "https://api.dictionaryapi.dev/api/v2/entries/en/");
    public static final String NO_DEF = "No Definitions Found";
    public static final String NO_SERVICE = "Service unavailable";

    /**
     * Throws an Exception with message NO_DEF when the word is unknown and NO_SERVICE on network
     * or JSON failure, so callers can tell the two apart by message.
     */
    public static String getDefinition(String word) throws Exception {
        try {
            // The word is encoded as one path segment, so spaces or reserved characters stay in it.
            URL url = new URL(API_URL + Uri.encode(word));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            // Connect to the URL and make the request
            connection.connect();

            // On a non-200 response the body comes from the error stream; without one the service
            // counts as unavailable.
            InputStream responseStream;
            //extract error from service if response code is not 200
            if(connection.getResponseCode()!=200) responseStream=connection.getErrorStream();
            else responseStream=connection.getInputStream();
            if (responseStream == null) throw new IOException("No response body");

            // Get the response
            String s;
            StringBuilder response = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream))) {
                while ((s = reader.readLine()) != null) {
                    response.append(s).append("\n");
                }
            }

            // Only a non-200 body naming NO_DEF is reported as missing; other error bodies fall
            // through to JSON parsing and end as NO_SERVICE.
            if(connection.getResponseCode()!=200 && response.toString().contains(NO_DEF)) throw new Exception(NO_DEF);

            StringBuilder formatted = new StringBuilder();

            JSONArray jsonArray = new JSONArray(response.toString());
            // Only the first entry is used; further entries for the same word are ignored.
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            JSONArray meanings = jsonObject.getJSONArray("meanings");
            for (int i = 0; i < meanings.length(); i++) {
                JSONObject meaning = meanings.getJSONObject(i);
                formatted.append("<b>");
                formatted.append(meaning.getString("partOfSpeech"));
                formatted.append("</b><br>");
                JSONArray definitions = meaning.getJSONArray("definitions");
                for (int j = 0; j < definitions.length(); j++) {
                    formatted.append("<b>");
                    // Definitions are numbered from 1 within each part of speech.
                    formatted.append(j+1);
                    formatted.append(".</b> ");
                    formatted.append(definitions.getJSONObject(j).getString("definition"));
                    formatted.append("<br>");
                }
            }
            return formatted.toString();
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            throw new Exception(NO_SERVICE);
        }
    }
}
