/*
 * Stand-in for ML Kit Translate's language list (ML Kit is not served here). It offers the
 * languages whose word tables the stand-in Translator holds.
 */
package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TranslateLanguage {
    private TranslateLanguage() {
    }

    /**
     * Only seven codes; ML Kit lists far more.
     */
    public static List<String> getAllLanguages() {
        return Collections.unmodifiableList(Arrays.asList(Translator.LANGUAGES));
    }
}
