/*
 * Turns Seos command and result APDUs into short text descriptions for diagnostics.
 * describeCommandBytes parses raw bytes and passes the command to describeCommandSafe, which runs
 * describeCommandDetails. That method builds a prefix from the secure-messaging and chaining
 * flags, then tests the command against an ordered series of template commands from
 * SeosApduFactory and formats the data of the first one that matches. describeResult and
 * describeResultSafe do the same for responses through describeResultStatus. Each public entry
 * point catches exceptions and returns text holding the error and the hex of the input instead of
 * throwing, and the label text is assembled at run time by StringDecoder from KeySet values.
 */
package app.timesync

import com.assaabloy.mobilekeys.common.tools.HexUtils
import com.assaabloy.seos.access.apdu.ApduCommand
import com.assaabloy.seos.access.apdu.ApduResult
import com.assaabloy.seos.access.apdu.SeosApduFactory
import com.assaabloy.seos.access.apdu.StatusWord
import com.assaabloy.seos.access.domain.Oid
import com.assaabloy.seos.access.domain.SeosInputStream
import com.assaabloy.seos.access.domain.SeosObject
import com.assaabloy.seos.access.domain.SeosTag
import com.assaabloy.seos.access.internal.util.BitOperation
import com.assaabloy.seos.access.util.SeosConstants
import java.io.IOException
import java.util.Arrays
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Formats APDUs (Application Protocol Data Units) for logging.
 */
internal object ApduFormatter {

    private val logger: Logger = LoggerFactory.getLogger(ApduFormatter::class.java)

