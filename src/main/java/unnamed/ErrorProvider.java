/*
 * Zero-argument lambda that produces an authentication error value, chosen by the integer id given
 * at construction. invoke routes each id to one of two helpers, or builds a too-many-requests
 * value itself for id 4. Each helper switches on the same id again to pick its message. Ids
 * outside 0 to 5 fall through to the default branch of getErrorDialog, which gives the
 * expiration-invalid message.
 */
package unnamed;

import com.api.core.backend.repositories.app_data.models.CommonConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorProvider extends Lambda implements Function0 {
   // Selects which error this lambda produces
   public final int $id$;
   public final AuthErrorDialogHandler this$0;

   public ErrorProvider(AuthErrorDialogHandler handler, int id) {
      super(0);
      this.$id$ = id;
      this.this$0 = handler;
   }

   @Override
   public final Object invoke() {
      switch (this.$id$) {
         case 0:
            return this.getErrorDialog();
         case 1:
            return this.getSmsError();
         case 2:
            return this.getSmsError();
         case 3:
            return this.getErrorDialog();
         case 4:
            // Id 4 is the only case that returns a FunctionCallWrapper instead of a dialog model,
            // built from three string resources and three null arguments.
            return new FunctionCallWrapper(StringResources.error_too_many_requests, StringResources.error_starting_robot_description_text, StringResources.darken_alert_dialog_ok, null, null, null);
         case 5:
            return this.getErrorDialog();
         default:
            return this.getErrorDialog();
      }
   }

   public final DialogModel getErrorDialog() {
      int message;
      AuthErrorDialogHandler handler = this.this$0;
      switch (this.$id$) {
         case 0:
            return new ActionDialogModel(StringResources.connection_error_title_text, null);
         case 3:
            message = StringResources.login_failed_description;
            return new ActionDialogModel(message, null);
         case 5:
            // Id 5 reads the current config value, and a null config counts as VPN off.
            CommonConfig config = handler.appDataRepository.getConfigState().getValue();
            boolean vpnEnabled = false;
            if (config != null) {
               boolean isVpn = config.isVpn();
               vpnEnabled = true;
               if (!isVpn) {
                  vpnEnabled = false;
               }
            }

            DialogModel error;
            // Only when the config reports VPN does id 5 yield a dialog with a registration
            // action. Otherwise it returns NoError.NONE, so callers get a no-error value rather
            // than null.
            if (vpnEnabled) {
               error = new ActionDialogModel(new RegistrationAction(handler.registrationCallback), 23);
            } else {
               error = NoError.NONE;
            }

            return error;
         default:
            message = StringResources.error_expiration_invalid;
            return new ActionDialogModel(message, null);
      }
   }

   public final ActionDialogModel getSmsError() {
      // Only id 1 gets the SMS login-failure message, and id 2, the other caller, gets the
      // incorrect-code message.
      switch (this.$id$) {
         case 1:
            return new ActionDialogModel(StringResources.login_failed_sms_description, null);
         default:
            return new ActionDialogModel(StringResources.error_incorrect_code_entered, null);
      }
   }
}
