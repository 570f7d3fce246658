package com.quanoren.commons.version;

import com.google.common.base.Splitter;

import java.util.List;

/**
 * A dotted numeric version such as "3.0.3", compared part by part as numbers.
 */
public class Version implements Comparable<Version> {

    private final int[] parts;

    private Version(int[] parts) {
        this.parts = parts;
    }

    /**
     * @param versionString numbers separated by dots, e.g. "2.1.1"
     * @return the version
     * @throws IllegalArgumentException if the string is not numbers separated by dots
     */
    public static Version create(String versionString) {
        // An empty string splits into one empty part, which the check below refuses.
        List<String> strings = Splitter.on('.').splitToList(versionString);
        int[] parts = new int[strings.size()];
        for (int i = 0; i < parts.length; i++) {
            // Digits only: no sign, spaces or empty parts, so "3..0", "3." and "-1" throw.
            if (!strings.get(i).matches("[0-9]+")) {
                throw new IllegalArgumentException("Malformed version: " + versionString);
            }
            // Digits past int range make parseInt throw NumberFormatException, itself an
            // IllegalArgumentException.
            parts[i] = Integer.parseInt(strings.get(i));
        }
        return new Version(parts);
    }

    @Override
    public int compareTo(Version other) {
        // A missing part counts as 0, so "3.0" equals "3.0.0".
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            // Example: 3.0.3 against 3.1 is 3 equal to 3, then 0 below 1, so 3.0.3 is less.
            int diff = Integer.compare(i < parts.length ? parts[i] : 0, i < other.parts.length ? other.parts[i] : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    public boolean isGreaterThanOrEqualTo(Version other) {
        return compareTo(other) >= 0;
    }

    public boolean isGreaterThan(Version other) {
        return compareTo(other) > 0;
    }

    public boolean isLessThanOrEqualTo(Version other) {
        return compareTo(other) <= 0;
    }

    public boolean isLessThan(Version other) {
        return compareTo(other) < 0;
    }
}