    /**
     * Describes a command APDU as a human-readable string.
     *
     * <p>The purpose of this string is to provide pre-processed information in a
     * human-friendly format for diagnostic purposes (primarily logging). It may
     * contain information from the command or result in whole or in part, and
     * it may also omit some information, so it should *not* be used as a temporary
     * replacement for the actual command or result.</p>
     *
     * @param command the command APDU to describe
     * @return the string describing the command
     */
    private fun describeCommandDetails(command: ApduCommand): String {
        // One ADF id is used for every template command below. Only the headers of those templates
        // take part in the comparisons, so their data never has to match the command being
        // described.
        val adfId = this.defaultAdfId
        // Three prefixes are possible. Chained commands with secure messaging get one label and
        // chained commands without it get another. Unchained commands get a label only when they
        // use secure messaging; otherwise the prefix is the empty string, so plain single commands
        // are not prefixed.
        val prepend: String = if (command.usesSecureMessaging() && command.isChained) {
            StringDecoder.decode(
                "",
                (KeySetA.key() xor 0x286f93a8).toChar(),
                (KeySetB.key() xor 0x94825310.toInt()).toChar(),
                (KeySetC.key() xor 0x1006ed25).toChar()
            )
        } else if (!command.isChained) {
            if (command.usesSecureMessaging()) StringDecoder.decodeShort(
                "",
                (KeySetA.key() xor 0x286f93d9).toChar(),
                (KeySetD.key() xor 0x10713c43).toChar()
            )
            else ""
        } else {
            StringDecoder.decode(
                "",
                (KeySetB.key() xor 0x948253c3.toInt()).toChar(),
                (KeySetC.key() xor 0x1006edf8).toChar(),
                (KeySetB.key() xor 0x9482534e.toInt()).toChar()
            )
        }
        // The branches are tested top to bottom and the first match returns. Most tests use
        // hasDataHeaderMatch, which falls back to comparing only the first three header bytes. A
        // command whose first three bytes equal those of an earlier template is therefore
        // described by that earlier branch, so the order of these branches decides the output when
        // templates share that prefix.
        if (hasDataHeaderMatch(
                SeosApduFactory.selectAidCommand(SeosConstants.getSeosAppletAid()),
                command
            )
        ) {
            return prepend +
                    StringDecoder.decodeShort("", (KeySetB.key() xor 0x9482535f.toInt()).toChar(), (KeySetC.key() xor 0x1006ed23).toChar()) +
                    HexUtils.toHex(command.data)
        } else if (hasDataHeaderMatch(SeosApduFactory.selectAdfCommand(adfId, this.adfAids), command)) {
            return prepend +
                    StringDecoder.decode("", (KeySetB.key() xor 0x948253f7.toInt()).toChar(), (KeySetC.key() xor 0x1006ed2e).toChar(), (KeySetD.key() xor 0x10713c46).toChar()) +
                    describeObjects(command.data)
        } else if (hasDataHeaderMatch(SeosApduFactory.listAdfCommand(false, false), command)) {
            // The fourth header byte holds flags, and bits 0 and 1 choose the label for the listed
            // types. With 0x03 both bits are set and the first label wins. With 0x01 only bit 0 is
            // set, and with 0x02 only bit 1. With 0x00 neither is set and the suffix stays empty.
            val flags = command.header[3]
            var listedTypes = ""
            if (BitOperation.isBitSet(flags, 0) && BitOperation.isBitSet(flags, 1)) listedTypes =
                StringDecoder.decodeShort("", (KeySetD.key() xor 0x10713c2b).toChar(), (KeySetB.key() xor 0x9482534f.toInt()).toChar())
            else if (BitOperation.isBitSet(flags, 0)) listedTypes =
                StringDecoder.decodeShort("", (KeySetA.key() xor 0x286f9398).toChar(), (KeySetC.key() xor 0x1006ed21).toChar())
            else if (BitOperation.isBitSet(flags, 1)) listedTypes =
                StringDecoder.decodeShort("", (KeySetB.key() xor 0x9482531d.toInt()).toChar(), (KeySetC.key() xor 0x1006ed2f).toChar())
            return prepend +
                    StringDecoder.decode("", (KeySetD.key() xor 0x10713c46).toChar(), (KeySetD.key() xor 0x10713cb1).toChar(), (KeySetC.key() xor 0x1006ed25).toChar()) +
                    listedTypes
        } else if (hasDataHeaderMatch(
                SeosApduFactory.selectGlobalAdfWithResponseCommand(adfId),
                command
            )
        ) {
            // The decoded text is a format pattern that receives the prefix and the fourth header
            // byte as arguments, so the pattern alone decides where and how they appear.
            return String.format(
                StringDecoder.decode("", (KeySetB.key() xor 0x9482530f.toInt()).toChar(), (KeySetC.key() xor 0x1006edc4).toChar(), (KeySetC.key() xor 0x1006ed26).toChar()),
                prepend,
                command.header[3]
            )
        } else if (hasDataHeaderMatch(SeosApduFactory.selectGlobalAdfCommand(), command)) {
            return prepend +
                    StringDecoder.decode("", (KeySetB.key() xor 0x94825334.toInt()).toChar(), (KeySetD.key() xor 0x10713ce7).toChar(), (KeySetA.key() xor 0x286f93b5).toChar())
        } else if (hasDataHeaderMatch(
                SeosApduFactory.getChallengeCommand(adfId, ByteArray(0)),
                command
            )
        ) {
            // GET CHALLENGE
            var nonceType = ""

            // The command's own data is parsed as TLV. It is null when there is no data or parsing
            // throws, and in that case the nonce type stays empty and only the prefix, the header
            // byte and the hex data are formatted.
            val response = readResponseTlv(command)
            if (response != null) {
                if (response.containsTag(SeosTags.tagA)) nonceType =
                    StringDecoder.decode("", (KeySetB.key() xor 0x948253dc.toInt()).toChar(), (KeySetB.key() xor 0x948253e3.toInt()).toChar(), (KeySetA.key() xor 0x286f93b3).toChar())
                else if (response.containsTag(SeosTags.tagB)) nonceType =
                    StringDecoder.decode("", (KeySetA.key() xor 0x286f934f).toChar(), (KeySetB.key() xor 0x9482539a.toInt()).toChar(), (KeySetB.key() xor 0x94825348.toInt()).toChar())
            }
            // Four arguments go into the decoded pattern: the prefix, the nonce-type label
            // (possibly empty), the fourth header byte and the data as hex.
            return String.format(
                StringDecoder.decodeShort("", (KeySetC.key() xor 0x1006ed5f).toChar(), (KeySetB.key() xor 0x9482534f.toInt()).toChar()),
                prepend,
                nonceType,
                command.header[3],
                HexUtils.toHex(command.data)
            )
        } else if (hasDataHeaderMatch(
                SeosApduFactory.getDataCommand(this.emptyBytes),
                command
            )
        ) {
            // GET DATA
            var tagDescription = ""
            // The data must be non-empty before data[0] is read, otherwise indexing would throw.
            // If the first byte is neither tag, the description stays empty.
            if (hasData(command)) {
                val data = command.data
                // With the primary tag the first two bytes are skipped before hex output; with the
                // secondary tag only one byte is skipped. For example, data 5C 02 AB CD yields hex
                // of AB CD, and data 4D AB yields hex of AB. If the primary tag stands alone with
                // no second byte, copyOfRange(2, 1) throws, and describeCommandSafe reports the
                // error.
                if (data[0].toInt() == this.primaryTag) tagDescription =
                    StringDecoder.decodeShort("", (KeySetB.key() xor 0x948253ba.toInt()).toChar(), (KeySetD.key() xor 0x10713c41).toChar()) +
                            HexUtils.toHex(
                                data.copyOfRange(
                                    2,
                                    data.size
                                )
                            )
                else if (data[0].toInt() == this.secondaryTag) tagDescription =
                    StringDecoder.decode("", (KeySetB.key() xor 0x9482533f.toInt()).toChar(), (KeySetD.key() xor 0x10713c41).toChar(), (KeySetC.key() xor 0x1006ed21).toChar()) +
                            HexUtils.toHex(
                                data.copyOfRange(
                                    1,
                                    data.size
                                )
                            )
            }
            return prepend +
                    StringDecoder.decodeShort("", (KeySetD.key() xor 0x10713cf2).toChar(), (KeySetD.key() xor 0x10713c40).toChar()) +
                    tagDescription
        } else if (hasDataHeaderMatch(SeosApduFactory.putDataCommand(), command)) {
            // PUT DATA
            val objectDescription = describeObject(command)
            // The label for the object type is added only when describeObject produced text. If
            // the data is missing or cannot be parsed, the PUT DATA description is just the prefix
            // and the command label.
            val objectType = if (objectDescription.length == 0) "" else
                StringDecoder.decode("", (KeySetC.key() xor 0x1006ed85).toChar(), (KeySetB.key() xor 0x948253b6.toInt()).toChar(), (KeySetA.key() xor 0x286f93b3).toChar()) +
                        objectDescription
            return prepend +
                    StringDecoder.decodeShort("", (KeySetC.key() xor 0x1006ed57).toChar(), (KeySetD.key() xor 0x10713c49).toChar()) +
                    objectType
        } else if (hasDataHeaderMatch(SeosApduFactory.amrCommand(), command)) {
            return prepend +
                    StringDecoder.decodeShort("", (KeySetA.key() xor 0x286f93d2).toChar(), (KeySetC.key() xor 0x1006ed22).toChar()) +
                    HexUtils.toHex(command.data)
        } else if (hasDataHeaderMatch(
                SeosApduFactory.removeApplicationCommand(this.applicationOid),
                command
            )
        ) {
            // DELETE APPLICATION
            return prepend +
                    StringDecoder.decodeShort("", (KeySetA.key() xor 0x286f9317).toChar(), (KeySetA.key() xor 0x286f93b3).toChar()) +
                    describeObjects(command.data)
        } else if (hasDataHeaderMatch(
                SeosApduFactory.getResponseCommand(
                    StatusWord.BYTES_REMAINING
                ), command
            )
        ) {
            var expectedLength = ""
            // The expected-length part appears only when the command carries an Le value. It is
            // formatted through a decoded pattern, so a command without Le gets no length suffix.
            if (command.le != null) expectedLength =
                String.format(
                    StringDecoder.decode("", (KeySetB.key() xor 0x948253ef.toInt()).toChar(), (KeySetB.key() xor 0x948253b3.toInt()).toChar(), (KeySetA.key() xor 0x286f93b6).toChar()),
                    command.le
                )
            return prepend +
                    StringDecoder.decodeShort("", (KeySetA.key() xor 0x286f9304).toChar(), (KeySetC.key() xor 0x1006ed21).toChar()) +
                    expectedLength
        } else if (headersEqual(
                SeosApduFactory.activateAdfCommand(
                    this.applicationOid.seosData(),
                    false
                ), command
            )
        ) {
            // ACTIVATE APPLICATION
            return prepend +
                    StringDecoder.decodeShort("", (KeySetB.key() xor 0x94825313.toInt()).toChar(), (KeySetC.key() xor 0x1006ed20).toChar()) +
                    describeObjects(command.data)
        } else if (headersEqual(
                SeosApduFactory.activateGlobal(),
                command
            )
        ) {
            return prepend +
                    StringDecoder.decode("", (KeySetD.key() xor 0x10713c4e).toChar(), (KeySetD.key() xor 0x10713c73).toChar(), (KeySetC.key() xor 0x1006ed23).toChar())
        } else if (headersEqual(
                SeosApduFactory.activateGlobalOneTime(),
                command
            )
        ) {
            return prepend +
                    StringDecoder.decodeShort("", (KeySetD.key() xor 0x10713c92).toChar(), (KeySetC.key() xor 0x1006ed22).toChar())
        } else if (headersEqual(
                SeosApduFactory.deactivateAdfCommand(this.applicationOid.seosData(), false),
                command
            )
        ) {
            // DEACTIVATE APPLICATION
            return prepend +
                    StringDecoder.decodeShort("", (KeySetB.key() xor 0x94825337.toInt()).toChar(), (KeySetB.key() xor 0x9482534b.toInt()).toChar()) +
                    describeObjects(command.data)
        } else if (headersEqual(SeosApduFactory.deactivateGlobalCommand(), command)) {
            return prepend +
                    StringDecoder.decodeShort("", (KeySetD.key() xor 0x10713ca1).toChar(), (KeySetA.key() xor 0x286f93b5).toChar())
        } else if (hasDataHeaderMatch(
                SeosApduFactory.akeCommand(adfId),
                command
            )
        ) {
            // Both tag 0xA0 and tagA must be present in the parsed data; if either is missing, the
            // suffix stays empty and only the prefix and fourth header byte are formatted.
            var authenticatedObjects = ""
            val response = readResponseTlv(command)
            if (response != null && response.containsTag(SeosTag(0xA0))
                && response.containsTag(SeosTags.tagA)
            ) {
                val tagA0Data: ByteArray? = response.getValue(SeosTag(0xA0))
                val tagAData: ByteArray? = response.getValue(SeosTags.tagA)
                // Each value is shown as only its first 16 hex digits, which is 8 bytes. A value
                // shorter than 8 bytes makes substring throw, and describeCommandSafe then returns
                // its error text instead.
                authenticatedObjects = StringBuilder().append(StringDecoder.decode("", (KeySetC.key() xor 0x1006edb8).toChar(), (KeySetA.key() xor 0x286f9320).toChar(), (KeySetC.key() xor 0x1006ed27).toChar()))
                    .append(HexUtils.toHex(tagA0Data).substring(0, 16))
                    .append(StringDecoder.decodeShort("", (KeySetD.key() xor 0x10713c96).toChar(), (KeySetD.key() xor 0x10713c46).toChar()))
                    .append(StringDecoder.decodeShort("", (KeySetC.key() xor 0x1006ed24).toChar(), (KeySetD.key() xor 0x10713c46).toChar()))
                    .append(HexUtils.toHex(tagAData).substring(0, 16))
                    .append(StringDecoder.decodeShort("", (KeySetC.key() xor 0x1006ed72).toChar(), (KeySetC.key() xor 0x1006ed20).toChar()))
                    .toString()
            }
            return String.format(
                StringDecoder.decode("", (KeySetA.key() xor 0x286f938e).toChar(), (KeySetC.key() xor 0x1006ed5a).toChar(), (KeySetB.key() xor 0x9482534e.toInt()).toChar()),
                prepend,
                authenticatedObjects,
                command.header[3]
            )
        } else if (hasDataHeaderMatch(
                SeosApduFactory.generalAuthenticateEcc(adfId),
                command
            )
        ) {
            // AUTHENTICATION
            var terminalKeyType = ""
            // tagA is checked before tagC, so when both are present only the tagA value is
            // described. Each shown value is cut to 16 hex digits, as in the branch above.
            val response = readResponseTlv(command)
            if (response != null) {
                if (response.containsTag(SeosTags.tagA)) {
                    val ephemeralPublicKeyData = response.getValue(SeosTags.tagA)

                    terminalKeyType = StringBuilder().append(StringDecoder.decodeShort("", (KeySetB.key() xor 0x948253b3.toInt()).toChar(), (KeySetD.key() xor 0x10713c46).toChar()))
                        .append(HexUtils.toHex(ephemeralPublicKeyData).substring(0, 16))
                        .append(StringDecoder.decodeShort("", (KeySetD.key() xor 0x10713cdd).toChar(), (KeySetA.key() xor 0x286f93b5).toChar()))
                        .toString()
                } else if (response.containsTag(SeosTags.tagC)) {
                    val stepTwoData = response.getValue(SeosTags.tagC)

                    terminalKeyType = StringBuilder().append(StringDecoder.decodeShort("", (KeySetC.key() xor 0x1006edba).toChar(), (KeySetC.key() xor 0x1006ed22).toChar()))
                        .append(HexUtils.toHex(stepTwoData).substring(0, 16))
                        .append(StringDecoder.decode("", (KeySetC.key() xor 0x1006ed3b).toChar(), (KeySetC.key() xor 0x1006edf7).toChar(), (KeySetD.key() xor 0x10713c47).toChar()))
                        .toString()
                }
            }
            return String.format(
                StringDecoder.decodeShort("", (KeySetA.key() xor 0x286f93e2).toChar(), (KeySetD.key() xor 0x10713c45).toChar()),
                prepend,
                terminalKeyType,
                command.header[3]
            )
        } else if (hasDataHeaderMatch(
                SeosApduFactory.generalAuthenticateEccTerminalMode(adfId),
                command
            )
        ) {
            // AUTHENTICATION (terminal mode)
            var terminalKeyType = ""
            val response = readResponseTlv(command)
            if (response != null) {
                // The hex of the whole command data is compared with a fixed decoded string before
                // any tag is checked. An exact match gets its own label and skips the tag checks.
                // Otherwise tagA takes priority over tagC, and each value shown is cut to 16 hex
                // digits.
                val cmdData = HexUtils.toHex(command.data)
                if (StringDecoder.decode("", (KeySetA.key() xor 0x286f93f3).toChar(), (KeySetD.key() xor 0x10713cf3).toChar(), (KeySetD.key() xor 0x10713c41).toChar()) == cmdData) {
                    terminalKeyType =
                        StringDecoder.decodeShort("", (KeySetA.key() xor 0x286f93f2).toChar(), (KeySetA.key() xor 0x286f93bf).toChar())
                } else if (response.containsTag(SeosTags.tagA)) {
                    val tlvData = response.getValue(SeosTags.tagA)

                    terminalKeyType = StringBuilder().append(StringDecoder.decodeShort("", (KeySetA.key() xor 0x286f9328).toChar(), (KeySetA.key() xor 0x286f93b2).toChar()))
                        .append(HexUtils.toHex(tlvData).substring(0, 16))
                        .append(StringDecoder.decodeShort("", (KeySetB.key() xor 0x94825334.toInt()).toChar(), (KeySetB.key() xor 0x9482534a.toInt()).toChar()))
                        .toString()
                } else if (response.containsTag(SeosTags.tagC)) {
                    val keyData = response.getValue(SeosTags.tagC)

                    terminalKeyType = StringBuilder().append(StringDecoder.decode("", (KeySetA.key() xor 0x286f9309).toChar(), (KeySetA.key() xor 0x286f93b3).toChar(), (KeySetB.key() xor 0x94825348.toInt()).toChar()))
                        .append(HexUtils.toHex(keyData).substring(0, 16))
                        .append(StringDecoder.decodeShort("", (KeySetD.key() xor 0x10713c57).toChar(), (KeySetA.key() xor 0x286f93b5).toChar()))
                        .toString()
                }
            }
            return String.format(
                StringDecoder.decodeShort("", (KeySetD.key() xor 0x10713cd2).toChar(), (KeySetD.key() xor 0x10713c42).toChar()),
                prepend,
                terminalKeyType,
                command.header[3]
            )
        } else if (hasDataHeaderMatch(
                SeosApduFactory.adminSelectAdfCommand(adfAids),
                command
            )
        ) {
            return prepend +
                    StringDecoder.decodeShort("", (KeySetB.key() xor 0x94825312.toInt()).toChar(), (KeySetA.key() xor 0x286f93b4).toChar()) +
                    describeObjects(command.data)
        } else if (hasDataHeaderMatch(
                SeosApduFactory.clearFileSystemCommand(),
                command
            )
        ) {
            // CLEAR FILE SYSTEM
            return prepend +
                    StringDecoder.decode("", (KeySetB.key() xor 0x948253a8.toInt()).toChar(), (KeySetD.key() xor 0x10713c8a).toChar(), (KeySetB.key() xor 0x9482534e.toInt()).toChar())
        } else if (hasDataHeaderMatch(
                SeosApduFactory.initializeFileSystemCommand(ByteArray(0)),
                command
            )
        ) {
            // INITIALIZE FILE SYSTEM
            return prepend +
                    StringDecoder.decode("", (KeySetD.key() xor 0x10713c79).toChar(), (KeySetB.key() xor 0x948253be.toInt()).toChar(), (KeySetC.key() xor 0x1006ed23).toChar()) +
                    HexUtils.toHex(command.data)
        } else {
            // Commands that match no template are shown with a generic label and the full command
            // hex, so every command still gets a description.
            return prepend +
                    StringDecoder.decode("", (KeySetB.key() xor 0x948253b8.toInt()).toChar(), (KeySetB.key() xor 0x948253bc.toInt()).toChar(), (KeySetA.key() xor 0x286f93b5).toChar()) +
                    command.toHexString()
        }
    }

