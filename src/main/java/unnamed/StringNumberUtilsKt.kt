package unnamed

// True when the agent id parses to a negative number; an unparsable id counts as zero.
inline val AgentInfo.realNumber: Boolean
    get() {
        val id = agentId

        // For example "-5" gives true and "7" gives false, while "abc" gives false.
        try {
            val number = id.toLong()
            return number < 0L
        } catch (e: NumberFormatException) {
            return false
        }
    }
