/*
 * Builds a new Google Sign-In client on each call, asking for an ID token, email, profile and the
 * openid, profile and email scopes, bound to the presenter's activity.
 */
package unnamed

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

internal class GoogleIdTokenClientProvider(
    private val context: BaseSocialLoginPresenter
) : Function0<GoogleSignInClient> {

    /**
     * Nothing is cached, so every invoke creates fresh options and a fresh client.
     */
    override fun invoke(): GoogleSignInClient {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestProfile()
            .requestScopes(Scope("openid"), Scope("profile"), Scope("email"))
            .build()

        return GoogleSignIn.getClient(context.activity, gso)
    }
}
