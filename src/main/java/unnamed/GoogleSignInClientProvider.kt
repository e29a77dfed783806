/*
 * Supplies a GoogleSignInClient for activity on demand; each invoke builds fresh options that ask
 * for a server auth code, email, profile and the openid, profile and email scopes on top of the
 * default sign-in.
 */
package unnamed

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

class GoogleSignInClientProvider(val activity: Activity) : Function0<GoogleSignInClient> {
    override fun invoke(): GoogleSignInClient {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestProfile()
            .requestScopes(Scope("openid"), Scope("profile"), Scope("email")).build()
        return GoogleSignIn.getClient(activity, options)
    }
}
