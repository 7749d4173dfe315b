/*
 * Pairs an optional user and company; both start null and can be reassigned.
 */
package ag.app.android.Model

import ag.app.android.Model.RegistrationCard.CompanyInformationModel
import ag.app.android.Model.User.User

data class RegCardAutoFillData(
    var user: User? = null,
    var company: CompanyInformationModel? = null,
)