    /**
     * Tells whether two commands have the same header. A copy of the first command is made
     * with the secure messaging and chaining flags of the second before comparing headers.
     */
    private fun headersEqual(command1: ApduCommand?, command2: ApduCommand?): Boolean {
        // Neither argument may be null, because the !! operators throw. The copy takes the second
        // command's secure-messaging and chaining flags so that those flags do not make otherwise
        // equal headers differ. Then every header byte must be equal.
        val c1 =
            command1!!.copyWithoutData(command2!!.usesSecureMessaging(), command2.isChained)

        return Arrays.equals(command2.header, c1.header)
    }

    /**
     * Checks class, instruction and first parameter byte. Useful for commands whose header may not be full
     * (e.g. the PUT DATA command).
     *
     *
     * A copy of the first command, carrying the flags of the second, is compared with the header of the
     * second; if the full headers differ, only their first three bytes are compared.
     */
    private fun hasDataHeaderMatch(command1: ApduCommand?, command2: ApduCommand?): Boolean {
        // The template is copied with the other command's flags first, as in headersEqual. If the
        // full headers differ, a match on the first three bytes alone is enough, so a command
        // whose fourth byte differs from the template, or that has one, still matches. Both
        // headers must have at least three bytes or indexing throws.
        val header = command1!!.copyWithoutData(command2!!.usesSecureMessaging(), command2.isChained).header
        val otherHeader = command2.header
        return if (!Arrays.equals(otherHeader, header)) Arrays.equals(
            byteArrayOf(header[0], header[1], header[2]),
            byteArrayOf(otherHeader[0], otherHeader[1], otherHeader[2])
        ) else true
    }

