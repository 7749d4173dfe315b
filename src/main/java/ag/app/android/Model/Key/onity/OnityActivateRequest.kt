/*
 * Carries the context, device and user identifiers for an Onity activation request.
 */
package ag.app.android.Model.Key.onity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * kotlinx.serialization ignores SerializedName, so it writes the lowercase property names as keys
 * where Gson writes the capitalized ones.
 */
@kotlinx.serialization.Serializable
data class OnityActivateRequest(
    @SerializedName("Context")
    var context: String? = null,
    @SerializedName("DeviceId")
    var deviceId: String? = null,
    @SerializedName("UserId")
    var userId: String? = null
) : Serializable
