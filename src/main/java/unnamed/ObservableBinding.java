/*
 * Bridges LiveData changes either to a result callback or to a data-binding field. The first
 * constructor sets modes 0 to 2 and stores a Function1 target plus the LiveData that the handlers
 * write into. In those modes onChanged sends each Result to dispatch, which routes it through a
 * ResultDispatcher. The second constructor sets mode 3 and wraps the binder in a WeakListener. It
 * keeps the lifecycle owner only as a WeakReference, so what target and referenceOrData hold
 * depends on mode.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;

import androidx.lifecycle.LiveData;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;

public final class ObservableBinding implements BindingSource, ChangeListener {
   // 0-2: callback over a LiveData of results; 3: data binding field listener
   public final int mode;
   /**
    * Holds the LiveData in modes 0 to 2 and a WeakReference to the LifecycleOwner in mode 3. The
    * casts elsewhere assume the matching mode.
    */
   public Object referenceOrData;
   public final Object target;

   public ObservableBinding(Function1 target, LiveData data, int mode) {
      super();
      this.mode = mode;
      this.target = target;
      this.referenceOrData = data;
   }

   public final void dispatch(Result result) {
      Object target = this.target;
      switch (this.mode) {
         case 0:
            // Loading goes to the callback through CallbackAdapter tag 0. Success and
            // error-message results go to handlers built over the stored LiveData.
            ResultDispatcher.Companion.of(result)
                  .onLoading(new CallbackAdapter(0, (Function1)target))
                  .onSuccess(new LiveDataFunctionA((LiveData)this.referenceOrData, this, 0))
                  .onErrorMessage(new LiveDataFunctionA((LiveData)this.referenceOrData, this, 1))
                  .dispatch();
            break;
         case 1: {
            ResultDispatcher.Companion companion = ResultDispatcher.Companion;
            // The callback receives this dispatcher before it runs, so any handlers it attaches
            // fire only at the final dispatch, after the second dispatcher has fed the LiveData.
            ResultDispatcher dispatcher = companion.of(result);
            ((Function1)target).invoke(dispatcher);
            companion.of(result)
                  .onSuccess(new LiveDataFunctionB((LiveData)this.referenceOrData, this, 0))
                  .onErrorMessage(new LiveDataFunctionB((LiveData)this.referenceOrData, this, 1))
                  .dispatch();
            dispatcher.dispatch();
            break;
         }
         default:
            ResultDispatcher.Companion.of(result)
                  .onLoading(new CallbackAdapter(1, (Function1)target))
                  .onSuccess(new LiveDataObserverFunction((LiveData)this.referenceOrData, this, 0))
                  .onErrorMessage(new LiveDataObserverFunction((LiveData)this.referenceOrData, this, 1))
                  .dispatch();
            break;
      }
   }

   @Override
   public final void bindSource(Object dataSource) {
      LiveData source = (LiveData)dataSource;
      source.gKremRyzRwfxajsbuZtsuP(this);
   }

   @Override
   public final void setSourceListener(LifecycleOwner listener) {
      Reference reference = (WeakReference)this.referenceOrData;
      // Re-registration happens only while the listener's LiveData is set. If the old owner is
      // still alive, gKremRyzRwfxajsbuZtsuP is called first, and then the new owner is passed to
      // wBSkSKJNdwB9sc2gh9ycUXpbNGNg.
      LifecycleOwner previousListener = reference == null ? null : (LifecycleOwner)reference.get();
      LiveData value = (LiveData)((WeakListener)this.target).value;
      if (value != null) {
         if (previousListener != null) {
            value.gKremRyzRwfxajsbuZtsuP(this);
         }

         if (listener != null) {
            value.wBSkSKJNdwB9sc2gh9ycUXpbNGNg(listener, this);
         }
      }

      // A null listener leaves the previous weak reference in place.
      if (listener != null) {
         this.referenceOrData = new WeakReference<>(listener);
      }
   }

   @Override
   public final void collectInto(MediatorLiveData source) {
      Reference reference = (WeakReference)this.referenceOrData;
      LifecycleOwner listener;
      if (reference == null) {
         listener = null;
      } else {
         listener = (LifecycleOwner)reference.get();
      }
      // Observation is skipped when no owner was ever set or the owner has been collected.
      if (listener != null) {
         source.observe(listener, this);
      }
   }

   @Override
   public final void onChanged(Object newValue) {
      switch (this.mode) {
         case 0:
            this.dispatch((Result)newValue);
            return;
         case 1:
            this.dispatch((Result)newValue);
            return;
         case 2:
            this.dispatch((Result)newValue);
            return;
         default: {
            WeakListener binding = (WeakListener)this.target;
            androidx.databinding.BfFwtwZHT3luCnJBF85iVAqvAtoin binder = (androidx.databinding.BfFwtwZHT3luCnJBF85iVAqvAtoin)binding.get();
            // Once the binder has been collected, the listener unregisters itself and nothing else
            // runs.
            if (binder == null) {
               binding.unregister();
            }

            if (binder != null) {
               Object value = binding.value;
               if (!binder.S9K2iLGXNmAxvRUCsxDJRYJN5J8L && binder.FvUObvpS7y0xvNaNmXp(binding.localFieldId, 0, value)) {
                  binder.nRfzMOEHwTyNEIaYApZIxIqdOtE();
               }
            }
            return;
         }
      }
   }

   public ObservableBinding(androidx.databinding.BfFwtwZHT3luCnJBF85iVAqvAtoin binder, int localFieldId, ReferenceQueue queue) {
      super();
      this.mode = 3;
      this.referenceOrData = null;
      this.target = new WeakListener(binder, localFieldId, this, queue);
   }
}
