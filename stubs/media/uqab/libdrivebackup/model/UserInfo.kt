// Stand-in for libdrivebackup (com.github.fcat97:libdrivebackup, not served by the registry):
// the signed-in Google account.
package media.uqab.libdrivebackup.model

data class UserInfo(val name: String?, val email: String?)
