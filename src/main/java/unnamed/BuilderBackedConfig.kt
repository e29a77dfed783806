/*
 * Passes a builder's app data, language use case and user repository to BuilderBacked.
 */
package unnamed

class BuilderBackedConfig(
    builder: SuspendLabelDispatcherBuilder
) : BuilderBacked(builder.appData, builder.languageUseCase, builder.userRepositoryApi)
