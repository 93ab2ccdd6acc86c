// Stand-in for the public dictionary web API that DefinitionDao calls, which these machines can't
// reach. It answers GET /api/v2/entries/en/<word> from the word list words.txt, in the same shape.
// Run: java stubs/dictionary/dictionaryserver/DictionaryServer.java [port] [word list]
package dictionaryserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds a map of word to part of speech to definitions from the word list once, at construction,
 * then serves it read-only on the loopback address, writing each JSON reply by hand. Each entry
 * carries only word, partOfSpeech and definition fields, unlike the public API, which also returns
 * phonetics and source details; a word missing from the list gets a 404.
 */
public class DictionaryServer {
    public static final String PATH = "/api/v2/entries/en/";

    /**
     * word -> part of speech -> definitions, in the order of the list.
     */
    private final Map<String, Map<String, List<String>>> entries = new LinkedHashMap<>();

    /**
     * Reads lines "word | part of speech | definition"; blank lines and lines starting with # are
     * skipped.
     */
    public DictionaryServer(Path wordList) throws IOException {
        for (String line : Files.readAllLines(wordList, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#"))
                continue;
            String[] fields = line.split("\\|", 3);
            entries.computeIfAbsent(fields[0].trim().toLowerCase(Locale.ROOT), w -> new LinkedHashMap<>())
                    .computeIfAbsent(fields[1].trim(), p -> new java.util.ArrayList<>())
                    .add(fields[2].trim());
        }
    }

    /**
     * Starts serving on the port of this machine's loopback address; port 0 takes a free one.
     */
    public static HttpServer start(int port, Path wordList) throws IOException {
        DictionaryServer dictionary = new DictionaryServer(wordList);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, dictionary::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String word = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(PATH.length()),
                StandardCharsets.UTF_8).trim();
        Map<String, List<String>> meanings = entries.get(word.toLowerCase(Locale.ROOT));
        String body;
        int status;
        if (meanings == null) {
            status = 404;
            body = "{\"title\":\"No Definitions Found\",\"message\":\"There is no definition of "
                    + json(word) + " in the word list.\"}";
        } else {
            status = 200;
            body = toJson(word, meanings);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String toJson(String word, Map<String, List<String>> meanings) {
        StringBuilder json = new StringBuilder("[{\"word\":\"").append(json(word)).append("\",\"meanings\":[");
        String meaningSeparator = "";
        for (Map.Entry<String, List<String>> meaning : meanings.entrySet()) {
            json.append(meaningSeparator).append("{\"partOfSpeech\":\"").append(json(meaning.getKey()))
                    .append("\",\"definitions\":[");
            String separator = "";
            for (String definition : meaning.getValue()) {
                json.append(separator).append("{\"definition\":\"").append(json(definition)).append("\"}");
                separator = ",";
            }
            json.append("]}");
            meaningSeparator = ",";
        }
        return json.append("]}]").toString();
    }

    private static String json(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path wordList = Path.of(args.length > 1 ? args[1] : "stubs/dictionary/words.txt");
        HttpServer server = start(port, wordList);
        System.out.println("Dictionary on http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }
}
