package com.brivono.fs.trframework;

import android.util.Base64;
import android.util.JsonReader;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

// authorization state for the encrypted service requests

public final class AuthSession {
    /**
     * Keys and codes used to build requests and to decrypt responses. Callers set serverKey and
     * authorizationKey after construction.
     */
    public byte[] serverKey;
    public byte[] clientKey;
    public String hardwareInfo;
    public int apiVersion = 0; // ApiVersion header value of the last auth response
    public byte[] authorizationKey;
    public String authorizationId;     // base-64 encoding of the authorization key
    public String defaultSyncCode = "0000"; // sync code sent in the Auth parameter
    public String responseSyncCode;    // sync code returned in the Auth response header
    public String challengeNonce;      // random nonce sent as ClientChallenge and verified against the response
    public String clientChallenge;     // ClientChallenge returned by the server, must match challengeNonce
    public Object parsedBody; // json object, json array, string or JsonReader, based on decryptMode

    /**
     * The nonce is made once per session and reused for every request. 16 random bytes with flag 2
     * (NO_WRAP) give a 24-character string with no line break.
     */
    public AuthSession(byte[] clientKey, String hardwareInfo) {
        this.clientKey = clientKey;
        this.hardwareInfo = hardwareInfo;
        challengeNonce =  Base64.encodeToString(CryptoUtils.randomBytes(16), 2);
    }

    /**
     * Returns null on success. Every failure comes back as a TRError and is never thrown. The sync
     * code and challenge fields are assigned before they are checked, so they hold the server's
     * values even when the check fails.
     */
    public final TRError handleAuthResponse(HttpResponse2 response) {
        try {
            // read auth response from response header "Auth" (base64 of encrypted content)
            String encryptedAuthContent = response.getHeader("Auth");
            if (encryptedAuthContent == null) {
                return TRError.missingHeaderField("Auth", response);
            } else {
                // The Auth header is decrypted with the same serverKey/clientKey pair that
                // buildRequestParams uses to encrypt the Auth parameter.
                String plain = CryptoUtils.decryptGunzip(serverKey, clientKey, Base64.decode(encryptedAuthContent, 2));
                if (plain == null) {
                    return TRError.fromServerErrorCode(ServerErrorCode.TRServerErrorCodeDecryptFailed, response, null);
                }

                 /*
                    {
	                    "SyncCode" : string,
	                    "ClientChallenge" : string,
                        "ServerSupportsVersionInfo" : bool
                    }
                */
                JSONObject authJson = new JSONObject(plain);
                responseSyncCode = JsonUtils.getString(authJson, "SyncCode");
                clientChallenge = JsonUtils.getString(authJson, "ClientChallenge");

                // ServerSupportsVersionInfo is read but its value is not used
                JsonUtils.getBoolean(authJson, "ServerSupportsVersionInfo");

                // verify ClientChallenge matches what we sent up
                if (clientChallenge == null) {
                    return TRError.missingHeaderField("Auth.ClientChallenge", response);
                }
                else if (responseSyncCode == null) {
                    return TRError.missingHeaderField("Auth.SyncCode", response);
                }
                else if (challengeNonce == null || !challengeNonce.equals(clientChallenge)) {
                    return TRError.fromServerErrorCode(ServerErrorCode.TRServerErrorCodeClientChallengeMismatch, response, null);
                }

                // ApiVersion is only read after the challenge check passes. A failed response
                // leaves apiVersion as it was. Integer.parseInt(null) throws, so a missing header
                // lands in the catch.
                String apiVersionStr = response.getHeader("ApiVersion");
                try {
                    apiVersion = Integer.parseInt(apiVersionStr);
                } catch (Exception exc) {
                    apiVersion = 0;
                    // note: a missing or unparsable value leaves the version at 0
                }
                return null;
            }
        } catch (Exception exc) {
            // Any exception, including malformed JSON in the decrypted text, is reported as an
            // undefined framework error.
            return new TRError(TRFrameworkError.TRFrameworkErrorUndefined, exc, null);
        }
    }

