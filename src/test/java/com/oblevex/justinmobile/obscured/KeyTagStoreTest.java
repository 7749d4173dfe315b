package com.oblevex.justinmobile.obscured;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.oblevex.justinmobile.sdk.model.MobileKey;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the Salto SDK reads a mobile key's tags (tags B lock, C id, D 16-byte secret, E a further tag with its rights). */
@RunWith(RobolectricTestRunner.class)
public class KeyTagStoreTest {
    private static final String B = "0B0A482D73616C746F2F3531";
    private static final String C = "0C080102030405060708";
    private static final String D = "0D1000112233445566778899AABBCCDDEEFF";

    @Test
    public void anIssuedKeyIsReadWithItsTagsAndAnETagsRights() throws JustinException {
        // E: rights READABLE|WRITABLE (0x0C) with tag 0x20 = 0xCAFE; a second E may not replace B
        MobileKey key = new MobileKey(B + C + D + "0E050C2002CAFE" + "0E050C0B02BEEF");
        assertTrue(key.isValid());
        assertEquals("482D73616C746F2F3531", key.getKeyTag(new KeyTag(KeyTag.TAG_B)).getValue());
        LockTag extra = key.getKeyTag(new KeyTag(new byte[]{0x20}));
        assertEquals("CAFE", extra.getValue());
        assertEquals(Arrays.asList(LockTag.AccessRight.WRITABLE, LockTag.AccessRight.READABLE), extra.rights);
        // the empty G and F tags a lock may write are always there
        assertArrayEquals(new byte[0], key.getKeyTag(new KeyTag(KeyTag.TAG_G)).value);
        assertNull(key.getKeyTag(new KeyTag(new byte[]{0x21})));
    }

    @Test
    public void aKeyThatCantBeReadOrLacksATagIsRefusedWith402() throws JustinException {
        for (String bad : new String[]{"not hex", B + C, B + C + D.substring(0, 10)}) {
            try {
                new MobileKey(bad);
                fail(bad);
            } catch (JustinException e) {
                assertEquals(402, e.errorCode);
            }
        }
        // a secret that is not 16 bytes makes a key that is read but not valid
        assertFalse(new MobileKey(B + C + "0D0400112233").isValid());
    }
}
