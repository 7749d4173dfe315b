/*
 * Static helpers for hashing, AES encryption and decryption, gzip-and-encrypt round trips, and a
 * per-installation key. Most methods catch their own exceptions and return null instead of
 * throwing, so callers must check for null. installationKey feeds deriveCbcMacKey, which builds a
 * 16-byte MAC by CBC-encrypting a secret plus device id through aesEncryptZeroPadded and
 * aesCipher. The IV comes from a random GUID stored once in shared preferences. gzipEncryptBase64
 * compresses, encrypts with zero padding and Base64-encodes; decryptGunzip decrypts with no
 * padding removal, decompresses and returns text through ByteUtils2.
 */
package com.brivono.fs.trframework;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {
    /**
     * Returns null for null input or if SHA-256 is unavailable; otherwise a 32-byte hash.
     */
    public static byte[] sha256(byte[] data) {
        try {
            if (data != null) {
                return MessageDigest.getInstance("SHA-256").digest(data);
            }
        } catch (Exception e) {
        }
        return null;
    }
    
    /**
     * Hashes the UTF-16LE bytes, two per char with the low byte first, so "A" hashes 0x41 0x00; a
     * null string ends in a null result.
     */
    public static byte[] sha256OfUtf16(String str) {
        byte[] out = null;
        byte[] data = null;
        try {
            data = str.getBytes("UTF-16LE");
            out = new byte[data.length];
            System.arraycopy(data, 0, out, 0, out.length);
        } catch (Exception e) {
            out = null;
        }
        try {
            return sha256(out);
        }
        catch (Exception e) {
        }
        return null;
    }

    /**
     * Uses the provider's default mode and padding for "AES" with no IV, then keeps only the first
     * input.length bytes of ciphertext, so output length equals input length. A null key or input,
     * or a key not 16, 24 or 32 bytes long, returns null.
     */
    public static byte[] aesEncrypt(byte[] aesKeyData, byte[] input) {
        try {
            SecretKeySpec key = new SecretKeySpec(aesKeyData, 0, aesKeyData.length, "AES");
            Cipher aes = Cipher.getInstance("AES");
            aes.init(Cipher.ENCRYPT_MODE, key);
            byte[] encryptedData = aes.doFinal(input);
            byte[] result = new byte[input.length];
            System.arraycopy(encryptedData, 0, result, 0, result.length);
            return result;
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * CBC encryption that fills the final partial block with zero bytes; iv must be 16 bytes.
     */
    public static byte[] aesEncryptZeroPadded(byte[] aesKeyData, byte[] iv, byte[] input) {
        return aesCipher(aesKeyData, iv, input, Cipher.ENCRYPT_MODE, "AES/CBC/ZeroBytePadding");
    }

    /**
     * Runs CBC decryption, not encryption: padded selects ZeroBytePadding removal, otherwise
     * NoPadding, which needs input length to be a multiple of 16.
     */
    public static byte[] aesEncryptWithPadding(byte[] aesKeyData, byte[] iv, byte[] input, boolean padded) {
        if (padded) {
            return aesCipher(aesKeyData, iv, input, Cipher.DECRYPT_MODE, "AES/CBC/ZeroBytePadding");
        } else {
            return aesCipher(aesKeyData, iv, input, Cipher.DECRYPT_MODE, "AES/CBC/NoPadding");
        }
    }

    /**
     * Shared worker for the CBC helpers; any failure, such as a null key or iv, a bad key length
     * or an unsupported cipher name, returns null.
     */
    public static byte[] aesCipher(byte[] aesKeyData, byte[] iv, byte[] input, int mode, String cipherName) {
        try {
            SecretKeySpec key = new SecretKeySpec(aesKeyData, 0, aesKeyData.length, "AES");
            IvParameterSpec algSpec = new IvParameterSpec(iv, 0, iv.length);
            Cipher aes = Cipher.getInstance(cipherName);
            aes.init(mode, key, algSpec);
            return aes.doFinal(input);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * The secret is fixed, so the result changes only with the installation GUID or the device id.
     */
    public static byte[] installationKey(Context context) {
        return deriveCbcMacKey(context, "905A9545-63A0-45D2-B29B-6AF3BBCD5EC5");
    }

    // CBC-MAC over secret + device id, keyed by a fixed prefix with the installation GUID as IV
    public static byte[] deriveCbcMacKey(Context context, String secret) {
        // Only a result longer than 16 bytes is used, cut to its first 16 for AES-128; exactly 16
        // bytes, fewer, or null makes the method return null.
        byte[] prefix = ByteUtils2.toKeyBytes("AC44F0A1-1B35-455F-8141-123785934C69");
        if (prefix != null && prefix.length > 16) {
            byte[] b2 = new byte[16];
            System.arraycopy(prefix, 0, b2, 0, b2.length);
            prefix = b2;
        } else {
            prefix = null;
        }
        if (prefix == null) {
            return null;
        }
        String str = null;
        try {
            // The GUID is created once with UUID.randomUUID and saved with commit, which writes
            // synchronously, so later calls read the same value; a preference failure leaves str
            // null.
            SharedPreferences sharedPreferences = context.getSharedPreferences("TRFrameworkInternalPrefs", 0);
            String KEY = "TRFrameworkInstallationGuid";
            if (sharedPreferences.contains(KEY)) {
                str = sharedPreferences.getString(KEY, null);
            }
            if (str == null) {
                str = UUID.randomUUID().toString();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString(KEY, str);
                edit.commit();
            }
        } catch (Exception e) {
            str = null;
        }
        // The GUID bytes become the IV under the same rule as the key: more than 16 bytes are cut
        // to 16, anything else returns null.
        byte[] deviceUuid = ByteUtils2.toKeyBytes(str);
        if (deviceUuid != null && deviceUuid.length > 16) {
            byte[] bytes = new byte[16];
            System.arraycopy(deviceUuid, 0, bytes, 0, bytes.length);
            deviceUuid = bytes;
        } else {
            deviceUuid = null;
        }
        if (deviceUuid == null) {
            return null;
        }
        String source = new StringBuilder(secret).append(DeviceIdentity.getDeviceId(context)).toString();
        byte[] sourceData = ByteUtils2.toKeyBytes(source);
        if (sourceData == null) {
            return null;
        }
        // Rounds the source up to whole 16-byte blocks with zeros at the end; e.g. 40 bytes gives
        // 40/16 = 2 remainder 8, so 3 blocks and a 48-byte buffer.
        int keyLength = prefix.length;
        int blocks = sourceData.length / keyLength;
        if (sourceData.length % keyLength != 0) {
            blocks += 1;
        }
        int paddedLength = blocks * keyLength;
        byte[] paddedData = new byte[paddedLength];
        int offset = 0;
        for (int i = 0 + offset; i < paddedData.length; i++) {
            paddedData[i] = 0;
        }
        System.arraycopy(sourceData, 0, paddedData, 0, sourceData.length);
        // These checks guard the CBC-MAC preconditions, data a multiple of the key length and an
        // IV as long as the key; either failing returns null.
        if (keyLength > 0 && paddedData.length > 0 && paddedData.length % keyLength != 0) {
            String.format(Locale.US, " **** ALERT **** CBC-MAC assumes input data to be non-zero and a multiple of the key length, key length: %d, input length: %d", new Object[]{Integer.valueOf(prefix.length), Integer.valueOf(paddedData.length)});
            return null;
        } else if (prefix.length != deviceUuid.length) {
            String.format(Locale.US, " **** ALERT **** CBC-MAC assumes key length and iv length to be the same, key length: %d, iv length: %d", new Object[]{Integer.valueOf(prefix.length), Integer.valueOf(deviceUuid.length)});
            return null;
        } else {
            byte[] encryptedData = aesEncryptZeroPadded(prefix, deviceUuid, paddedData);
            byte[] mac = new byte[keyLength];
            // The MAC is the last 16 bytes of CBC output, which through chaining depend on every
            // earlier block.
            System.arraycopy(encryptedData, encryptedData.length - mac.length, mac, 0, mac.length);
            return mac;
        }
    }

    public static String decryptGunzip(byte[] aesKeyData, byte[] iv, byte[] input) {
        // Input must be a multiple of 16 bytes since NoPadding is used; a failed decrypt, bad gzip
        // data or a read error all return null.
        byte[] decryptedData = aesEncryptWithPadding(aesKeyData, iv, input, false);
        GZIPInputStream inputStream = null;
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream out = null;
        byte[] dataOut = null;
        try {
            out = new ByteArrayOutputStream();
            bais = new ByteArrayInputStream(decryptedData);
            inputStream = new GZIPInputStream(new BufferedInputStream(bais));
            byte[] bytes = new byte[1024];
            // Reads 1 KB chunks until read returns -1; a zero-length read writes nothing and loops
            // again.
            while (true) {
                int read = inputStream.read(bytes, 0, bytes.length);
                if (read > 0) {
                    out.write(bytes, 0, read);
                }
                if (read == -1) {
                    break;
                }
            }
            dataOut = out.toByteArray();
        } catch (Exception e) {
            dataOut = null;
        } finally {
            StreamUtils.closeQuietly(inputStream);
            StreamUtils.closeQuietly(bais);
            StreamUtils.closeQuietly(out);
        }
        if (dataOut == null) {
            return null;
        }
        return ByteUtils2.bytesToString(dataOut, 0, dataOut.length);
    }
    
    public static String gzipEncryptBase64(byte[] aesKeyData, byte[] iv, String input) {
        byte[] inputData = ByteUtils2.stringToBytes(input);
        ByteArrayOutputStream out = null;
        GZIPOutputStream zipStream = null;
        byte[] outputData = null;
        try {
            out = new ByteArrayOutputStream();
            zipStream = new GZIPOutputStream(new BufferedOutputStream(out));
            zipStream.write(inputData);
            // Closing the gzip stream before toByteArray flushes the buffered stream and writes
            // the gzip trailer, without which the bytes would be incomplete.
            StreamUtils.closeQuietly(zipStream);
            outputData = out.toByteArray();
        } catch (Exception e) {
        } finally {
            StreamUtils.closeQuietly(zipStream);
            StreamUtils.closeQuietly(out);
        }
        // Flag 2 is Base64.NO_WRAP, so the encoded ciphertext is a single line.
        return Base64.encodeToString(aesEncryptZeroPadded(aesKeyData, iv, outputData), 2);
    }


    /**
     * A new SecureRandom per call; length 0 returns an empty array and a negative length throws
     * NegativeArraySizeException.
     */
    public static byte[] randomBytes(int length) {
        SecureRandom rand = new SecureRandom();
        byte[] result = new byte[length];
        rand.nextBytes(result);
        return result;
    }

}
