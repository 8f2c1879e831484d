// Stand-in for libdrivebackup (com.github.fcat97:libdrivebackup, not served by the registry),
// which backs files up to the app folder of the user's Google Drive after a Google sign-in.
// Google sign-in and Drive are outside services that cannot be reached here, so this stand-in
// never has a signed-in user: sign-in, the current user, upload and download all fail with
// NoUserFoundException, and sign-out succeeds.
package media.uqab.libdrivebackup

import androidx.activity.ComponentActivity
import media.uqab.libdrivebackup.model.NoUserFoundException
import media.uqab.libdrivebackup.model.UserInfo

class GoogleDriveBackupManager(
    private val appId: String,
    private val activity: ComponentActivity,
    private val credentialId: String,
    private val signInCredentialId: String? = null
) {
    fun signIn(onFailed: (Exception) -> Unit, onSuccess: (UserInfo) -> Unit) {
        onFailed(NoUserFoundException())
    }

    fun signOut(onFailed: (Exception) -> Unit, onSuccess: () -> Unit) {
        onSuccess()
    }

    fun getCurrentUser(onFailed: (Exception) -> Unit, onSuccess: (UserInfo) -> Unit) {
        onFailed(NoUserFoundException())
    }

    /** Uploads content as the file fileName of the app's Drive folder, replacing an older one. */
    fun uploadFile(fileName: String, content: String, onFailed: (Exception) -> Unit, onSuccess: () -> Unit) {
        onFailed(NoUserFoundException())
    }

    /** Downloads the text of the file fileName of the app's Drive folder. */
    fun downloadFile(fileName: String, onFailed: (Exception) -> Unit, onSuccess: (String) -> Unit) {
        onFailed(NoUserFoundException())
    }
}
