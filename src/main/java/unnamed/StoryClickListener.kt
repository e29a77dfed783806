package unnamed

/** What a story's action button does (implemented by the stories screen's view model). */
interface StoryClickListener {
    /** The story's action: starts the wizard of the module the story presents. */
    fun startModuleWizard()
}
