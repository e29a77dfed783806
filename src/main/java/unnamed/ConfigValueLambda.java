/*
 * Zero-argument Kotlin function that returns a configuration string from its CaptchaDialogOwner,
 * with funcType choosing the source. invoke calls fetchConfigValue in every branch, so funcType
 * alone decides the result.
 */
package unnamed;

import com.api.core.backend.repositories.app_data.models.CommonConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigValueLambda extends Lambda implements Function0 {
   public final int funcType;
   public final CaptchaDialogOwner owner;

   @Override
   public final Object invoke() {
      String result;
      switch(this.funcType) {
      case 0:
         result = this.fetchConfigValue();
         break;
      default:
         result = this.fetchConfigValue();
      }

      return result;
   }

   public final String fetchConfigValue() {
      String result;
      CommonConfig config;
      CommonConfig loaded;
      switch(this.funcType) {
      case 0:
         // Type 0 reads the current config state; until a CommonConfig is loaded the state is null
         // and null is returned instead of a site key.
         loaded = (CommonConfig)this.owner.configRepository.configState.getValue();
         if (loaded != null) {
            config = loaded;
            result = config.getCaptchaSiteKey();
         } else {
            result = null;
         }
         break;
      default:
         // Any funcType other than 0, e.g. 1, loads the value from the owner's configSource.
         result = this.owner.configSource.load();
      }

      return result;
   }

   public ConfigValueLambda(CaptchaDialogOwner owner, int funcType) {
      // Arity 0 matches Function0.
      super(0);
      this.funcType = funcType;
      this.owner = owner;
   }
}