    private fun hasData(command: ApduCommand?): Boolean {
        // A null data array and an empty one both count as having no data.
        return command!!.data != null && command.data.size != 0
    }

    /**
     * Only the first object in the data is described, as its tag and its value in hex through a
     * decoded pattern. When the data is missing or cannot be parsed, the result is the empty
     * string, which the PUT DATA branch treats as no object.
     */
    private fun describeObject(command: ApduCommand): String {
        val seosObject = parseSeosObject(command)
        var objectType = ""

        if (seosObject != null) {
            objectType = String.format(
                StringDecoder.decodeShort("", (KeySetD.key() xor 0x10713c36).toChar(), (KeySetA.key() xor 0x286f93bf).toChar()),
                seosObject.seosTag().tag(),
                HexUtils.toHex(seosObject.seosData())
            )
        }
        return objectType
    }

    /**
     * An IOException while reading yields null, the same as missing data, so callers cannot tell
     * the two cases apart. Exceptions other than IOException propagate.
     */
    private fun parseSeosObject(command: ApduCommand): SeosObject? {
        if (hasData(command)) {
            try {
                return SeosInputStream(command.data).readObject()
            } catch (e: IOException) {
                return null
            }
        }
        return null
    }

    /**
     * Parse the input bytes as sequence of DOs and return as a comma separated description of these DOs.
     */
    private fun describeObjects(bytes: ByteArray): String {
        try {
            val stream = SeosInputStream(bytes)
            // Objects are read until readObject returns null, since generateSequence stops at the
            // first null. Objects that describeDo maps to null are dropped, and the rest are
            // joined with a decoded separator. For example, data holding two OIDs and one other
            // object yields two dotted ids and one separator. An IOException anywhere replaces the
            // whole result with a fixed label, so ids read before the failure are lost.
            return generateSequence { stream.readObject() }
                .mapNotNull { seosObject -> describeDo(seosObject) }
                .joinToString(StringDecoder.decodeShort("", (KeySetA.key() xor 0x286f93bc).toChar(), (KeySetC.key() xor 0x1006ed24).toChar()))
        } catch (e: IOException) {
            return StringDecoder.decode("", (KeySetD.key() xor 0x10713cdc).toChar(), (KeySetB.key() xor 0x94825337.toInt()).toChar(), (KeySetB.key() xor 0x9482534f.toInt()).toChar())
        }
    }

