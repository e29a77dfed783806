package unnamed

data class DialogsProperty(
  @field:JsonName("type") val type: String,
) : BaseProperty()
