package unnamed

 class ActivityOnBackPressedProvider {

    var onBackPressed: (() -> Unit)? = null

     lateinit var defaultOnBackPressed: () -> Unit

    fun handleOnBackPressed() {
       onBackPressed?.invoke() ?: defaultOnBackPressed()
    }
}