    /**
     * authorizationId is only recomputed when a key is present. Without one, the previous id is
     * sent.
     */
    public final HashMap<String, String> buildRequestParams() {
        if (authorizationKey != null) {
            authorizationId =  Base64.encodeToString(authorizationKey, 2);
        }
        // build id parameter value
        HashMap<String, Object> id = new HashMap<>();
        id.put("AuthorizationID", authorizationId);
        id.put("EncryptionVersion", 2);
        String idString;
        try {
            JSONObject idObject = new JSONObject(id);
            idString = idObject.toString();
        } catch (Exception e) {
            idString = null;
        }

        // build auth parameter value (encrypted)
        HashMap<String, Object> auth = new HashMap<>();
        auth.put("AuthorizationID", authorizationId);
        auth.put("SyncCode", defaultSyncCode);
        auth.put("HardwareInfo", hardwareInfo);
        auth.put("ClientChallenge", challengeNonce);
        String json;
        try {
            JSONObject authObject = new JSONObject(auth);
            json = authObject.toString();
        } catch (Exception e) {
            json = null;
        }
        // The Auth JSON is gzipped, encrypted and base-64 encoded, in that order.
        String authString = CryptoUtils.gzipEncryptBase64(serverKey, clientKey, json);

        HashMap<String, String> params = new HashMap<>();
        params.put("ID", idString);
        params.put("Auth", authString);
        // The requested version is always 7, whatever apiVersion was last received.
        params.put("apiVersion", String.valueOf(7));
        return params;
    }

    /**
     * Only a non-empty byte[] body is handled. A null, empty or other body leaves parsedBody
     * unchanged and still returns null.
     */
    public final TRError parseResponseBody(HttpResponse2 response, boolean decryptMode)
    {
        try {
            // decrypt the response body
            byte[] challenge = Base64.decode(challengeNonce, Base64.DEFAULT);
            Object body = response.body;
            if (body != null) {
                if (body instanceof byte[]) {
                    byte[] content = (byte[]) body;
                    if (content.length > 0) {
                        content = Base64.decode(content, Base64.DEFAULT);
                        if (decryptMode) {
                            // The decoded challenge nonce (16 bytes) is used here in place of
                            // clientKey.
                            String result = CryptoUtils.decryptGunzip(serverKey, challenge, content); // returns plain text
                            if (result == null) {
                                return TRError.fromServerErrorCode(ServerErrorCode.TRServerErrorCodeDecryptFailed, response, null);
                            }
                            // Tries a JSON object, then a JSON array, and otherwise keeps the
                            // decrypted text as a string.
                            Object json = JsonUtils.parseJsonObject(result); // attempt to parse
                            if (json == null) {
                                try {
                                    json = new JSONArray(result);
                                } catch (Exception e) {
                                    json = null;
                                }
                            }
                            if (json != null) {
                                parsedBody = json; // parsed JSONObject or JSONArray
                            } else {
                                parsedBody = result; // plain decrypted string
                            }
                        } else {
                            // decrypt, then read the gzipped content as a JSON token stream
                            byte[] key = serverKey;
                            byte[] iv = challenge;
                            byte[] ciphertext = content;
                            boolean gzipCompressed = false;
                            byte[] temp = CryptoUtils.aesEncryptWithPadding(key, iv, ciphertext, gzipCompressed);

                            ByteArrayInputStream bais = new ByteArrayInputStream(temp);
                            BufferedInputStream bis = new BufferedInputStream(bais);
                            // GZIPInputStream reads the gzip header in its constructor, so content
                            // that is not gzip fails here and returns an error.
                            GZIPInputStream gis = new GZIPInputStream(bis);
                            InputStreamReader isr = new InputStreamReader(gis);
                            // The reader holds the open stream chain. Whoever consumes parsedBody
                            // must close it.
                            parsedBody  = new JsonReader(isr);
                        }
                    }
                }
            }
            return null;
        } catch (Exception exc) {
            return new TRError(TRFrameworkError.TRFrameworkErrorUndefined, exc, null);
        }
    }
}
