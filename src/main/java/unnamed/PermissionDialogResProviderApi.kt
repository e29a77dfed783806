package unnamed

/**
 * The resources of the dialog a web page's view model shows about the permission the page needs
 * (the verification page's camera). The permission pages' base keeps it for that dialog; no page
 * reads anything from it yet, so it holds nothing.
 */
class PermissionDialogResProviderApi
