package unnamed

/** Tells the registration screens whether the form has to be cleared when they are shown again. */
interface ShouldCleanProvider
