package unnamed

import android.view.View

class  DialogClickListener3(val host : BetResultDialog,
                            val mode : Int
) : View.OnClickListener {
  // mode 0 starts a coroutine bound to the view lifecycle, any other mode dismisses the dialog
  override fun onClick(v: View?) {
    when(mode){
      // The coroutine is tied to the view lifecycle, so it is cancelled when the dialog's view is
      // destroyed.
      0-> host.viewLifecycleOwner.gGyEQjd9XSsgFUDc().Vs4u0fR2LYS { ChartErrorLoadingCoroutine(host) }
      else-> host.dismiss()
    }
  }
}
