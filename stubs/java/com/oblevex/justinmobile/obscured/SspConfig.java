// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.model.MobileKey;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * The key an SSP session answers with, and its payloads: a TLV list of the key's tags, where an entry with a value
 * writes the tag and one without reads it. A read needs READABLE in a session (READ_WITHOUT_SECURITY outside one), a
 * write WRITABLE (WRITE_WITHOUT_SECURITY); the answer lists the tags read, and what is refused is left out.
 */
public class SspConfig {
    public final MobileKey selectedKey;
    public final SessionSettings sessionSettings;

    public SspConfig(KeyStoreProvider keyStoreProvider, SessionSettings sessionSettings) {
        this.selectedKey = keyStoreProvider.getSelectedKey();
        this.sessionSettings = sessionSettings;
    }

    public byte[] processPayload(byte[] payload, boolean encrypted) {
        if (selectedKey == null) throw new CardException("No key selected");
        if (!encrypted && !sessionSettings.plainAccessAllowed) throw new ApduException("SSP Error - plain access refused");
        List<TlvEntry> entries;
        try {
            entries = new TlvParser().parse(payload, 0);
        } catch (IllegalArgumentException e) {
            throw new ApduException("SSP Error - Invalid payload");
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        for (TlvEntry entry : entries) {
            KeyTag id = new KeyTag(entry.tag);
            LockTag tag = selectedKey.getKeyTag(id);
            if (tag == null) continue;
            if (entry.value.length > 0) {
                if (tag.rights.contains(encrypted ? LockTag.AccessRight.WRITABLE : LockTag.AccessRight.WRITE_WITHOUT_SECURITY)) {
                    selectedKey.keyTags.put(id, new LockTag(id, entry.value, tag.rights, false));
                }
            } else if (tag.value.length < 0x80 && tag.rights.contains(encrypted ? LockTag.AccessRight.READABLE : LockTag.AccessRight.READ_WITHOUT_SECURITY)) {
                answer.write(entry.tag[0]);
                answer.write(tag.value.length);
                answer.write(tag.value, 0, tag.value.length);
            }
        }
        return answer.toByteArray();
    }
}
