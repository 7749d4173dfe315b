/*
 * Turns one incoming SSP packet into the reply bytes to send back, keeping session state in
 * sspSession between calls. In the header byte, bit 1 marks the packet as encrypted and bit 0
 * marks it as a control packet. Encrypted packets are decrypted with the session key and IV,
 * unpadded and CRC-checked before dispatch. Control opcodes run a handshake whose order is
 * enforced through sspSession's state (READY, then AUTH_STEP_1, then IN_SESSION), a state this
 * method reads but never assigns itself. Data packets go to the config's processPayload, and the
 * reply is encrypted or plain to match the request. Every encrypted packet received or sent
 * replaces the IV with its last 16 ciphertext bytes, so packets must be processed in the order the
 * peer sent them.
 */
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.model.MobileKey;

import java.util.Arrays;

public class SspPacketProcessor implements PacketProcessor {

    public final BleLogger logger = LoggerFactory.create(SspPacketProcessor.class);
    /**
     * Holds the session key, IV, both randoms and the state, all shared across process calls; each
     * call reads and updates them.
     */
    public final SspSession sspSession;

    public SspPacketProcessor(KeyStoreProvider keyStoreProvider, SessionSettings sessionSettings) {
        SspConfig sspConfig = new SspConfig(keyStoreProvider, sessionSettings);
        this.sspSession = new SspSession(sspConfig);
    }

