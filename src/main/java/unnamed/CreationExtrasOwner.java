/*
 * Interface with one method that returns androidx CreationExtras used by default when creating
 * ViewModels.
 */
package unnamed;
import androidx.lifecycle.viewmodel.CreationExtras;

public interface CreationExtrasOwner {
    CreationExtras getDefaultViewModelCreationExtras();
}
