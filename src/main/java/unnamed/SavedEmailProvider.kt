package unnamed

/** The e-mail address entered on one auth screen, kept for the next one (e.g. login to register). */
class SavedEmailProvider {
    @Volatile
    var email: String? = null
}
