/*
 * Shows the settings screen: a horizontal strip of theme colors, a language picker, a
 * push-settings entry and the app version. Theme and language values are read from and written to
 * LocalPreferences. The theme index read in onCreate is checked again in onDestroy to log a
 * change. Tapping a color hands its position to ThemeColorClickListener. The language row opens an
 * XPopup bottom list built from a string-array resource.
 */
package walkie.talkie.talk

import android.content.Intent
import android.os.Bundle
import android.util.AndroidException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.databinding.ItemThemeBinding
import walkie.talkie.talk.databinding.SettingsActivityBinding
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.viewmodels.BillingViewModel
import walkie.talkie.talk.views.WrapLinearLayoutManager
import java.util.Locale

class SettingsActivity : BaseActivity<SettingsActivityBinding>() {
    /**
     * Holds the theme index stored when the screen opened; onDestroy compares it with the index
     * stored at close.
     */
    var currentTheme = DEFAULT_INDEX
    var pendingTheme = DEFAULT_INDEX


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.apply {
            val passBackLayoutManager =
                WrapLinearLayoutManager(this@SettingsActivity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            themeList.layoutManager = passBackLayoutManager
            themeList.swapAdapter(ThemeAdapter(), true)
            currentTheme = LocalPreferences.getThemeIndex()
            // Scrolls the strip so the saved theme's color is in view.
            themeList.smoothScrollToPosition(currentTheme)
            toolbar.setNavigationOnClickListener(SettingsCloseListener(this@SettingsActivity))
            lanSettingsItem.setOnClickListener { onOpenLanSettings(it) }
            // optionItem opened an OptionSheet, a class that exists nowhere; the row has no handler.
            pushSettingsItem.setOnClickListener { onOpenPushSettings(it) }
        }

        // Observes purchases from the billing view model, with this activity as the lifecycle
        // owner.
        val vm = ViewModelProvider(this).get(BillingViewModel::class.java)
        vm.purchases.observe(this, SettingsListObserver(this))

        // With no stored language, English is used. displayLanguage renders the code in the device
        // locale, e.g. "en" shows as "English" on an English device.
        val language = LocalPreferences.getLanguage() ?: Locale.ENGLISH.language
        binding.languageText.text = Locale(language).displayLanguage
        val version = getVersion()
        binding.versionText.text = getString(R.string.app_version, version)
        binding.versionText.setOnClickListener {
        }
    }

    /**
     * Returns an empty string when the package lookup throws or versionName is null.
     */
    private fun getVersion(): String {
        return try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: AndroidException) {
            ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs the new index only when it differs from the one read in onCreate, so leaving
        // without a change logs nothing.
        if (currentTheme != LocalPreferences.getThemeIndex()) {
            EventTracker.logEvent("theme_change", LocalPreferences.getThemeIndex().toString())
        }
    }

    fun onOpenLanSettings(view: View?) {
        val language = Locale.getDefault().language
        val languages = resources.getStringArray(R.array.languages)
        val languageList = ArrayList(languages.asList())
        // The device language is offered first when none of the listed ones matches it
        if (!languageList.any { language.uppercase().contains(it.uppercase()) }) {
            // For example, with entries en and de and device language fr, the list becomes fr, en,
            // de.
            languageList.add(0, language)
        }
        // This is -1 when the stored language is null or not in the list, and that value is passed
        // as the preselected position.
        val index = languageList.indexOf(LocalPreferences.getLanguage())
        languageList.toList().let {
            LocalPreferences.getLanguage()
            it.toString()
        }
        val displayedLanguages =
            languageList.map { langCode -> Locale(langCode).displayLanguage }.toTypedArray()
        // The callback saves the chosen code and updates the label. position can index
        // languageList because displayedLanguages was mapped from it in the same order.
        XPopup.Builder(this)
            .asBottomList(
                getString(R.string.language),
                displayedLanguages,
                null,
                index
            ) { position, text ->
                LocalPreferences.setLanguage(languageList[position])
                binding.languageText.text = text
            }
            .show()
    }

    fun onOpenPushSettings(view: View?) {
        startActivity(Intent(this, PushSettingsActivity::class.java))
    }

    inner class ThemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The item count comes from this color array, so each position is both a color and a theme
         * index.
         */
        val colors: IntArray =
            this@SettingsActivity.resources.getIntArray(R.array.colors_color)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder {
            return ThemeHolder(
                ItemThemeBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ThemeHolder).binding.colorImage.setColorFilter(
                colors[position]
            )
            // The stored index is read on every bind, so a rebind after a click shows the new
            // selection. The selected row's check is fully opaque and the others are at half
            // alpha.
            val selectedTheme = LocalPreferences.getThemeIndex()
            holder.binding.checkImage.alpha = if (position == selectedTheme) 1.0f else 0.5f
            holder.itemView.setOnClickListener(
                ThemeColorClickListener(
                    position, this@SettingsActivity, this
                )
            )
        }

        override fun getItemCount(): Int {
            return colors.size
        }
    }

    inner class ThemeHolder(val binding: ItemThemeBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createBinding() = SettingsActivityBinding.inflate(layoutInflater)
    override fun getBackgroundView(): View = binding.backgroundView
}
