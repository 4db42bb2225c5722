/*
 * Stand-in for UMP's ConsentDebugSettings (com.google.android.ump; not served here): holds the
 * debug geography.
 */
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    /**
     * Nothing reads the geography here, whereas the real SDK applies it only on registered test
     * devices.
     */
    private final int debugGeography;

    private ConsentDebugSettings(int debugGeography) {
        this.debugGeography = debugGeography;
    }

    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
        public static final int DEBUG_GEOGRAPHY_EEA = 1;

        private DebugGeography() {
        }
    }

    public static class Builder {
        private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(debugGeography);
        }
    }
}
