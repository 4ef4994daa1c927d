/*
 * Settings screen with a switch for the label filter and a spinner of countries. init restores the
 * switch from AppPreferences and the spinner from RemoteConfig.country before any listener is
 * attached, so restoring state writes nothing back. A country change rewrites RemoteConfig.country
 * and the ApiEndpoints locale, resets both stored page ids to 1, pops navigation to its root,
 * switches MainActivity to tab 0 and asks the current HomeFragment, if there is one, to refresh.
 */
package com.hd.video.wallpaper.ui.config

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.Spinner
import app.data.prefs.AppPreferences
import app.config.RemoteConfig
import app.network.endpoint.ApiEndpoints
import com.google.android.material.switchmaterial.SwitchMaterial
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.utils.popToRoot
import com.hd.video.wallpaper.ui.home.HomeFragment
import com.hd.video.wallpaper.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ConfigFragment : Hilt_ConfigFragment() {

    @Inject
    lateinit var localStorage: AppPreferences

    override val layoutId: Int = R.layout.fragment_config

    override fun init(view: View) {
        super.init(view)

        // Runs before bindingAction adds the change listener, so setting the saved value here does
        // not store it again.
        view.findViewById<SwitchMaterial>(R.id.swLabel).isChecked =
            localStorage.isLabelFilter

        setUpSpinnerCountry(view)

        bindingAction(view)
    }

    private fun bindingAction(view: View) {
        view.findViewById<ImageButton>(R.id.backButton).setOnClickListener {
            onBackPressed()
        }

        view.findViewById<SwitchMaterial>(R.id.swLabel).setOnCheckedChangeListener { _, isChecked ->
            localStorage.isLabelFilter = isChecked
        }
    }


    private fun setUpSpinnerCountry(view: View) {
        val spinnerItems = resources.getStringArray(R.array.countries)

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, spinnerItems)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) // Layout for the dropdown items
        val spinner: Spinner= view.findViewById(R.id.countrySelect)
        // Set the adapter to the Spinner
        spinner.adapter = adapter

        // Position i of this list is the code for item i of R.array.countries, so the two must
        // keep the same order and length; onItemSelected looks the code up by spinner position.
        val listCountryCode= listOf("ru", "tr", "tw", "gb", "us", "fr","it", "kr", "br","th", "vn", "de",  "mx",  "in",  "jp",  "pl",  "sa",
            "by", "bg", "cz",  "dk",  "nl",  "fi",  "il",  "hu",  "no",  "ir",  "ro",  "se",  "ua",  "pk", "bn")

        var currentPosition = 0

        var currentCountry= RemoteConfig.country
        currentCountry= currentCountry.lowercase()
        // indexOf gives -1 when the lowercased RemoteConfig.country is not in the list.
        currentPosition= listCountryCode.indexOf(currentCountry)
        view.findViewById<Spinner>(R.id.countrySelect).setSelection(currentPosition,false)

        view.findViewById<Spinner>(R.id.countrySelect).setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                var selectedCountry= listCountryCode.get(position)

                // Acts only on a real change from a known start: a report of the item already
                // selected is ignored, and when the start was -1 the first report is only
                // recorded.
                if (currentPosition>=0&&currentPosition!=position){
                    RemoteConfig.country = selectedCountry
                    // The locale is the device language joined to the country code, so an English
                    // device choosing "fr" sends "en_fr".
                    ApiEndpoints
                        .updateLocale("${Locale.getDefault().getLanguage()}_${RemoteConfig.country}");

                    showToast("Country code has been changed to ${RemoteConfig.country}")
                    val mainActivity = (lifecycleActivity as MainActivity)
                    localStorage.defaultWallPageId=1
                    localStorage.defaultVideoPageId=1
                    // Reset the navigation back to its root
                    popToRoot()

                    // Navigate to the desired tab

                    mainActivity.navigateToTab(0)

                   // as? gives null when the current fragment is not a HomeFragment, and the
                   // refresh is then skipped.
                   var homeFragment=  (mainActivity.getCurrentFragment() as? HomeFragment)
                    homeFragment?.refreshMainFragment()

                }

                currentPosition= position

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        })


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
