/*
 * Accumulates one list-valued protobuf message whose kind is fixed by valueCase: 0 is ValueList, 1
 * is BooleanList, 2 is ObjectList and any other value is SharedStringList. Input comes from
 * mergeFromMessage, from mergeFrom parsing a CodedInputStream with the kind's PARSER, or from the
 * typed merge methods directly. A merge borrows the incoming list while this one is empty and
 * copies it before appending. The buildPartial methods freeze an owned copy and share it with the
 * new message, and build and clone rely on them.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NestedEntryBuilder extends BuilderSource {
   /**
    * Every switch below dispatches on this value, while the constructor's own switch only
    * special-cases 2 and 3.
    */
   public final int valueCase;
   /**
    * May be shared with a merged-in or built message, so it is only appended to while bit 0 of
    * bitField is set.
    */
   public List values;
   /**
    * Bit 0 set means values is this builder's own mutable copy; it is cleared when the list is
    * borrowed or frozen.
    */
   public int bitField;

   public NestedEntryBuilder(final int valueCase) {
      // Cases without an arm, such as 0 and 1, keep this empty list, while case 3 gets a lazy
      // string list, which the shared-string methods cast values to.
      this.values = Collections.emptyList();
      this.valueCase = valueCase;
      switch (valueCase) {
         case 2:
            this.values = Collections.emptyList();
            break;
         case 3:
            this.values = LazyStringArrayList.EMPTY;
            break;
      }
   }

   /**
    * Merging the default instance returns at once, and its unknown fields are skipped too. An
    * empty list adopts other's list by reference with bit 0 cleared; otherwise the first append
    * copies into an ArrayList and sets bit 0. Example: own [a], other [b, c] and bit 0 clear give
    * a new ArrayList [a, b, c] with bit 0 set, and other's list stays [b, c].
    */
   public final void mergeListFrom(final ObjectList other) {
      if (other == ObjectList.DEFAULT_INSTANCE) {
         return;
      }
      if (!other.values.isEmpty()) {
         if (this.values.isEmpty()) {
            this.values = other.values;
            this.bitField &= ~1;
         } else {
            // Copies once, so lists shared with messages or other builders are never changed.
            if ((this.bitField & 1) != 1) {
               this.values = new ArrayList(this.values);
               this.bitField |= 1;
            }
            this.values.addAll(other.values);
         }
      }
      this.unknownFields = this.unknownFields.copyOf(other.unknownFields);
   }

   /**
    * Same rules as mergeListFrom, applied to ValueList (case 0).
    */
   public final void mergeSetFrom(final ValueList other) {
      if (other == ValueList.DEFAULT_INSTANCE) {
         return;
      }
      if (!other.values.isEmpty()) {
         if (this.values.isEmpty()) {
            this.values = other.values;
            this.bitField &= ~1;
         } else {
            if ((this.bitField & 1) != 1) {
               this.values = new ArrayList(this.values);
               this.bitField |= 1;
            }
            this.values.addAll(other.values);
         }
      }
      this.unknownFields = this.unknownFields.copyOf(other.unknownFields);
   }

   /**
    * Same rules, applied to BooleanList (case 1).
    */
   public final void mergeBooleanFrom(final BooleanList other) {
      if (other == BooleanList.DEFAULT_INSTANCE) {
         return;
      }
      if (!other.values.isEmpty()) {
         if (this.values.isEmpty()) {
            this.values = other.values;
            this.bitField &= ~1;
         } else {
            if ((this.bitField & 1) != 1) {
               this.values = new ArrayList(this.values);
               this.bitField |= 1;
            }
            this.values.addAll(other.values);
         }
      }
      this.unknownFields = this.unknownFields.copyOf(other.unknownFields);
   }

   /**
    * Same rules, but the private copy is a LazyStringArrayList, which keeps the type that
    * buildPartialShared freezes with makeImmutable.
    */
   public final void mergeSharedListFrom(final SharedStringList other) {
      if (other == SharedStringList.DEFAULT_INSTANCE) {
         return;
      }
      if (!other.values.isEmpty()) {
         if (((LazyStringList)this.values).isEmpty()) {
            this.values = other.values;
            this.bitField &= ~1;
         } else {
            if ((this.bitField & 1) != 1) {
               this.values = new LazyStringArrayList((LazyStringList)this.values);
               this.bitField |= 1;
            }
            ((LazyStringList)this.values).addAll(other.values);
         }
      }
      this.unknownFields = this.unknownFields.copyOf(other.unknownFields);
   }

   /**
    * There is no isInitialized check here. An owned copy is wrapped as unmodifiable and bit 0 is
    * cleared, so the message and the builder share one list and the next merge copies it before
    * appending.
    */
   public final ValueList buildPartialUnmodifiable() {
      final ValueList result = new ValueList(this);
      if ((bitField & 1) == 1) {
         values = Collections.unmodifiableList(values);
         bitField &= ~1;
      }
      result.values = values;
      return result;
   }

   /**
    * Same freezing step, applied to BooleanList.
    */
   public final BooleanList buildPartialBooleans() {
      final BooleanList result = new BooleanList(this);
      if ((bitField & 1) == 1) {
         values = Collections.unmodifiableList(values);
         bitField &= ~1;
      }
      result.values = values;
      return result;
   }

   /**
    * Same step, applied to ObjectList.
    */
   public final ObjectList buildPartialUnmodifiableList() {
      final ObjectList result = new ObjectList(this);
      if ((bitField & 1) == 1) {
         values = Collections.unmodifiableList(values);
         bitField &= ~1;
      }
      result.values = values;
      return result;
   }

   /**
    * The lazy-string variant freezes with makeImmutable instead of a wrapper.
    */
   public final SharedStringList buildPartialShared() {
      final SharedStringList result = new SharedStringList(this);
      if ((bitField & 1) == 1) {
         values = ((LazyStringList)values).makeImmutable();
         bitField &= ~1;
      }
      result.values = (LazyStringList)values;
      return result;
   }

   /**
    * Parses one message of the kind valueCase selects and merges it. On InvalidMessageException,
    * the partly read message from unfinishedMessage is merged in finally before the exception
    * propagates, so values read before the failure are kept.
    */
   @Override
   public final AbstractPlan mergeFrom(final CodedInputStream input, final ExtensionRegistryLite registry) throws InvalidMessageException {
      switch (this.valueCase) {
         case 0:
            ValueList unfinishedSet = null;
            try {
               final ValueList parsed = (ValueList)ValueList.PARSER.parsePartialFrom(input, registry);
               this.mergeSetFrom(parsed);
               return this;
            } catch (final InvalidMessageException e) {
               unfinishedSet = (ValueList)e.unfinishedMessage;
               throw e;
            } finally {
               // Stays null on success, so a parsed message is merged only once.
               if (unfinishedSet != null) {
                  this.mergeSetFrom(unfinishedSet);
               }
            }
         case 1:
            BooleanList unfinishedBooleans = null;
            try {
               final BooleanList parsed = (BooleanList)BooleanList.PARSER.parsePartialFrom(input, registry);
               this.mergeBooleanFrom(parsed);
               return this;
            } catch (final InvalidMessageException e) {
               unfinishedBooleans = (BooleanList)e.unfinishedMessage;
               throw e;
            } finally {
               if (unfinishedBooleans != null) {
                  this.mergeBooleanFrom(unfinishedBooleans);
               }
            }
         case 2:
            ObjectList unfinishedList = null;

            try {
               final ObjectList parsed = (ObjectList)ObjectList.PARSER.parsePartialFrom(input, registry);
               this.mergeListFrom(parsed);
               return this;
            } catch (final InvalidMessageException e) {
               unfinishedList = (ObjectList)e.unfinishedMessage;
               throw e;
            } finally {
               if (unfinishedList != null) {
                  this.mergeListFrom(unfinishedList);
               }
            }
         default:
            SharedStringList unfinishedShared = null;
            try {
               final SharedStringList parsed = (SharedStringList)SharedStringList.PARSER.parsePartialFrom(input, registry);
               this.mergeSharedListFrom(parsed);
               return this;
            } catch (final InvalidMessageException e) {
               unfinishedShared = (SharedStringList)e.unfinishedMessage;
               throw e;
            } finally {
               if (unfinishedShared != null) {
                  this.mergeSharedListFrom(unfinishedShared);
               }
            }
      }
   }

   /**
    * Copies through a partial build: the source's list is frozen and borrowed by the copy with bit
    * 0 clear, so either side copies it before its next append. Any case other than 0, 1 or 2
    * yields a case-3 builder.
    */
   @Override
   public final Object clone() {
      switch (this.valueCase) {
         case 0:
            NestedEntryBuilder setCopy = new NestedEntryBuilder(0);
            setCopy.mergeSetFrom(this.buildPartialUnmodifiable());
            return setCopy;
         case 1:
            NestedEntryBuilder booleanCopy = new NestedEntryBuilder(1);
            booleanCopy.mergeBooleanFrom(this.buildPartialBooleans());
            return booleanCopy;
         case 2:
            NestedEntryBuilder listCopy = new NestedEntryBuilder(2);
            listCopy.mergeListFrom(this.buildPartialUnmodifiableList());
            return listCopy;
         default:
            NestedEntryBuilder sharedCopy = new NestedEntryBuilder(3);
            sharedCopy.mergeSharedListFrom(this.buildPartialShared());
            return sharedCopy;
      }
   }

   /**
    * Freezes the list as buildPartial does, then throws HttpErrorException if the result is not
    * initialized; the freeze has happened either way.
    */
   @Override
   public final NestedEntry build() {
      switch (this.valueCase) {
         case 0:
            final ValueList valueList = buildPartialUnmodifiable();
            if (!valueList.isInitialized()) {
               throw new HttpErrorException();
            }
            return valueList;
         case 1:
            final BooleanList booleanList = buildPartialBooleans();
            if (!booleanList.isInitialized()) {
               throw new HttpErrorException();
            }
            return booleanList;
         case 2:
            final ObjectList objectList = buildPartialUnmodifiableList();
            if (!objectList.isInitialized()) {
               throw new HttpErrorException();
            }
            return objectList;
         default:
            final SharedStringList sharedList = buildPartialShared();
            if (!sharedList.isInitialized()) {
               throw new HttpErrorException();
            }
            return sharedList;
      }
   }

   /**
    * The cast for the current valueCase throws ClassCastException if message is of another kind.
    */
   @Override
   public final BuilderSource mergeFromMessage(final GeneratedMessageBase message) {
      switch (valueCase) {
         case 0:
            this.mergeSetFrom((ValueList)message);
            return this;
         case 1:
            this.mergeBooleanFrom((BooleanList)message);
            return this;
         case 2:
            this.mergeListFrom((ObjectList)message);
            return this;
         default:
            this.mergeSharedListFrom((SharedStringList)message);
            return this;
      }
   }
}
