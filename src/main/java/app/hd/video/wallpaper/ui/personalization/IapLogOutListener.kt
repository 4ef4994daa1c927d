package app.hd.video.wallpaper.ui.personalization

import androidx.fragment.app.DialogFragment
import com.hd.video.wallpaper.ui.main.MainActivity
import com.hd.video.wallpaper.ui.personalization.PersonalizationFragment
import com.tp.inappbilling.ui.IAPConfirmDialog

/**
 * Signs the Google account out when the user confirms the log-out prompt of the
 * Personalization tab.
 */
class IapLogOutListener(private val owner: PersonalizationFragment) : IAPConfirmDialog.Callback {

    /**
     * The dialog closes either way. Sign-out happens only while the owner is attached to a
     * MainActivity whose googleLogin is set.
     */
    override fun onConfirm(dialog: DialogFragment) {
        dialog.dismiss()
        (owner.activity as? MainActivity)?.googleLogin?.signOut()
    }

    override fun onCancel(dialog: DialogFragment) {
        dialog.dismiss()
    }
}
