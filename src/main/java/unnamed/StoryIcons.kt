package unnamed

/** The marks of the robot tutorial's feature rows (StoryFeature), as the app's resources give them. */
object StoryIcons {
    @JvmField val story_feature_icon_1 = R.drawable.story_feature_icon_1
    @JvmField val story_feature_icon_2 = R.drawable.story_feature_icon_2
    @JvmField val story_feature_icon_3 = R.drawable.story_feature_icon_3
    @JvmField val story_feature_icon_4 = R.drawable.story_feature_icon_4
}
