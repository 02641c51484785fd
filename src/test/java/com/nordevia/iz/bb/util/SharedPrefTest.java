/*
 * Tests that SharedPrefWriter and SharedPrefReader round-trip through one preferences file. Each
 * value type written at a version reads back only at that version. Absent keys, unparsable
 * strings, other versions, and cleared or removed keys all give the caller's default. SpStore is
 * checked alongside, for reading a string back and for removing a key.
 */
package com.nordevia.iz.bb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefTest {

    private static final String PREFS = "prefs";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesReadBackAtTheirVersion() {
        SharedPrefWriter.setInt(context, PREFS, "int", 42, 1);
        // 1L << 40 is beyond the int range, so this checks that the long keeps its full width.
        SharedPrefWriter.setLong(context, PREFS, "long", 1L << 40, 1);
        SharedPrefWriter.setFloat(context, PREFS, "float", 1.5f, 1);
        // 1.5f and 2.25 are exact in binary, so the zero tolerance in the assertions below is
        // fair.
        SharedPrefWriter.setDouble(context, PREFS, "double", 2.25, 1);
        SharedPrefWriter.setChar(context, PREFS, "char", 'x', 1);
        SharedPrefWriter.setBoolean(context, PREFS, "bool", false, 1);
        // saveString is a second way to write a string; both getString and
        // SpStore.getStringChecked read it back.
        SharedPrefWriter.saveString(context, PREFS, "string", "text", 1);

        assertEquals(42, SharedPrefReader.getInt(context, PREFS, "int", 0, 1));
        assertEquals(1L << 40, SharedPrefReader.getLong(context, PREFS, "long", 0, 1));
        assertEquals(1.5f, SharedPrefReader.getFloat(context, PREFS, "float", 0, 1), 0);
        assertEquals(2.25, SharedPrefReader.getDouble(context, PREFS, "double", 0, 1), 0);
        assertEquals('x', SharedPrefReader.getChar(context, PREFS, "char", ' ', 1));
        assertFalse(SharedPrefReader.getBoolean(context, PREFS, "bool", true, 1));
        assertEquals("text", SharedPrefReader.getString(context, PREFS, "string", "none", 1));
        assertEquals("text", SpStore.getStringChecked(context, PREFS, "string", 1));
    }

    @Test
    public void defaultsWhenAbsentUnparsableOrOfAnotherVersion() {
        assertEquals(7, SharedPrefReader.getInt(context, PREFS, "missing", 7, 1));
        // The string getter without a default gives null for a missing key.
        assertNull(SharedPrefReader.getString(context, PREFS, "missing", 1));

        SharedPrefWriter.setString(context, PREFS, "number", "not a number", 1);
        // A string is read as a long: parsing "not a number" fails, and the default 3 comes back
        // instead of an exception.
        assertEquals(3L, SharedPrefReader.getLong(context, PREFS, "number", 3L, 1));

        SharedPrefWriter.setInt(context, PREFS, "old", 5, 1);
        // Written at version 1 and read at version 2: the default.
        assertEquals(-1, SharedPrefReader.getInt(context, PREFS, "old", -1, 2));
        SharedPrefWriter.setInt(context, PREFS, "new", 6, 2);
        // After a write at version 2, "old" reads as the default even at its own version 1. A
        // write at a new version therefore affects keys written earlier, not just its own key.
        assertEquals(-1, SharedPrefReader.getInt(context, PREFS, "old", -1, 1));
        assertEquals(6, SharedPrefReader.getInt(context, PREFS, "new", -1, 2));
    }

    @Test
    public void clearedAndRemovedValuesGiveTheDefault() {
        SharedPrefWriter.setInt(context, PREFS, "cleared", 5, 1);
        SharedPrefWriter.setInt(context, PREFS, "removed", 6, 1);
        // clearValue takes a version and removeValue does not; after either one, the reader
        // returns its default.
        SharedPrefWriter.clearValue(context, PREFS, "cleared", 1);
        SpStore.removeValue(context, PREFS, "removed");
        assertEquals(-1, SharedPrefReader.getInt(context, PREFS, "cleared", -1, 1));
        assertEquals(-1, SharedPrefReader.getInt(context, PREFS, "removed", -1, 1));
    }
}
