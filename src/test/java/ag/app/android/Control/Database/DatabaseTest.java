/*
 * Robolectric tests for Database over the application context. The first test writes with one
 * instance and reads with a fresh one. The second writes, clears, and then reads. The two tests
 * use different keys.
 */
package ag.app.android.Control.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ag.app.android.Model.User.Address;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedDataIsReadBackWithItsClassesAfterTheStoreIsOpenedAgain() {
        ArrayList<Address> addresses = new ArrayList<>();
        addresses.add(new Address("Nyhavn", "17", "Copenhagen", "1051", "Denmark", null));
        new Database<ArrayList<Address>>(context).putData("ADDRESSES", addresses);

        // A second instance does the reading, so the data must come from the store rather than the
        // writer. Only the raw ArrayList class is passed, yet the elements must come back as
        // Address.
        @SuppressWarnings("unchecked")
        ArrayList<Address> read = new Database<ArrayList>(context).getData("ADDRESSES", ArrayList.class);

        assertEquals(addresses, read);
        // getCity casts the first element to Address, so a list holding other objects fails here.
        assertEquals("Copenhagen", read.get(0).getCity());
    }

    @Test
    public void aClearedOrMissingKeyReadsAsNull() {
        Database<String> database = new Database<>(context);
        database.putData("TOKEN", "abc");
        database.clearData("TOKEN");

        assertNull(database.getData("TOKEN", String.class));
        // A key that was never written reads as null, the same as a cleared one.
        assertNull(database.getData("NEVER", String.class));
    }
}
