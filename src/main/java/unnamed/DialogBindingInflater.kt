/*
 * Exposes DialogDefaultBinding's inflate as a singleton three-argument function object.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

object DialogBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, DialogDefaultBinding> by DialogDefaultBinding::inflate
