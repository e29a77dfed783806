/*
 * Exposes TutorialsPartBinding::inflate as a singleton function object by delegating invocation to
 * that method reference.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

object TutorialsPartBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> TutorialsPartBinding by TutorialsPartBinding::inflate
