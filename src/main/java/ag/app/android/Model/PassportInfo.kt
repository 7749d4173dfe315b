/*
 * Holds passport fields, each nullable and null by default, so a partly read record can still be
 * built.
 */
package ag.app.android.Model

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * Supports both kotlinx serialization and java.io Serializable.
 */
@KSerializable
data class PassportInfo(
    val surname: String? = null,
    val birthDate: String? = null,
    val type: String? = null,
    val countryCode: String? = null,
    val givenName: String? = null,
    var nationality: String? = null,
    val expiryDate: String? = null,
    val sex: Char? = null,
    val passportNo: String? = null,
    val image: String? = null,
    val topMRZLine : String? = null,
    var bottomMRZLine: String? = null
):Serializable