    /**
     * Only OIDs produce text. Any other object returns null and is therefore left out of the list
     * that describeObjects builds.
     */
    private fun describeDo(seosObject: SeosObject): String? {
        if (seosObject is Oid) {
            return describeOid(seosObject)
        } else {
            StringDecoder.decodeShort("", (KeySetA.key() xor 0x286f93f1).toChar(), (KeySetB.key() xor 0x9482534e.toInt()).toChar())
            ExceptionFormatter.format(seosObject)
            return null
        }
    }

    /**
     * Describes an OID as a human-readable string (dot-separated id).
     *
     * @param oid the OID to describe
     * @return a human-friendly description of the OID
     */
    private fun describeOid(oid: Oid): String {
        // The OID is re-encoded as TLV bytes and read back with Bouncy Castle, whose id is the
        // dotted decimal form, for example "1.2.840.10045".
        val object1 = ASN1ObjectIdentifier.getInstance(oid.tlvEncode())
        val id: String = object1.id
        return id
    }

    /**
     * Describes a result APDU as a human-readable string.
     *
     * <p>The purpose of this string is to provide pre-processed information in a
     * human-friendly format for diagnostic purposes (primarily logging). It may
     * contain information from the command or result in whole or in part, and
     * it may also omit some information, so it should *not* be used as a temporary
     * replacement for the actual command or result.</p>
     *
     * @param bytes the result APDU to describe
     * @return the string describing the result
     */
    @JvmStatic
    fun describeResult(bytes: ByteArray): String {
        // Both parsing the bytes into an ApduResult and describing it happen inside the try. Any
        // exception that escapes is shown with the hex of the raw input, because no parsed result
        // may exist to print.
        try {
            return describeResultSafe(ApduResult(bytes))
        } catch (ex: Exception) {
            return StringDecoder.decode("", (KeySetA.key() xor 0x286f93ef).toChar(), (KeySetA.key() xor 0x286f93b0).toChar(), (KeySetD.key() xor 0x10713c40).toChar()) +
                    ExceptionFormatter.format(ex) +
                    StringDecoder.decode("", (KeySetC.key() xor 0x1006ed3f).toChar(), (KeySetD.key() xor 0x10713c6c).toChar(), (KeySetD.key() xor 0x10713c46).toChar()) +
                    HexUtils.toHex(bytes) +
                    StringDecoder.decode("", (KeySetD.key() xor 0x10713cbc).toChar(), (KeySetD.key() xor 0x10713c76).toChar(), (KeySetB.key() xor 0x9482534f.toInt()).toChar())
        }
    }

