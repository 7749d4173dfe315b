/*
 * Emulates a passport chip's side of the reader exchange for tests. transceive routes each command
 * APDU by its instruction byte: SELECT, GET CHALLENGE and MUTUAL AUTHENTICATE are handled in the
 * clear until session keys exist. After that, each command whose class byte marks secure messaging
 * goes through secured, which opens its data objects, runs plain and seals the answer. The
 * constructor encodes EF.COM, DG1 and DG2 with JMRTD and derives the basic access keys from the
 * MRZ fields. Calls must come in order: GET CHALLENGE, then MUTUAL AUTHENTICATE, then secured
 * SELECT and READ BINARY, sharing the challenge, session keys, send sequence counter and selected
 * file.
 */
package ag.app.android.view.interact;

import net.sf.scuba.data.Gender;

import org.jmrtd.Util;
import org.jmrtd.lds.COMFile;
import org.jmrtd.lds.DG1File;
import org.jmrtd.lds.DG2File;
import org.jmrtd.lds.FaceImageInfo;
import org.jmrtd.lds.FaceInfo;
import org.jmrtd.lds.LDSFile;
import org.jmrtd.lds.MRZInfo;
import org.spongycastle.jce.provider.BouncyCastleProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * A passport's chip for the tests, as an ICAO 9303 card answers a reader: the applet, Basic Access Control from the
 * document number, birth date and expiry printed on the page, then secure messaging (3DES) around selecting and
 * reading EF.COM, DG1 (the MRZ) and DG2 (the face).
 */
public final class PassportChip {
    /**
     * Every crypt call starts CBC from this zero IV, for the authentication cryptograms and the
     * secure-messaging data alike.
     */
    private static final IvParameterSpec ZERO_IV = new IvParameterSpec(new byte[8]);
    /**
     * One provider instance, handed straight to Mac.getInstance, so the retail MAC algorithm is
     * found without registering the provider.
     */
    private static final BouncyCastleProvider PROVIDER = new BouncyCastleProvider();

    /**
     * Encoded files keyed by their two-byte identifier: 0x011E EF.COM, 0x0101 DG1, 0x0102 DG2;
     * READ BINARY by short identifier maps onto the same keys.
     */
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final SecretKey kEnc;
    private final SecretKey kMac;
    /**
     * The last GET CHALLENGE nonce; mutualAuthenticate answers 6300 while it is null.
     */
    private byte[] rndIcc;
    /**
     * Null until a mutual authentication succeeds; transceive takes the secure-messaging path only
     * once it is set, and each GET CHALLENGE clears it.
     */
    private SecretKey ksEnc;
    private SecretKey ksMac;
    /**
     * Send sequence counter, seeded at authentication and advanced before each command is handled
     * and again before its answer's MAC.
     */
    private long ssc;
    /**
     * The file chosen by the last SELECT or short-identifier READ BINARY; null after an unknown
     * identifier.
     */
    private byte[] selected;

    /** A TD3 passport; dates as yyMMdd, the face a JPEG. */
    public PassportChip(String documentNumber, String surname, String givenNames, String nationality, String dateOfBirth,
                        String dateOfExpiry, Gender gender, byte[] faceJpeg) throws Exception {
        // Document code P<, the nationality given as both issuing state and nationality, and an
        // empty optional field.
        MRZInfo mrz = new MRZInfo("P<", nationality, surname, givenNames, documentNumber, nationality, dateOfBirth, gender, dateOfExpiry, "");
        // The face record's 64 by 80 size matches the picture the tests encode; its other
        // attributes are left unspecified.
        FaceImageInfo face = new FaceImageInfo(gender, FaceImageInfo.EyeColor.UNSPECIFIED, 0, FaceImageInfo.HAIR_COLOR_UNSPECIFIED,
                FaceImageInfo.EXPRESSION_UNSPECIFIED, new int[3], new int[3], FaceImageInfo.FACE_IMAGE_TYPE_BASIC,
                FaceImageInfo.IMAGE_COLOR_SPACE_RGB24, FaceImageInfo.SOURCE_TYPE_UNSPECIFIED, 0, 0, new FaceImageInfo.FeaturePoint[0],
                64, 80, new ByteArrayInputStream(faceJpeg), faceJpeg.length, FaceImageInfo.IMAGE_DATA_TYPE_JPEG);
        // EF.COM lists DG1 and DG2, the only data groups the map holds.
        files.put(0x011E, new COMFile("1.7", "4.0.0", new int[] {LDSFile.EF_DG1_TAG, LDSFile.EF_DG2_TAG}).getEncoded());
        files.put(0x0101, new DG1File(mrz).getEncoded());
        files.put(0x0102, new DG2File(Collections.singletonList(new FaceInfo(Collections.singletonList(face)))).getEncoded());
        // the access key takes the document number as the MRZ prints it, filled to nine characters
        StringBuilder number = new StringBuilder(documentNumber);
        while (number.length() < 9) number.append('<');
        // The reader must derive this same seed from the page, or the MAC check in
        // mutualAuthenticate fails.
        byte[] keySeed = Util.computeKeySeedForBAC(number.toString(), dateOfBirth, dateOfExpiry);
        kEnc = Util.deriveKey(keySeed, Util.ENC_MODE);
        kMac = Util.deriveKey(keySeed, Util.MAC_MODE);
    }

