package unnamed

import android.content.res.Resources

/** The styleable attributes custom views read (R's, under the name the views import). */
typealias StyleableIds = R.styleable

/** The app's common dimensions. */
typealias CommonDimenRes = R.dimen

/** The robot investment screen's text styles. */
typealias RobotInvestmentStyles = R.style

/** The platform's long animation duration in milliseconds (image cross-fades use it). */
fun Resources.getLongAnimDuration(): Int = getInteger(android.R.integer.config_longAnimTime)
