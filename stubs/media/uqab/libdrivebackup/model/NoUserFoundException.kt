// Stand-in for libdrivebackup (com.github.fcat97:libdrivebackup, not served by the registry):
// raised when no Google account is signed in.
package media.uqab.libdrivebackup.model

class NoUserFoundException(message: String = "No signed-in Google account") : Exception(message)
