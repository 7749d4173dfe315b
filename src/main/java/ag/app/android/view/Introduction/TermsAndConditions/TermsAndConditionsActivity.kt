/*
 * Hosts a single TermsFragment in a container built in code, and tells it which text to fetch
 * through its TermsContextKey argument.
 */
package ag.app.android.view.Introduction.TermsAndConditions

import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Payment.PayFragment.TermsFragment
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

/**
 * The app's terms of service ("TermsContextKey" "Terms") or privacy policy ("Privacy"), shown by the
 * terms screen of that content type.
 */
class TermsAndConditionsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A generated id gives the transaction a container to target without any layout file.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // After a restore, the fragment manager brings the fragment back itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) return
        // Only "Privacy" picks the policy; any other value, or a missing extra, falls back to the
        // terms.
        val contentType = when (intent.getStringExtra("TermsContextKey")) {
            "Privacy" -> TermsAndConditionsPresenter.ContentType.POLICIES
            else -> TermsAndConditionsPresenter.ContentType.TERMS
        }
        val fragment = TermsFragment().apply {
            arguments = Bundle().apply { putString("TermsContextKey", contentType.name) }
        }
        supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
    }
}
