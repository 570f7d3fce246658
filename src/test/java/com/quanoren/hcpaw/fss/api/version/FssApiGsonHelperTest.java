/*
 * Checks that FssApiGsonHelper reads one JSON text as the Entry subclass of the version it is
 * asked for, that version strings are accepted only with all three parts, and that
 * StoredFssApiVersion's toString and parse round-trip a version together with its model.
 */
package com.quanoren.hcpaw.fss.api.version;

import static org.junit.Assert.assertEquals;

import com.quanoren.commons.collections.Pair;
import com.quanoren.hcpaw.fss.api.model.Access;
import com.quanoren.hcpaw.fss.api.model.Entry;
import com.quanoren.hcpaw.fss.api.model.EntryState;
import com.quanoren.hcpaw.fss.api.model.EntryType;

import org.junit.Test;

public class FssApiGsonHelperTest {

    private static Entry entry() throws Exception {
        return Entry.create(FssApiVersion.VERSION_303, EntryType.FILE, "/docs", "a.txt", "e1", 5L, 3L, "h",
                Access.COLLABORATOR, EntryState.DELETE, null, null);
    }

    @Test
    public void modelIsReadAsTheClassOfItsVersion() throws Exception {
        String json = FssApiGsonHelper.toJson(FssApiVersion.VERSION_303, entry());
        // The same JSON, written at 3.0.3, is read as V211 at 2.1.1 and as V300 at 3.0.3, so the
        // class follows the version asked for, not the version that wrote it.
        assertEquals("V211", FssApiGsonHelper.fromJson(FssApiVersion.VERSION_211, json, Entry.class).getClass().getSimpleName());
        assertEquals("V300", FssApiGsonHelper.fromJson(FssApiVersion.VERSION_303, json, Entry.class).getClass().getSimpleName());
        assertEquals(FssApiVersion.VERSION_300, FssApiVersion.getValueFromVersionString(" 3.0.0 "));
        // Surrounding spaces are trimmed, but "3.0" has only two parts and gives UNSET rather than
        // an exception.
        assertEquals(FssApiVersion.UNSET, FssApiVersion.getValueFromVersionString("3.0"));
    }

    @Test
    public void storedVersionRoundTrips() throws Exception {
        String stored = new StoredFssApiVersion<>(FssApiVersion.VERSION_300, entry()).toString();
        Pair<FssApiVersion, Entry> read = StoredFssApiVersion.parse(stored, Entry.class);
        assertEquals(FssApiVersion.VERSION_300, read.getFirst());
        assertEquals(entry(), read.getSecond());
    }
}
