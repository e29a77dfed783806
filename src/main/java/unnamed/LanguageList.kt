package unnamed

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * The languages the app can be shown in, and the one it is shown in now.
 *
 * Each language carries its own texts for the language screen (its name, the screen's title and
 * buttons in that language), since the screen lists every language in its own words. The base
 * holds the languages; [getSupportedEvents] (SupportedEventsProvider) gives the order the screen
 * lists them in. The current language is the app's locale (the one the language screen sets with
 * AppCompatDelegate.setApplicationLocales, else the device's) when the app offers it, else
 * English ([default]).
 */
abstract class LanguageList {

    @JvmField
    val firstLanguage = language("English", "US", "en", "Choose your language", "You can change it later in Settings", "Next", "Confirm")

    @JvmField
    val secondLanguage = language("Español", "ES", "es", "Elige tu idioma", "Puedes cambiarlo más tarde en Ajustes", "Siguiente", "Confirmar")

    @JvmField
    val thirdLanguage = language("Português", "BR", "pt", "Escolha seu idioma", "Você pode alterá-lo depois em Configurações", "Próximo", "Confirmar")

    @JvmField
    val fourthLanguage = language("Русский", "RU", "ru", "Выберите язык", "Его можно изменить позже в настройках", "Далее", "Подтвердить")

    @JvmField
    val fifthLanguage = language("Türkçe", "TR", "tr", "Dilinizi seçin", "Daha sonra Ayarlar'dan değiştirebilirsiniz", "İleri", "Onayla")

    @JvmField
    val sixthLanguage = language("Bahasa Indonesia", "ID", "id", "Pilih bahasa Anda", "Anda dapat mengubahnya nanti di Pengaturan", "Berikutnya", "Konfirmasi")

    @JvmField
    val seventhLanguage = language("中文", "CN", "zh", "选择您的语言", "您可以稍后在设置中更改", "下一步", "确认")

    @JvmField
    val eighthLanguage = language("ไทย", "TH", "th", "เลือกภาษาของคุณ", "คุณสามารถเปลี่ยนได้ภายหลังในการตั้งค่า", "ถัดไป", "ยืนยัน")

    @JvmField
    val ninthLanguage = language("Tiếng Việt", "VN", "vi", "Chọn ngôn ngữ của bạn", "Bạn có thể thay đổi sau trong Cài đặt", "Tiếp theo", "Xác nhận")

    @JvmField
    val tenthLanguage = language("العربية", "AE", "ar", "اختر لغتك", "يمكنك تغييرها لاحقًا من الإعدادات", "التالي", "تأكيد")

    @JvmField
    val eleventhLanguage = language("हिन्दी", "IN", "hi", "अपनी भाषा चुनें", "आप इसे बाद में सेटिंग्स में बदल सकते हैं", "आगे", "पुष्टि करें")

    /** The languages the app offers, in the order the language screen lists them. */
    abstract fun getSupportedEvents(): ArrayList<LanguageModel>

    /** The languages the app offers (as [getSupportedEvents] orders them). */
    val languages: List<LanguageModel> by lazy { getSupportedEvents() }

    /** The language used where the app's locale is not one the app offers. */
    val default: LanguageModel get() = firstLanguage

    /** [default], as the language lookup (PageLookupLambda) asks for it. */
    fun defaultLanguage(): LanguageModel = default

    /**
     * The language the app is shown in: the app's locale (the device's unless one was set for the
     * app) when the app offers it, else [default]. Not marked selected.
     */
    fun current(): LanguageModel {
        val appLocales = AppCompatDelegate.getApplicationLocales()
        val locale = if (appLocales.isEmpty) Locale.getDefault() else appLocales[0] ?: Locale.getDefault()
        // toLanguageTag gives the current ISO codes where Android's Locale keeps old ones ("in" for
        // Indonesian).
        val code = locale.toLanguageTag().substringBefore('-').lowercase(Locale.ROOT)
        return languages.firstOrNull { it.languageTwoLettersLanguageCode == code } ?: default
    }

    /** The language the app is shown in ([current]). */
    fun currentLanguage(): LanguageModel = current()

    /** The language the app is shown in ([current]). */
    fun getCurrentLanguage(): LanguageModel = current()

    /** The language the user chose for the app, that is, the one it is shown in ([current]). */
    fun selected(): LanguageModel = current()

    /** The language screen's list: every language, the current one marked selected. */
    fun getLanguageList(): List<LanguageModel> {
        val currentCode = current().languageTwoLettersLanguageCode
        return languages.map { it.copy(languageSelected = it.languageTwoLettersLanguageCode == currentCode) }
    }

    private fun language(
        name: String,
        regionCode: String,
        languageCode: String,
        title: String,
        subTitle: String,
        next: String,
        confirm: String,
    ) = LanguageModel(name, regionCode, languageCode, title, subTitle, next, confirm, 0, false)
}

/** The language list under the name the config loader, the deposit screen and the social sign-in take. */
typealias LanguageListCommon = LanguageList

/** The language list under the name the web pages' controller (BaseWebController) takes it by. */
typealias LanguageListStorage = LanguageList
