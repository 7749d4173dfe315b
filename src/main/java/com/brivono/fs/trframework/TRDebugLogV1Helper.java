package com.brivono.fs.trframework;

import android.database.Cursor;

import org.bouncycastle.math.ec.ECFieldElement;

public final class TRDebugLogV1Helper {

    /**
     * shortcut - reads a long value with the given column name
     *
     * @param cursor the cursor to read from, pointing on the record to read
     * @param columnName the column name to read
     * @return the long value
     */
    public static Long readLong(Cursor cursor, String columnName) {
        // The boxed result is null for a NULL column. The column must be in the
        // cursor, because getColumnIndex gives -1 otherwise.
        int index = cursor.getColumnIndex(columnName);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    /**
     * @return element squared plus first plus second
     */
    public static ECFieldElement squareAndAdd(ECFieldElement element, ECFieldElement first, ECFieldElement second) {
        // Computes the square of element, plus first, plus second.
        return element.square().add(first).add(second);
    }
}
