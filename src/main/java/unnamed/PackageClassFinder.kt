/*
 * Returns the first non-null result from the resolvers of ClassPackageFragment parts found for the
 * class id, or null otherwise.
 */
package unnamed

class PackageClassFinder(val packageFragmentProvider: FragmentProvider) : Resolver2 {

    override fun resolve(classId: WKdHwiyytX24LVWuc): ResolvedClass? {
        for (part in ChannelFactory.packageFragments(packageFragmentProvider, classId.ee8ZkHwjf3cAqQ())) {
            if (part !is ClassPackageFragment) {
                continue
            }
            part.classResolver.resolve(classId)?.let { return it }
        }
        return null
    }
}
