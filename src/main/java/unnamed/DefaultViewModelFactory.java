/*
 * ViewModel factory whose extras-taking create defers to ViewModelFactoryDefaults, while the
 * class-only create ignores the requested class and always returns a new EmptyViewModel.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(Class modelClass, CreationExtras2 extras) {
        return ViewModelFactoryDefaults.createViewModel(this, modelClass, extras);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        return new EmptyViewModel();
    }
}
