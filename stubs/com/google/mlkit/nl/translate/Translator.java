/*
 * Stand-in for ML Kit's on-device translator (ML Kit is not served here, and its models come from
 * Google's servers). It translates word by word through a small built-in table; words the table
 * lacks pass through unchanged, as do spaces and punctuation. Calls are blocking: callers run them
 * off the main thread. Model "download" only tells whether a language's table exists.
 */
package com.google.mlkit.nl.translate;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Translator {
    static final String[] LANGUAGES = {"en", "es", "fr", "de", "it", "pt", "tr"};

    /** One row per word, one column per entry of LANGUAGES. */
    private static final String[][] WORDS = {
            {"hello", "hola", "bonjour", "hallo", "ciao", "olá", "merhaba"},
            {"hi", "hola", "salut", "hallo", "ciao", "oi", "selam"},
            {"friend", "amigo", "ami", "freund", "amico", "amigo", "arkadaş"},
            {"thanks", "gracias", "merci", "danke", "grazie", "obrigado", "teşekkürler"},
            {"yes", "sí", "oui", "ja", "sì", "sim", "evet"},
            {"no", "no", "non", "nein", "no", "não", "hayır"},
            {"good", "bueno", "bon", "gut", "buono", "bom", "iyi"},
            {"morning", "mañana", "matin", "morgen", "mattina", "manhã", "sabah"},
            {"night", "noche", "nuit", "nacht", "notte", "noite", "gece"},
            {"today", "hoy", "aujourd'hui", "heute", "oggi", "hoje", "bugün"},
            {"tomorrow", "mañana", "demain", "morgen", "domani", "amanhã", "yarın"},
            {"how", "cómo", "comment", "wie", "come", "como", "nasıl"},
            {"where", "dónde", "où", "wo", "dove", "onde", "nerede"},
            {"you", "tú", "tu", "du", "tu", "você", "sen"},
            {"i", "yo", "je", "ich", "io", "eu", "ben"},
            {"we", "nosotros", "nous", "wir", "noi", "nós", "biz"},
            {"and", "y", "et", "und", "e", "e", "ve"},
            {"see", "ver", "voir", "sehen", "vedere", "ver", "görmek"},
            {"love", "amor", "amour", "liebe", "amore", "amor", "aşk"},
            {"please", "por favor", "s'il vous plaît", "bitte", "per favore", "por favor", "lütfen"},
            {"house", "casa", "maison", "haus", "casa", "casa", "ev"},
            {"water", "agua", "eau", "wasser", "acqua", "água", "su"},
    };

    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    private final int source;
    private final int target;

    /**
     * ML Kit hands out a Translator from Translation.getClient with TranslatorOptions. Here it is
     * built directly and throws at once for a language that has no table.
     */
    public Translator(String sourceLanguage, String targetLanguage) {
        source = column(sourceLanguage);
        target = column(targetLanguage);
        if (source < 0 || target < 0) {
            throw new IllegalArgumentException("No translation model for " + sourceLanguage + " -> " + targetLanguage);
        }
    }

    /** True when the language can be translated (its table is built in, so nothing is fetched). */
    public static boolean downloadModel(String language) {
        return column(language) >= 0;
    }

    /**
     * Returns the result directly, where ML Kit's translate returns a Task that completes later.
     */
    public String translate(String text) {
        if (source == target) {
            return text;
        }
        Matcher m = WORD.matcher(text);
        StringBuilder out = new StringBuilder();
        int last = 0;
        while (m.find()) {
            out.append(text, last, m.start()).append(word(m.group()));
            last = m.end();
        }
        return out.append(text.substring(last)).toString();
    }

    private String word(String w) {
        String lower = w.toLowerCase(Locale.ROOT);
        for (String[] row : WORDS) {
            if (row[source].equals(lower)) {
                String t = row[target];
                return Character.isUpperCase(w.charAt(0)) ? t.substring(0, 1).toUpperCase(Locale.ROOT) + t.substring(1) : t;
            }
        }
        return w;
    }

    private static int column(String language) {
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(language)) {
                return i;
            }
        }
        return -1;
    }
}
