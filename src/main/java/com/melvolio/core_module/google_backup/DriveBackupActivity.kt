/*
 * Runs a screen that backs app data up to Google Drive, restores it, and switches the signed-in
 * account. onCreate inflates the layout, colours the views from a ColorModel, fills in localized
 * texts, wires the three buttons, then asks the backup manager for the current user to fill the
 * account panel. Backup and restore each ask for confirmation first, show the progress bar while
 * DriveBackupUtils does the work, then hide it, toast the returned message and refresh the account
 * panel. Signing out hides the panel and starts a new sign-in straight away.
 */
package com.melvolio.core_module.google_backup

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.melvolio.core_module.R
import com.melvolio.core_module.Utils
import com.melvolio.core_module.YesNoDialogHorizontalBottom
import com.melvolio.core_module.getAppName
import com.melvolio.core_module.isHafiziQuranApp
import com.melvolio.core_module.databinding.ActivityDriveBackupBinding
import com.melvolio.core_module.databinding.CoreAppBarBinding
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.yesNoDialog

import media.uqab.libdrivebackup.GoogleDriveBackupManager
import media.uqab.libdrivebackup.model.NoUserFoundException
import media.uqab.libdrivebackup.model.UserInfo

class DriveBackupActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "DriveBackupActivity"
    }

    /**
     * Built while the activity object is constructed, before onCreate, so
     * DriveBackupUtils.applicationID and credentialID must already be set; if either is null, the
     * !! throws and the activity cannot be created.
     */
    private val backupManager = GoogleDriveBackupManager(
        DriveBackupUtils.applicationID!!,
        this,
        DriveBackupUtils.credentialID!!,
        DriveBackupUtils.signInCredentialID
    )

    private val activity by lazy { this }
    private val binding by lazy { ActivityDriveBackupBinding.inflate(layoutInflater) }

    private val drawableUtils by lazy { DrawableUtils() }
    private val colorUtils by lazy { ColorUtils() }
    /**
     * The !! throws if initColorModel returns null; the first access happens in initActionBar, so
     * a failure surfaces during onCreate.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        val appBarBinding = binding.appBar
        initActionBar(appBarBinding)

        loadTheme(binding)
        loadAll(binding)

        binding.apply {
            layoutBackup.setOnClickListener { backupToGoogleDrive() }
            layoutRestore.setOnClickListener { getAllBackups() }
            layoutSignOut.setOnClickListener { signOut() }
        }

        getCurrentUserInfo()
    }

    private fun initActionBar(appBarBinding: CoreAppBarBinding) {
        setSupportActionBar(appBarBinding.appBar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_chevron_left)


            // The themed arrow replaces the chevron set just above only when one is returned; if
            // getToolbarLeftArrow gives null, the plain chevron resource stays.
            val upArrow = drawableUtils.getToolbarLeftArrow(activity, colorModel)
            if (upArrow != null)
                setHomeAsUpIndicator(upArrow)
        }
        appBarBinding.appBar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun loadTheme(binding: ActivityDriveBackupBinding) {
        StatusNavigation(activity).setStatusNavigationColor(
            null, null
        )

        binding.root.setBackgroundColor(colorModel.backgroundColorInt)

        binding.appBar.appBar.setBackgroundColor(colorModel.toolbarColorInt)
        binding.appBar.tvTitle.setTextColor(colorModel.toolbarTitleColorInt)

        // MULTIPLY tints the spinner's indeterminate drawable with the highlighted title colour so
        // it matches the theme.
        binding.progressBar.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(
                colorModel.backgroundHighlightedTitleColorInt,
                PorterDuff.Mode.MULTIPLY
            )

        binding.apply {
            tvUserName.setTextColor(colorModel.backgroundTitleColorInt)
            tvEmail.setTextColor(colorModel.backgroundTitleColorLightInt)

            layoutSignOut.background = getBgButton()
            tvUseAnotherAccount.setTextColor(colorModel.backgroundTitleColorInt)

            tvBackupMsg.setTextColor(colorModel.backgroundTitleColorLightInt)
            layoutBackup.background = getBgButton()
            tvBackup.setTextColor(colorModel.backgroundTitleColorInt)

            tvRestoreMsg.setTextColor(colorModel.backgroundTitleColorLightInt)
            layoutRestore.background = getBgButton()
            tvRestore.setTextColor(colorModel.backgroundTitleColorInt)
        }
    }

    /**
     * Called separately for each of the three buttons, so each gets its own drawable: a ripple
     * with a 96 dp corner radius converted to pixels and no stroke.
     */
    private fun getBgButton(): Drawable? {
        return drawableUtils.getAdaptiveRippleDrawable(
            normalColor = colorModel.backgroundColorSelectedInt,
            pressedColor = colorModel.backgroundHighlightedTitleColorInt,
            radii = Utils.dpToPx(96),
            strokeColor = 0,
            strokeWidth = 0
        )
    }

    private fun loadAll(binding: ActivityDriveBackupBinding) {
        val localizedString = Constants.localizedString
        binding.apply {
            appBar.tvTitle.text = localizedString.backup_restore

            tvBackupMsg.text = localizedString.backup_msg_short
            tvBackup.text = localizedString.backup

            tvRestoreMsg.text = localizedString.restore_msg_short
            tvRestore.text = localizedString.restore
        }
    }

    private fun signIn() {
        backupManager.signIn(onFailed = {
            Log.d(TAG, "signIn: failed ${it.message}")
        }) {
            setUserInfo(it)
        }
    }

    private fun signOut() {
        backupManager.signOut(onFailed = {
            Log.d(TAG, "signOut: ${it.message}")
        }) {
            Log.d(TAG, "signOut: success")
            setUserInfo(null)
            // Signing in again right after a successful sign-out lets the user pick a different
            // account, which is the action the "use another account" row offers.
            signIn()
        }
    }

    /**
     * A null user always hides the panel; a real user is shown only when isHafiziQuranApp() is
     * true, and the panel stays hidden in any other app.
     */
    private fun setUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            binding.apply {
                currentUserLayout.visibility = View.GONE
            }
        } else {
            if (isHafiziQuranApp())
                binding.apply {
                    tvEmail.text = userInfo.email
                    tvUserName.text = userInfo.name
                    currentUserLayout.visibility = View.VISIBLE
                }
            else
                binding.currentUserLayout.visibility = View.GONE
        }
    }

    internal fun getCurrentUserInfo() {
        // Only NoUserFoundException clears the panel; any other failure leaves whatever the panel
        // already shows.
        backupManager.getCurrentUser(onFailed = {
            when (it) {
                is NoUserFoundException -> setUserInfo(null)
            }
        }) {
            setUserInfo(it)
        }
    }

    private fun backupToGoogleDrive() {
        val localized = Constants.localizedString
        backupRestorePromptDialog(
            localized.backup_msg, localized.cancel, localized.backup
        ) {
            showProgress(true)

            // The callback gets a message string, which is toasted; the account is then re-read,
            // since the backup may have changed who is signed in.
            DriveBackupUtils.backupToDrive(this, backupManager) {
                showProgress(false)
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()

                getCurrentUserInfo()
            }
        }
    }

    /**
     * Shows a dialog with an empty title; message is a format string, so a placeholder such as %s
     * is replaced by the app name. yesListener runs only when the user confirms.
     */
    private fun backupRestorePromptDialog(
        message: String,
        cancelTxt: String,
        okTxt: String,
        yesListener: () -> Unit
    ) {
        val appName = getAppName()
        Log.d("DREG_BACKUP", "appName: $appName")
        YesNoDialogHorizontalBottom(
            this,
            "",
            message.format(appName),
            cancelTxt,
            okTxt
        ).yesNoDialog {
            yesListener()
        }
    }

    private fun getAllBackups() {
        val localized = Constants.localizedString
        backupRestorePromptDialog(
            localized.restore_msg, localized.cancel, localized.restore
        ) {
            showProgress(true)

            // Same flow as backup: the spinner stays visible until the restore callback returns
            // its message.
            DriveBackupUtils.restoreBackup(this, this.backupManager) {
                showProgress(false)
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()

                getCurrentUserInfo()
            }
        }
    }

    /**
     * Internal so that code elsewhere in the module can toggle the spinner; it uses GONE rather
     * than INVISIBLE, so the bar takes no space when hidden.
     */
    internal fun showProgress(show: Boolean) {
        if (show) binding.progressBar.visibility = View.VISIBLE
        else binding.progressBar.visibility = View.GONE
    }

}
