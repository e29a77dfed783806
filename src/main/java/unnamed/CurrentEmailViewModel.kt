/*
 * Validates an email field, reporting CURRENT_EMAIL instead of running the inherited checks when
 * the input equals the current user's email.
 */
package unnamed


class CurrentEmailViewModel(
   private val appData: AppDataRepository,
   validator: InputValidator,
) : FieldValidation(validator){

   override fun getDefaultResult(): EmailStatus =
      if(appData.currentUser.value?.email == input) EmailStatus.CURRENT_EMAIL else EmailStatus.DEFAULT


   override fun checkInput(): ValidationResult {
         // A missing user or email gives null here, so this matches only a null input.
         if(appData.currentUser.value?.email == input){
            return NotValidFieldState(EmailStatus.CURRENT_EMAIL)
         }
         return super.checkInput()
      }
}