    @Override
    public final byte[] process(final byte[] data)
    {
        byte[] packet;

        // Two bytes is the minimum: a header plus a control opcode or one payload byte.
        if (data.length < 2)
        {
            throw new ApduException("SSP Error - Invalid SSP packet size");
        }

        // Examples of the header byte: 0x03 is an encrypted control packet, 0x02 is encrypted
        // data, and 0x01 is a plain control packet.
        boolean isEncrypted = ((data[0] & 2) == 2);

        if (isEncrypted)
        {
            // An encrypted packet needs the header plus at least one 16-byte block.
            if (data.length < 17)
            {
                throw new ApduException("SSP Error - Invalid SSP packet size");
            }
            byte[] encryptedData = new byte[data.length -1];
            System.arraycopy(data, 1, encryptedData, 0, data.length - 1);
            try
            {
                byte[] payload;
                try
                {
                    // Decryption uses the IV left by the previous packet, which is replaced only
                    // after this step.
                    payload = CryptoUtils.decrypt(encryptedData, this.sspSession.sessionKey, this.sspSession.iv);
                }
                catch (Exception e)
                {
                    throw new ApduException("SSP Error - decrypt error");
                }
                // The plaintext is placed after the original header in a buffer of the received
                // length, so a shorter plaintext leaves trailing zeros that the unpadding below
                // removes.
                packet = new byte[data.length];
                packet[0] = data[0];
                System.arraycopy(payload, 0, packet, 1, payload.length);
            }
            catch (Exception e)
            {
                throw new ApduException("SSP Error - Cannot decrypt package");
            }
            // The last ciphertext block becomes the IV for the next packet, whichever direction it
            // travels.
            System.arraycopy(data, data.length - 16, this.sspSession.iv, 0, 16);

            // strip the trailing zero padding and its 0x80 marker
            int unpadIndex = packet.length;
            // For [h, 01, AA, c1, c2, 80, 00, 00], the scan stops at index 5 on the 0x80, so the
            // result is [h, 01, AA, c1, c2]; without a 0x80 marker, only the zeros are cut.
            while (--unpadIndex >= 0 && packet[unpadIndex] == (byte)0x00) {
            }
            // A plaintext that is all zeros leaves nothing to parse.
            if (unpadIndex < 0)
            {
                throw new ApduException("SSP Error - Invalid SSP packet size");
            }
            packet = Arrays.copyOf(packet, (packet[unpadIndex] == (byte)0x80 ? unpadIndex - 1 : unpadIndex) + 1);
            // At least a header and the two CRC bytes must remain.
            if (packet.length < 3)
            {
                throw new ApduException("SSP Error - Invalid SSP packet size");
            }

            byte[] bytesCrc = new byte[2];
            System.arraycopy(packet, packet.length - 2, bytesCrc, 0, 2);

            // The CRC covers the bytes between the header and the CRC; in the example above it is
            // computed over [01, AA] and compared with [c1, c2].
            byte[] packetOut = new byte[packet.length - 3];
            System.arraycopy(packet, 1, packetOut, 0, packet.length - 3);

            byte[] computedCRC = this.sspSession.computeCrc(packetOut);

            boolean equalCRC = true;
            for(int i=0; i<bytesCrc.length; i++)
            {
                if (bytesCrc[i] != computedCRC[i])
                {
                    equalCRC = false;
                    break;
                }
            }

            if (!equalCRC)
            {
                throw new ApduException("SSP Error - Invalid CRC");
            }

            // Drops the CRC but keeps the header, so encrypted and plain packets reach the
            // dispatch below in the same shape.
            byte[] aux = new byte[packet.length - 2];
            System.arraycopy(packet, 0, aux, 0, packet.length - 2);
            packet = aux;
        }
        else {
            packet = data;
        }


        // Bit 0 of the header selects control handling, with the opcode read from byte 1.
        boolean isControlPacket = ((packet[0] & 1) == 1);
        byte[] packetOut;

        if (isControlPacket)
        {
            if (packet.length < 2)
            {
                throw new ApduException("SSP Error - Invalid SSP packet size");
            }
            switch (packet[1])
            {
                case 0x00:
                    throw new ApduException("SSP Error - Received SSPError Control packet");
                case 0x01: // SSPOpenSessionStep1
                {
                    if (this.sspSession.stateObservable.get() != SspSession.SessionState.READY)
                    {
                        throw new ApduException("SSP Error - Inconsistent machine state");
                    }

                    if (isEncrypted)
                    {
                        throw new ApduException("SSP Error - SSPOpenSessionStep1 shouldn't have been encrypted");
                    }

                    SspConfig sspConfig = this.sspSession.sspConfig;
                    MobileKey selectedKey = sspConfig.selectedKey;
                    if (selectedKey == null)
                    {
                        throw new ApduException("No key selected, cannot provide kN");
                    }
                    KeyTag knTag = new KeyTag(KeyTag.KN);
                    if (selectedKey.getKeyTag(knTag) == null)
                    {
                        throw new ApduException("Key wasn't initialized");
                    }
                    // The handshake starts under the KN value of the selected key, and that key
                    // also encrypts the step 2 exchange.
                    this.sspSession.sessionKey = sspConfig.selectedKey.getKeyTag(knTag).value;

                    // randomA is kept in the session because step 2 checks the peer's rotated copy
                    // of it and takes parts of it for the new key.
                    this.sspSession.randomA = new byte[16];
                    this.sspSession.random.nextBytes(this.sspSession.randomA);

                    byte[] OpenSessStep1 = new byte[1 + this.sspSession.randomA.length];
                    OpenSessStep1[0] = 0x01;
                    System.arraycopy(this.sspSession.randomA, 0, OpenSessStep1, 1, this.sspSession.randomA.length);
                    byte[] computedCRCStep1 = this.sspSession.computeCrc(OpenSessStep1);
                    // The body is the opcode plus randomA (17 bytes), followed by their 2-byte
                    // CRC, giving 19 bytes before padding.
                    byte[] Step1Out = new byte[OpenSessStep1.length + 2];
                    System.arraycopy(OpenSessStep1, 0, Step1Out, 0, OpenSessStep1.length);
                    System.arraycopy(computedCRCStep1, 0, Step1Out, OpenSessStep1.length, 2);

                    packetOut = this.sspSession.encrypt(this.sspSession.pad(Step1Out));
                    System.arraycopy(packetOut, packetOut.length - 16, this.sspSession.iv, 0, 16);

                    // The reply is header 0x03 (encrypted control) followed by the ciphertext, and
                    // the buffer leaves room for exactly 32 ciphertext bytes.
                    byte[] encryptedPacket = new byte[33];
                    encryptedPacket[0] = 0x03;
                    System.arraycopy(packetOut, 0, encryptedPacket, 1, packetOut.length);
                    packet = encryptedPacket;
                    try {
                        this.sspSession.callback.onSessionEvent(SspSession.SessionEvent.openSessStep1, false, this.sspSession.stateObservable);
                    }
                    catch (Exception e)
                    {
                        throw new ApduException("SSP Error - SSPSetKeyValue shouldn't have been encrypted");
                    }
                    break;
                }
                case 0x02: // SSPOpenSessionStep2
                {
                    if (this.sspSession.stateObservable.get() != SspSession.SessionState.AUTH_STEP_1)
                    {
                        throw new ApduException("SSP Error - Inconsistent machine state");
                    }

                    if (!isEncrypted)
                    {
                        throw new ApduException("SSP Error - SSPOpenSessionStep2 should've been encrypted");
                    }

                    // 34 bytes: the header, the opcode, randomB at offset 2 and the peer's rotated
                    // randomA at offset 18, each of these two being 16 bytes.
                    if (packet.length < 34)
                    {
                        throw new ApduException("SSP Error - Invalid SSP packet size");
                    }

                    this.sspSession.randomB = new byte[16];
                    System.arraycopy(packet, 2, this.sspSession.randomB, 0, 16);

                    byte[] randomBP = new byte[16];
                    System.arraycopy(packet, 18, randomBP, 0, 16);

                    byte[] randomBPComputed = this.sspSession.randomA;
                    randomBPComputed = ApduUtils.rotateLeft(randomBPComputed);

                    // The peer must return randomA rotated left, and any differing byte aborts the
                    // handshake.
                    for(int i=0; i<16; i++)
                    {
                        if (randomBPComputed[i] != randomBP[i])
                        {
                            throw new ApduException("SSP Error - RandomB' mismatch");
                        }
                    }

                    // In return, the reply sends randomB rotated left, using the same framing as
                    // step 1.
                    byte[] randomBPrime = ApduUtils.rotateLeft(this.sspSession.randomB);

                    byte[] apduDataStep2 = new byte[1 + randomBPrime.length];
                    apduDataStep2[0] = 0x02;
                    System.arraycopy(randomBPrime, 0, apduDataStep2, 1, randomBPrime.length);
                    byte[] computedCRCStep2 = this.sspSession.computeCrc(apduDataStep2);

                    byte[] step2Out = new byte[19];
                    System.arraycopy(apduDataStep2, 0, step2Out, 0, 17);
                    System.arraycopy(computedCRCStep2, 0, step2Out, 17, 2);

                    // This reply is still encrypted under the KN key, because the session key is
                    // replaced only after the reply is built.
                    packetOut = this.sspSession.encrypt(this.sspSession.pad(step2Out));
                    System.arraycopy(packetOut, packetOut.length - 16, this.sspSession.iv, 0, 16);

                    byte[] encryptedPacket = new byte[33];

                    encryptedPacket[0] = 0x03;
                    System.arraycopy(packetOut, 0, encryptedPacket, 1, packetOut.length);
                    packet = encryptedPacket;

                    try {
                        this.sspSession.callback.onSessionEvent(SspSession.SessionEvent.openSessCompleted, false, this.sspSession.stateObservable);
                    } catch (Exception e)
                    {
                        throw new ApduException("SSP Error - SSPSetKeyValue shouldn't have been encrypted");
                    }

                    // session key is built from parts of both randoms
                    this.sspSession.sessionKey = new byte[16];
                    // The new key is randomB[0..3], randomA[0..3], randomB[12..15] and
                    // randomA[12..15], so bytes 4 to 11 of each random are not used.
                    System.arraycopy(this.sspSession.randomB, 0, this.sspSession.sessionKey, 0, 4);
                    System.arraycopy(this.sspSession.randomA, 0, this.sspSession.sessionKey, 4, 4);
                    System.arraycopy(this.sspSession.randomB, 12, this.sspSession.sessionKey, 8, 4);
                    System.arraycopy(this.sspSession.randomA, 12, this.sspSession.sessionKey, 12, 4);
                    break;
                }
                case 0x03: // SSPSetKeyValue
                {
                    if (this.sspSession.stateObservable.get() != SspSession.SessionState.IN_SESSION)
                    {
                        throw new ApduException("SSP Error - Inconsistent machine state");
                    }

                    if (!isEncrypted)
                    {
                        throw new ApduException("SSP Error - SSPSetKeyValue should've been encrypted");
                    }

                    // 19 bytes: the header, the opcode, one byte not read here, and the 16-byte
                    // key at offset 3.
                    if (packet.length < 19)
                    {
                        throw new ApduException("SSP Error - Invalid SSP packet size");
                    }

                    // Overwrites the existing key array in place, so sessionKey must already hold
                    // at least 16 bytes.
                    System.arraycopy(packet, 3, this.sspSession.sessionKey, 0, 16);

                    byte[] SetKeyData = new byte[1];
                    SetKeyData[0] = 0x03;
                    byte[] crcSetKey = this.sspSession.computeCrc(SetKeyData);
                    byte[] apduSetKey = new byte[3];
                    System.arraycopy(SetKeyData, 0, apduSetKey, 0, 1);
                    System.arraycopy(crcSetKey, 0, apduSetKey, 1, 2);

                    // The acknowledgement (opcode plus CRC) is already encrypted under the key
                    // just received, since the copy above happens first.
                    packetOut = this.sspSession.encrypt(this.sspSession.pad(apduSetKey));
                    System.arraycopy(packetOut, packetOut.length - 16, this.sspSession.iv, 0, 16);

                    packet = new byte[33];
                    packet[0] = 0x03;
                    System.arraycopy(packetOut, 0, packet, 1, packetOut.length);
                    break;
                }
                case 0x04:
                {
                    if (isEncrypted)
                    {
                        throw new ApduException("SSP Error - SSPSetKeyValue shouldn't have been encrypted");
                    }

                    // Answers in plaintext with a fixed control packet: header 1 (plain control),
                    // opcode 4, then two fixed bytes.
                    packet = new byte[]{1, 4, 1, 2};
                    break;
                }
                default:
                    throw new ApduException("SSP Error - Unknown Control OpCode 0x" + ApduUtils.toHex(packet[1]));
            }
        }
        else
        {
            if (isEncrypted)
            {
                // Encrypted data is accepted only in the IN_SESSION state.
                if ((this.sspSession.stateObservable.get() != SspSession.SessionState.IN_SESSION))
                {
                    throw new ApduException("SSP Error - Encrypted data received without a session in progress");
                }

                // The request's header byte is echoed in the reply, so its encryption bit also
                // marks the reply as encrypted.
                byte context = packet[0];

                byte[] payloadData;
                // After the CRC is removed, an encrypted packet may be only the header, which
                // gives an empty payload.
                if (packet.length > 1) {
                    payloadData = new byte[packet.length - 1];
                    System.arraycopy(packet, 1, payloadData, 0, packet.length - 1);
                } else {
                    payloadData = new byte[0];
                }
                byte[] payload = this.sspSession.sspConfig.processPayload(payloadData, true);

                // The response gets the same framing as incoming packets: CRC appended, padded,
                // encrypted, IV updated and the header in front.
                byte[] computedCRC = this.sspSession.computeCrc(payload);

                byte[] payloadOut = new byte[payload.length + 2];
                System.arraycopy(payload, 0, payloadOut, 0, payload.length);
                System.arraycopy(computedCRC, 0, payloadOut, payload.length, 2);

                packetOut = this.sspSession.encrypt(this.sspSession.pad(payloadOut));
                System.arraycopy(packetOut, packetOut.length - 16, this.sspSession.iv, 0, 16);

                packet = new byte[1 + packetOut.length];
                packet[0] = context;
                System.arraycopy(packetOut, 0, packet, 1, packetOut.length);
            }
            else
            {
                // Plain data packets carry no CRC or padding, and the two-byte minimum checked at
                // the top guarantees at least one payload byte.
                byte context = packet[0];
                byte[] payloadData = new byte[packet.length - 1];
                System.arraycopy(packet, 1, payloadData, 0, packet.length - 1);
                byte[] payload;
                payload = this.sspSession.sspConfig.processPayload(payloadData, false);

                packetOut = new byte[payload.length + 1];
                packetOut[0] = context;
                System.arraycopy(payload, 0, packetOut, 1, payload.length);
                packet = packetOut;
            }
        }

        return packet;
    }
}
