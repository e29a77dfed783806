package unnamed;

/**
 * Supplies the default extras passed when creating a view model.
 */
public interface CreationExtrasOwner {
    CreationExtras getDefaultViewModelCreationExtras();
}
