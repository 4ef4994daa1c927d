package com.hd.video.wallpaper.ui.editor

import android.net.Uri
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import com.alexvasilkov.gestures.Settings
import app.config.AppConfig
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.databinding.FragmentEditorBinding
import com.hd.video.wallpaper.databinding.LayoutPreviewBinding
import com.hd.video.wallpaper.ui.dialog.CongratulationDialog
import com.hd.video.wallpaper.ui.dialog.SetWallpaperDialog
import com.hd.video.wallpaper.utils.setHidden
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/**
 * Shows an image shared or opened from another app (the Uri under the key "EditorFragment"): it
 * can be moved and zoomed to choose the part that fills the screen, previewed under the lock
 * screen clock, and set as the wallpaper.
 */
@AndroidEntryPoint
class EditorFragment : Hilt_EditorFragment<FragmentEditorBinding, EditorViewModel>() {

    override val layoutId: Int = R.layout.fragment_editor

    override fun init(view: View) {
        super.init(view)
        // Fit OUTSIDE makes the image cover a screen-sized movement area, so any crop fills the
        // whole screen. Zoom goes up to 4x.
        dataBinding.imageViewFull.controller.settings
            .setMaxZoom(4f)
            .setFitMethod(Settings.Fit.OUTSIDE)
            .setMovementArea(AppConfig.screenWidth(), AppConfig.screenHeight())
        // the home screen's date, as the detail page's home screen preview shows it
        LayoutPreviewBinding.inflate(LayoutInflater.from(context), dataBinding.previewLayout, true)
            .previewDateTime.text = DateFormat.format("EEEE, dd MMM", Calendar.getInstance())
        // The lock screen preview starts hidden and follows the checkbox.
        dataBinding.previewLayout.setHidden(true)
        dataBinding.previewCheckbox.setOnCheckedChangeListener { _, isChecked ->
            dataBinding.previewLayout.setHidden(!isChecked)
        }
        dataBinding.backButton.setOnClickListener { onBackPressed() }
        dataBinding.setWallpaperButton.setOnClickListener {
            // A null crop does nothing.
            val bitmap = dataBinding.imageViewFull.crop() ?: return@setOnClickListener
            // The code from SetWallpaperDialog names the screens, and EditorViewModel turns it
            // into WallpaperManager flags.
            SetWallpaperDialog.show(childFragmentManager, getString(R.string.set_wallpaper)) { code ->
                viewModel.setWallpaper(bitmap, code)
            }
        }
        viewModel.getImage().observe(viewLifecycleOwner) {
            dataBinding.imageViewFull.setImageBitmap(it)
            // A null bitmap means the image could not be read, and the view is cleared.
            if (it == null) showToast(R.string.str_image_not_readable)
        }
        viewModel.getSetWallpaperResult().observe(viewLifecycleOwner) { successful ->
            if (successful) CongratulationDialog.show(childFragmentManager)
            else showToast(R.string.str_not_support)
        }
        // Without a Uri under this key nothing is loaded.
        arguments?.getParcelable<Uri>("EditorFragment")?.let { viewModel.loadImage(it) }
    }
}
