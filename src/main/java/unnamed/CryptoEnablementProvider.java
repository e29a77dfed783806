package unnamed;

import com.api.core.backend.repositories.app_data.models.CommonConfig;

/**
 * Whether crypto assets and currencies are offered under the given app config (null while none
 * has loaded: then they are not).
 */
public interface CryptoEnablementProvider {

    boolean isCryptoEnabled(CommonConfig config);

    /** {@link #isCryptoEnabled} under the name the registration's currency list calls. */
    default boolean isEnabled(CommonConfig config) {
        return isCryptoEnabled(config);
    }
}
