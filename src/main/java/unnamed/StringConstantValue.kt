package unnamed

class StringConstantValue(value: String) : ConstantValueBase<String>(value) {
    override fun getType(module: DescriptorModule): AbstractEquatableModel = module.builtIns.stringType

    /**
     * Wraps the value in double quotes, so abc prints as "abc".
     */
    override fun toString(): String = "\"$value\""
}