    @JvmStatic
    fun describeResultSafe(result: ApduResult): String {
        // Failures while describing the status are caught here, so callers that already hold an
        // ApduResult get text rather than an exception. This fallback includes the formatted
        // exception but not the result bytes.
        try {
            return describeResultStatus(result)
        } catch (ex: Exception) {
            return StringBuilder()
                .append(
                    StringDecoder.decodeShort("", (KeySetD.key() xor 0x10713ca3).toChar(), (KeySetC.key() xor 0x1006ed25).toChar())
                )
                .append(ExceptionFormatter.format(ex))
                .append(
                    StringDecoder.decode("", (KeySetB.key() xor 0x9482531e.toInt()).toChar(), (KeySetD.key() xor 0x10713c91).toChar(), (KeySetA.key() xor 0x286f93b4).toChar())
                )
                .toString()
        }
    }

    /**
     * The text is built from the status's toString. The part between two decoded markers is kept,
     * two decoded substrings are removed and a third is replaced. The status hex follows, then the
     * data size when there is data.
     */
    private fun describeResultStatus(result: ApduResult): String {
        var bytesString = ""
        if (result.hasData()) {
            // The size is the number of data bytes in the result, inserted through a decoded
            // pattern. A result without data leaves this part empty.
            bytesString = String.format(
                StringDecoder.decode("", (KeySetA.key() xor 0x286f93b0).toChar(), (KeySetD.key() xor 0x10713c96).toChar(), (KeySetC.key() xor 0x1006ed25).toChar()),
                result.data().size
            )
        }
        val statusText = result.status().toString()
        val fromIndex = statusText.indexOf(
            StringDecoder.decode("", (KeySetB.key() xor 0x948253f9.toInt()).toChar(), (KeySetB.key() xor 0x948253b6.toInt()).toChar(), (KeySetB.key() xor 0x9482534b.toInt()).toChar())
        )
        val toIndex = statusText.indexOf(
            StringDecoder.decodeShort("", (KeySetA.key() xor 0x286f93f1).toChar(), (KeySetD.key() xor 0x10713c46).toChar())
        )
        // If either marker is missing, indexOf gives -1, and if the end comes before the start the
        // range is invalid. In those cases substring throws, and describeResultSafe returns its
        // fallback text.
        val subStatusText = statusText.substring(fromIndex, toIndex)
        return subStatusText
            .replace(
                StringDecoder.decode("", (KeySetC.key() xor 0x1006ed45).toChar(), (KeySetD.key() xor 0x10713c0a).toChar(), (KeySetD.key() xor 0x10713c45).toChar()),
                ""
            )
            .replace(
                StringDecoder.decode("", (KeySetC.key() xor 0x1006ed55).toChar(), (KeySetB.key() xor 0x94825330.toInt()).toChar(), (KeySetA.key() xor 0x286f93b7).toChar()),
                ""
            )
            .replace(
                StringDecoder.decode("", (KeySetC.key() xor 0x1006edb8).toChar(), (KeySetA.key() xor 0x286f930b).toChar(), (KeySetB.key() xor 0x9482534f.toInt()).toChar()),
                StringDecoder.decodeShort("", (KeySetB.key() xor 0x948253fe.toInt()).toChar(), (KeySetC.key() xor 0x1006ed26).toChar())
            ) +
                StringDecoder.decode("", (KeySetD.key() xor 0x10713c3d).toChar(), (KeySetB.key() xor 0x948253ae.toInt()).toChar(), (KeySetD.key() xor 0x10713c44).toChar()) +
                result.status().toHexString() +
                StringDecoder.decodeShort("", (KeySetC.key() xor 0x1006ed6b).toChar(), (KeySetB.key() xor 0x9482534f.toInt()).toChar()) +
                bytesString
    }

