package unnamed

data class FirebaseProperty(
    @JsonName("name")
    val name: String?,
    @JsonName("value")
    val value: String
)
