/*
 * Parses a hex-encoded TLV string into a concurrent map from KeyTag to LockTag, and answers
 * lookups, validity checks and equality from that map. The constructor decodes the hex, parses the
 * top-level entries, passes each tag through ApduUtils.strip and KeyCipher.decrypt, and matches it
 * against the known tag ids. Tags G and F are seeded with empty values. B, C and D keep their raw
 * values, and each E entry holds a rights byte followed by one nested entry that becomes its own
 * tag. Bad hex, a failed top-level parse, or a missing B, C or D tag end construction with
 * JustinException(402).
 */
package com.oblevex.justinmobile.obscured;

import android.text.TextUtils;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public abstract class KeyTagStore {

    /** Tags read from the data, keyed by tag */
    public ConcurrentHashMap<KeyTag, LockTag> keyTags;

    public KeyTagStore(String usisDataTlv) throws JustinException {

        byte[] data;
        try {
            data = HexCodec.decode(usisDataTlv);
        } catch (IllegalArgumentException ex) {
            throw new JustinException(402);
        }
        // The map is created only after the hex decodes, so a decoding failure leaves no map
        // behind.
        keyTags = new ConcurrentHashMap<>();
        TlvParser parser = new TlvParser();

        List<TlvEntry> list;
        try {
            list = parser.parse(data, 0);
        } catch (Exception ex) {
            throw new JustinException(402);
        }

        // Store empty G and F tags in dictionary.
        ArrayList<LockTag.AccessRight> rightsG = new ArrayList<>();
        // G and F are stored before the loop, so the isLookup check further down also makes an E
        // entry that names G or F be ignored.
        rightsG.add(LockTag.AccessRight.WRITABLE);
        rightsG.add(LockTag.AccessRight.WRITE_WITHOUT_SECURITY);
        KeyTag keyTagG = new KeyTag(KeyTag.TAG_G);
        keyTags.put(keyTagG, new LockTag(keyTagG, new byte[0], rightsG, false));

        ArrayList<LockTag.AccessRight> rightsF = new ArrayList<>();
        rightsF.add(LockTag.AccessRight.WRITABLE);
        rightsF.add(LockTag.AccessRight.WRITE_WITHOUT_SECURITY);
        KeyTag keyTagF = new KeyTag(KeyTag.TAG_F);
        keyTags.put(keyTagF, new LockTag(keyTagF, new byte[0], rightsF, false));

        for (int i = 0; i < list.size(); i++) {

            // Tags that decrypt to all zero bytes are skipped before any matching is done.
            byte[] tagBytes = ApduUtils.strip(list.get(i).tag);
            byte[] tag = KeyCipher.decrypt(tagBytes);
            // don't process empty tags
            if (KeyCipher.isZero(tag))
                continue;

            // This list stays empty for B, C and D; only the E branch fills it.
            ArrayList<LockTag.AccessRight> rights = new ArrayList<>();

            if (Arrays.equals(tag, KeyTag.TAG_B)) {
                KeyTag keyTag = new KeyTag(KeyTag.TAG_B);
                // Put replaces any earlier value, so when B, C or D appears more than once the
                // last one wins.
                keyTags.put(keyTag, new LockTag(keyTag, list.get(i).value, rights, true));
            } else if (Arrays.equals(tag, KeyTag.TAG_C)) {
                KeyTag keyTag = new KeyTag(KeyTag.TAG_C);
                keyTags.put(keyTag, new LockTag(keyTag, list.get(i).value, rights, true));
            } else if (Arrays.equals(tag, KeyTag.TAG_D)) {
                KeyTag keyTag = new KeyTag(KeyTag.TAG_D);
                keyTags.put(keyTag, new LockTag(keyTag, list.get(i).value, rights, true));
            } else if (Arrays.equals(tag, KeyTag.TAG_E)) {
                try {
                    byte[] rightsBytes = list.get(i).value;
                    // The first value byte is a bitmask, and each right is added only when all
                    // bits of its id are set. An empty value throws here, and the catch below
                    // skips the entry.
                    byte rightsB = rightsBytes[0];
                    if ((rightsB & LockTag.AccessRight.WRITE_WITHOUT_SECURITY.id) == LockTag.AccessRight.WRITE_WITHOUT_SECURITY.id)
                        rights.add(LockTag.AccessRight.WRITE_WITHOUT_SECURITY);
                    if ((rightsB & LockTag.AccessRight.READ_WITHOUT_SECURITY.id) == LockTag.AccessRight.READ_WITHOUT_SECURITY.id)
                        rights.add(LockTag.AccessRight.READ_WITHOUT_SECURITY);
                    if ((rightsB & LockTag.AccessRight.WRITABLE.id) == LockTag.AccessRight.WRITABLE.id)
                        rights.add(LockTag.AccessRight.WRITABLE);
                    if ((rightsB & LockTag.AccessRight.READABLE.id) == LockTag.AccessRight.READABLE.id)
                        rights.add(LockTag.AccessRight.READABLE);
                    if ((rightsB & LockTag.AccessRight.REMOVE_IF_ABSENT.id) == LockTag.AccessRight.REMOVE_IF_ABSENT.id)
                        rights.add(LockTag.AccessRight.REMOVE_IF_ABSENT);
                    if ((rightsB & LockTag.AccessRight.OVERWRITE_IF_PRESENT.id) == LockTag.AccessRight.OVERWRITE_IF_PRESENT.id)
                        rights.add(LockTag.AccessRight.OVERWRITE_IF_PRESENT);

                    List<TlvEntry> list2;
                    try {
                        // Parsing starts at offset 1, just after the rights byte. The
                        // JustinException thrown on failure is caught by the outer catch, so only
                        // this entry is skipped and construction goes on.
                        list2 = parser.parse(rightsBytes, 1);
                    } catch (Exception ex) {
                        throw new JustinException(402);
                    }
                    // Only a nested list with exactly one entry is used; any other count adds
                    // nothing for this E entry.
                    if (list2.size() == 1) {
                        KeyTag keyTag = new KeyTag(KeyCipher.decrypt(ApduUtils.strip(list2.get(0).tag)));

                        // This continue moves the outer loop on to the next top-level entry.
                        if (KeyCipher.isZero(KeyCipher.decrypt(ApduUtils.strip(list2.get(0).tag))))
                            continue;

                        boolean isLookup = false;
                        for (KeyTag k : keyTags.keySet()) {
                            if (k.equals(keyTag)) {
                                isLookup = true;
                                break;
                            }
                        }
                        // A nested tag can't replace B, C or D or any tag already stored, so the
                        // first E entry for a given tag is the one kept.
                        if (!Arrays.equals(keyTag.id, KeyTag.TAG_B) && !Arrays.equals(keyTag.id, KeyTag.TAG_C) && !Arrays.equals(keyTag.id, KeyTag.TAG_D) && !isLookup) {
                            keyTags.put(keyTag, new LockTag(keyTag, list2.get(0).value, rights, false));
                        }
                    }

                } catch (Exception ex) {
                    // an entry that can't be read is skipped
                    Objects.requireNonNull(KeyCipher.logger);
                }
            }
        }

        // need B,C,D tags to be valid
        if (!keyTags.containsKey(new KeyTag(KeyTag.TAG_B)) ||
                !keyTags.containsKey(new KeyTag(KeyTag.TAG_C)) ||
                !keyTags.containsKey(new KeyTag(KeyTag.TAG_D))) {
            // Reached only when B, C or D never appeared among the top-level entries.
            throw new JustinException(402);
        }
    }

    /**
     * Returns null when the tag is absent.
     */
    public final LockTag getKeyTag(KeyTag tag) {

        if (keyTags.containsKey(tag)) {
            return keyTags.get(tag);
        }

        return null;
    }

    /**
     * Checks that tags C and D are present with non-empty hex values, the value of tag D being
     * 32 characters long.
     */
    public final boolean isValid() {

        KeyTag keyTagD = new KeyTag(KeyTag.TAG_D);
        KeyTag keyTagC = new KeyTag(KeyTag.TAG_C);

        // Each containsKey check comes before the matching get, so getValue is never called on a
        // missing entry.
        return keyTags.containsKey(keyTagD) &&
                !TextUtils.isEmpty(keyTags.get(keyTagD).getValue()) &&
                HexCodec.isHex(keyTags.get(keyTagD).getValue()) &&
                keyTags.get(keyTagD).getValue().length() == 32 &&
                keyTags.containsKey(keyTagC) &&
                !TextUtils.isEmpty(keyTags.get(keyTagC).getValue()) &&
                HexCodec.isHex(keyTags.get(keyTagC).getValue());
    }

    @Override
    public final int hashCode() {

        // keyTags is public and can be set to null after construction, which gives a hash of 0.
        if (keyTags == null) {
            return 0;
        }

        // Adding key hashes makes the result independent of iteration order and consistent with
        // equals, which compares only key sets and ignores values.
        int result = 0;
        for (KeyTag k : keyTags.keySet()) {
            result += k.hashCode();
        }

        return result;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        // Comparing classes means instances of different subclasses are never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            KeyTagStore that = (KeyTagStore) obj;
            if (!keyTags.keySet().equals(that.keyTags.keySet())) {
                return false;
            }
        }

        return true;
    }
}
