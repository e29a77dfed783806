/*
 * Extends the base media view model with its current entry mapped through EntryMapper.
 */
package unnamed

class AgentMediaViewModel2(agentRepository: AgentRepository, mediaRepository: ContentSource) :
    BaseMediaViewModel(agentRepository, mediaRepository) {

    val mappedEntries = map(_entry, EntryMapper::invoke)

}
