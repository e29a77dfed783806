package unnamed

/** The application as the activities reach it (MainActivity.getAppApi()); com.robot.iq.AppImpl is it. */
interface AppApi