    /**
     * Describes a command APDU as a human-readable string.
     *
     * <p>The purpose of this string is to provide pre-processed information in a
     * human-friendly format for diagnostic purposes (primarily logging). It may
     * contain information from the command or result is whole or in part, and
     * it may also omit some information, so it should *not* be used in a temporary
     * replacement for the actual command or result.</p>
     *
     * <p>If the command APDU cannot be parsed, or any other error occurs, the
     * description string contains the error and a hex string representation of the input bytes.</p>
     *
     * @param bytes the command APDU to describe
     * @return the string describing the command
     */
    @JvmStatic
    fun describeCommandBytes(bytes: ByteArray): String {
        // There are two layers of error handling. A parse failure is caught here and shown with
        // the raw input hex. A failure after parsing is caught inside describeCommandSafe and
        // shown with the parsed command's hex, so this catch mostly sees parse errors.
        try {
            val cmd = ApduCommand.parse(bytes)
            return describeCommandSafe(cmd)
        } catch (ex: Exception) {
            return StringDecoder.decode("", (KeySetD.key() xor 0x10713c6c).toChar(), (KeySetB.key() xor 0x94825395.toInt()).toChar(), (KeySetB.key() xor 0x9482534d.toInt()).toChar()) +
                    ExceptionFormatter.format(ex) +
                    StringDecoder.decodeShort("", (KeySetB.key() xor 0x94825397.toInt()).toChar(), (KeySetC.key() xor 0x1006ed2f).toChar()) +
                    HexUtils.toHex(bytes) +
                    StringDecoder.decodeShort("", (KeySetC.key() xor 0x1006ede7).toChar(), (KeySetA.key() xor 0x286f93b4).toChar())
        }
    }