    /** The card's answer to one command APDU. */
    public byte[] transceive(byte[] apdu) throws Exception {
        int ins = apdu[1] & 0xFF;
        // Class bits 0x0C mark secure messaging; before session keys exist such a command falls
        // through to the plain cases below.
        if ((apdu[0] & 0x0C) == 0x0C && ksEnc != null) return secured(apdu);
        // A plain SELECT, such as the applet's, answers 9000 without looking at its data.
        if (ins == 0xA4) return sw(0x9000);
        if (ins == 0x84) {
            // GET CHALLENGE: a fresh eight-byte nonce, and any earlier session is dropped so a new
            // authentication is needed.
            rndIcc = new byte[8];
            new SecureRandom().nextBytes(rndIcc);
            ksEnc = null;
            return concat(rndIcc, sw(0x9000));
        }
        // The 40 data bytes after the five-byte header: a 32-byte cryptogram and its 8-byte MAC.
        if (ins == 0x82) return mutualAuthenticate(Arrays.copyOfRange(apdu, 5, 5 + 40));
        return sw(0x6D00);
    }

    private byte[] mutualAuthenticate(byte[] data) throws Exception {
        byte[] eIfd = Arrays.copyOf(data, 32);
        // The MAC is checked with the basic access MAC key over the padded cryptogram; a reader
        // holding other MRZ data gets 6300 here.
        if (rndIcc == null || !Arrays.equals(mac(kMac, pad(eIfd)), Arrays.copyOfRange(data, 32, 40))) return sw(0x6300);
        // Decrypted, s holds the reader's nonce (bytes 0 to 7), the echoed chip challenge (8 to
        // 15) and the reader's key half (16 to 31).
        byte[] s = crypt(Cipher.DECRYPT_MODE, kEnc, eIfd);
        byte[] rndIfd = Arrays.copyOf(s, 8);
        if (!Arrays.equals(rndIcc, Arrays.copyOfRange(s, 8, 16))) return sw(0x6300);
        byte[] kIcc = new byte[16];
        new SecureRandom().nextBytes(kIcc);
        // The chip's cryptogram mirrors the reader's: its challenge, the reader's nonce and its
        // own 16-byte key half.
        byte[] eIcc = crypt(Cipher.ENCRYPT_MODE, kEnc, concat(rndIcc, rndIfd, kIcc));
        byte[] keySeed = new byte[16];
        // The session key seed is the two key halves XORed byte by byte.
        for (int i = 0; i < 16; i++) keySeed[i] = (byte) (s[16 + i] ^ kIcc[i]);
        ksEnc = Util.deriveKey(keySeed, Util.ENC_MODE);
        ksMac = Util.deriveKey(keySeed, Util.MAC_MODE);
        // The counter joins the last four bytes of each nonce: a challenge ending 01 02 03 04 and
        // a nonce ending 05 06 07 08 give 0x0102030405060708.
        ssc = ByteBuffer.wrap(concat(Arrays.copyOfRange(rndIcc, 4, 8), Arrays.copyOfRange(rndIfd, 4, 8))).getLong();
        // This answer is MACed with the basic access key, not with the new session key.
        return concat(eIcc, mac(kMac, pad(eIcc)), sw(0x9000));
    }

