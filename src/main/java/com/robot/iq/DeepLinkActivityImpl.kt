package com.robot.iq

import unnamed.DeepLinkActivity

/** The manifest's deep-link entry: passes the link on to MainActivityImpl and finishes. */
class DeepLinkActivityImpl : DeepLinkActivity()