    @JvmStatic
    fun describeCommandSafe(command: ApduCommand): String {
        // Every exception from describeCommandDetails is caught here. These include the !! checks,
        // short header arrays, out-of-range copyOfRange and substring calls, and bad format
        // patterns. The text then holds the formatted exception and command.toHexString().
        try {
            return describeCommandDetails(command)
        } catch (ex: Exception) {
            return StringDecoder.decode("", (KeySetA.key() xor 0x286f9304).toChar(), (KeySetC.key() xor 0x1006ede1).toChar(), (KeySetB.key() xor 0x9482534f.toInt()).toChar()) +
                    ExceptionFormatter.format(ex) +
                    StringDecoder.decodeShort("", (KeySetA.key() xor 0x286f936f).toChar(), (KeySetB.key() xor 0x9482534f.toInt()).toChar()) +
                    command.toHexString() +
                    StringDecoder.decodeShort("", (KeySetC.key() xor 0x1006ed75).toChar(), (KeySetD.key() xor 0x10713c43).toChar())
        }
    }

    /**
     * The TLV is read from the command's own data bytes. Missing data and any exception during
     * parsing both give null, and callers then fall back to a description without tag details.
     */
    private fun readResponseTlv(command: ApduCommand): TlvContainer? {
        if (hasData(command)) {
            try {
                return SeosTags.parseTlv(command.data)
            } catch (ex: Exception) {
                return null
            }
        }
        return null

    }

    /**
     * These values are used only to build the template commands compared against. Their data
     * content does not matter, because only the headers of the templates take part in the
     * comparisons.
     */
    private val adfAids: Array<ByteArray> = arrayOf()
    private val defaultAdfId: Byte = 1

    /**
     * Used by GET DATA
     */
    private val primaryTag = 0x5C

    /**
     * Used by GET DATA
     */
    private val secondaryTag = 0x4D

    /**
     * Empty application OID, used to build the DELETE/ACTIVATE/DEACTIVATE APPLICATION commands for header comparison.
     */
    private val applicationOid: Oid = Oid(byteArrayOf())

    /**
     * Used as the data for the GET DATA template, which is only compared by header.
     */
    private val emptyBytes = ByteArray(0)

}
