package unnamed

// Suspend block that loads the value stored under [key] from the holder's data source.
fun fetchFromDataSource(holder: RepositoryHolder, key: String) = suspend {
    // Each invocation of the returned block performs a new fetch.
    holder.repository.dataSource.fetch(key)
}
