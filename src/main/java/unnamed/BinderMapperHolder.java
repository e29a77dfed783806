/*
 * Holds one shared data-binding mapper, created when this class is first initialized.
 */
package unnamed;

import androidx.databinding.DataBinderMapperImpl;

public abstract class BinderMapperHolder {

   public static final DataBinderMapperImpl binderMapper = new DataBinderMapperImpl();
}