    /** A command under secure messaging: its data objects opened, the plain command run, the answer sealed. */
    private byte[] secured(byte[] apdu) throws Exception {
        ssc++;
        byte[] data = null;
        int le = 256;
        int i = 5;
        // Walks the data objects inside the Lc bytes; a length byte 0x81 means the real length
        // follows in one more byte.
        while (i < 5 + (apdu[4] & 0xFF)) {
            int tag = apdu[i++] & 0xFF;
            int length = apdu[i++] & 0xFF;
            if (length == 0x81) length = apdu[i++] & 0xFF;
            // DO87's first value byte is the padding indicator, so decryption starts one byte in
            // and the ISO padding is stripped afterwards.
            if (tag == 0x87) data = Util.unpad(crypt(Cipher.DECRYPT_MODE, ksEnc, Arrays.copyOfRange(apdu, i + 1, i + length)));
            // DO97 carries Le, zero meaning 256, which is also the default when no DO97 is sent;
            // other tags are stepped over by their length.
            if (tag == 0x97) le = (apdu[i] & 0xFF) == 0 ? 256 : apdu[i] & 0xFF;
            i += length;
        }
        byte[] answer = plain(apdu[1] & 0xFF, apdu[2] & 0xFF, apdu[3] & 0xFF, data, le);
        // Everything but the trailing two status bytes.
        byte[] body = Arrays.copyOf(answer, answer.length - 2);
        byte[] do87 = new byte[0];
        // An answer without data, such as a SELECT's, carries no DO87.
        if (body.length > 0) {
            byte[] encrypted = concat(new byte[] {1}, crypt(Cipher.ENCRYPT_MODE, ksEnc, pad(body)));
            // Lengths above 127 take the 0x81 form: 200 data bytes pad to 208, the indicator byte
            // makes 209, sent as 87 81 D1.
            do87 = concat(encrypted.length > 127 ? new byte[] {(byte) 0x87, (byte) 0x81, (byte) encrypted.length} : new byte[] {(byte) 0x87, (byte) encrypted.length}, encrypted);
        }
        // DO99 carries the inner status word, so a failed read still reaches the reader beneath
        // the outer 9000.
        byte[] do99 = concat(new byte[] {(byte) 0x99, 2}, Arrays.copyOfRange(answer, answer.length - 2, answer.length));
        ssc++;
        // The checksum covers the counter as eight big-endian bytes, then DO87 and DO99, padded as
        // one block run.
        byte[] cc = mac(ksMac, pad(concat(ByteBuffer.allocate(8).putLong(ssc).array(), do87, do99)));
        return concat(do87, do99, new byte[] {(byte) 0x8E, 8}, cc, sw(0x9000));
    }

    private byte[] plain(int ins, int p1, int p2, byte[] data, int le) {
        if (ins == 0xA4) {
            // The two data bytes are the big-endian file identifier, so 01 01 selects DG1.
            selected = files.get(((data[0] & 0xFF) << 8) | (data[1] & 0xFF));
            return sw(selected == null ? 0x6A82 : 0x9000);
        }
        if (ins == 0xB0) {
            // Offset is P1P2 unless P1's top bit is set; then its low five bits name the file and
            // P2 alone is the offset, so P1 0x81, P2 0x10 reads DG1 from byte 16.
            int offset = (p1 << 8) | p2;
            if ((p1 & 0x80) != 0) {
                selected = files.get(0x0100 | (p1 & 0x1F));
                offset = p2;
            }
            // An offset equal to the file length passes and returns no data with 9000.
            if (selected == null || offset > selected.length) return sw(0x6B00);
            // At most le bytes, fewer at the file's end.
            return concat(Arrays.copyOfRange(selected, offset, Math.min(selected.length, offset + le)), sw(0x9000));
        }
        return sw(0x6D00);
    }

    private static byte[] crypt(int mode, SecretKey key, byte[] data) throws Exception {
        // NoPadding: callers hand over whole eight-byte blocks, either through pad or as received
        // ciphertext.
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        cipher.init(mode, key, ZERO_IV);
        return cipher.doFinal(data);
    }

    private static byte[] mac(SecretKey key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("ISO9797Alg3Mac", PROVIDER);
        mac.init(key);
        return mac.doFinal(data);
    }

    /** ISO 9797-1 padding method 2: 0x80, then zeros to a whole block. */
    private static byte[] pad(byte[] data) {
        // At least one byte is always added: 5 bytes grow to 8, and 8 bytes grow to 16.
        byte[] padded = Arrays.copyOf(data, (data.length / 8 + 1) * 8);
        padded[data.length] = (byte) 0x80;
        return padded;
    }

    private static byte[] sw(int sw) {
        // The status word as two big-endian bytes, so 0x6A82 becomes 6A 82.
        return new byte[] {(byte) (sw >> 8), (byte) sw};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }
}
