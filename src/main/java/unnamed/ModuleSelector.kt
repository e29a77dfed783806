/*
 * A function that reads the service list from a module's service entry, keeps only the
 * ModuleService items and returns whatever Elements.pickOne yields from them; one shared instance
 * is held in INSTANCE.
 */
package unnamed


class ModuleSelector : LambdaBase(1), Function1<AppModule, ModuleService?> {

    override fun invoke(module: AppModule): ModuleService? {
        val serviceEntry = module.lookup(ModuleKeys.SERVICE_LIST) as ServiceEntry
        val services = DelegateAccess.getValue(serviceEntry.servicesDelegate, ServiceEntry.properties[0]) as List<*>

        val list = ArrayList<Any?>()
        for (item in services) {
            if (item is ModuleService) {
                list.add(item)
            }
        }
        return Elements.pickOne(list) as ModuleService?
    }

    companion object {
        @JvmField
        val INSTANCE: ModuleSelector = ModuleSelector()
    }
}
