package unnamed

/**
 * What a dialog's dismissal is reported to (DismissHandler's callback): the presenter or the
 * screen callbacks that own the dialog.
 */
interface DismissCallback
