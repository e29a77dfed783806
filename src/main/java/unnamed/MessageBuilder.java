/*
 * Builder for two message types read from a CodedInputStream: kind 0 assembles DataMessage and any
 * other kind SecondDataMessage. bitField tracks which of two ints are set, bit 1 for pending and
 * bit 2 for value, matching a message's firstValue and secondValue. Merges copy only fields the
 * source marks present and append its unknown fields; builds copy both ints and turn bitField into
 * presence bits.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class MessageBuilder extends BuilderSource {
   /**
    * Picks the message type for every kind-switched method; fixed at construction.
    */
   public final int kind;
   /**
    * Bit 1 means pending is set, bit 2 means value is set; no method here ever clears a bit.
    */
   public int bitField;
   public int value;
   public int pending;

   public MessageBuilder(int kind) {
      super();
      this.kind = kind;
   }

   /**
    * Each field present in message overwrites the builder's copy and sets its bit; absent fields
    * leave the builder untouched. Merging the default instance does nothing, not even to unknown
    * fields.
    */
   public final void mergeFromFirst(DataMessage message) {
      if (message != DataMessage.DEFAULT_INSTANCE) {
         boolean hasField = false;
         if ((message.presenceBits & 1) == 1) {
            hasField = true;
         }

         int fieldValue;
         if (hasField) {
            fieldValue = message.firstValue;
            this.bitField |= 1;
            this.pending = fieldValue;
         }

         hasField = false;
         if ((message.presenceBits & 2) == 2) {
            hasField = true;
         }

         if (hasField) {
            fieldValue = message.secondValue;
            this.bitField |= 2;
            this.value = fieldValue;
         }

         // Unknown fields accumulate: each merge appends the source's after those already held.
         this.unknownFields = this.unknownFields.concat(message.unknownFields);
      }
   }

   /**
    * Same field mapping as mergeFromFirst, for SecondDataMessage.
    */
   public final void mergeFromSecond(SecondDataMessage message) {
      if (message != SecondDataMessage.DEFAULT_INSTANCE) {
         boolean hasField = false;
         if ((message.presenceBits & 1) == 1) {
            hasField = true;
         }

         int fieldValue;
         if (hasField) {
            fieldValue = message.firstValue;
            this.bitField |= 1;
            this.pending = fieldValue;
         }

         hasField = false;
         if ((message.presenceBits & 2) == 2) {
            hasField = true;
         }

         if (hasField) {
            fieldValue = message.secondValue;
            this.bitField |= 2;
            this.value = fieldValue;
         }

         this.unknownFields = this.unknownFields.concat(message.unknownFields);
      }
   }

   /**
    * Builds without an initialization check: both ints are copied even if unset, and presence
    * takes only bits 1 and 2. Example: bitField 2 gives presence 0 | 2 = 2, so firstValue holds
    * pending but is flagged absent.
    */
   public final DataMessage buildPartialFirst() {
      DataMessage message = new DataMessage(this);
      int bits = this.bitField;
      int presence = 1;
      if ((bits & 1) != 1) {
         presence = 0;
      }

      message.firstValue = this.pending;
      if ((bits & 2) == 2) {
         presence |= 2;
      }

      message.secondValue = this.value;
      message.presenceBits = presence;
      return message;
   }

   public final SecondDataMessage buildPartialSecond() {
      SecondDataMessage message = new SecondDataMessage(this);
      int bits = this.bitField;
      int presence = 1;
      if ((bits & 1) != 1) {
         presence = 0;
      }

      message.firstValue = this.pending;
      if ((bits & 2) == 2) {
         presence |= 2;
      }

      message.secondValue = this.value;
      message.presenceBits = presence;
      return message;
   }

   /**
    * Parses one message of the kind's type and merges it. On InvalidMessageException the partial
    * message it carries is merged before rethrowing, so fields read before the failure stay in the
    * builder; other throwables merge nothing.
    */
   @Override
   public final AbstractPlan mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidMessageException {
      switch (this.kind) {
         case 0: {
            DataMessage unfinished = null;
            DataMessage parsed;
            try {
               try {
                  parsed = (DataMessage)DataMessage.PARSER.parsePartialFrom(input, extensionRegistry);
               } catch (InvalidMessageException e) {
                  // Captured here so the outer handler can merge it; it stays null for any other
                  // exception.
                  unfinished = (DataMessage)e.unfinishedMessage;
                  throw e;
               }
            } catch (Throwable t) {
               // keep whatever was read before the failure
               if (unfinished != null) {
                  this.mergeFromFirst(unfinished);
               }
               throw t;
            }
            this.mergeFromFirst(parsed);
            return this;
         }
         default: {
            SecondDataMessage unfinished = null;
            SecondDataMessage parsed;
            try {
               try {
                  parsed = (SecondDataMessage)SecondDataMessage.PARSER.parsePartialFrom(input, extensionRegistry);
               } catch (InvalidMessageException e) {
                  unfinished = (SecondDataMessage)e.unfinishedMessage;
                  throw e;
               }
            } catch (Throwable t) {
               // keep whatever was read before the failure
               if (unfinished != null) {
                  this.mergeFromSecond(unfinished);
               }
               throw t;
            }
            this.mergeFromSecond(parsed);
            return this;
         }
      }
   }

   /**
    * The caller must pass a message of the type that kind selects, because it is cast to that
    * type.
    */
   @Override
   public final BuilderSource mergeFromMessage(GeneratedMessageBase message) {
      BuilderSource result;
      switch (this.kind) {
         case 0:
            this.mergeFromFirst((DataMessage)message);
            result = this;
            break;
         default:
            this.mergeFromSecond((SecondDataMessage)message);
            result = this;
      }

      return result;
   }

   /**
    * Copies via a partial build into a new builder; any non-zero kind becomes 1, which takes the
    * same branch. Only fields marked present carry over; unset ints fall back to the new builder's
    * defaults.
    */
   @Override
   public final Object clone() {
      switch (this.kind) {
         case 0: {
            MessageBuilder copy = new MessageBuilder(0);
            copy.mergeFromFirst(this.buildPartialFirst());
            return copy;
         }
         default: {
            MessageBuilder copy = new MessageBuilder(1);
            copy.mergeFromSecond(this.buildPartialSecond());
            return copy;
         }
      }
   }

   /**
    * Throws HttpErrorException when isInitialized rejects the partial result.
    */
   @Override
   public final Message build() {
      switch (this.kind) {
         case 0:
            DataMessage first = this.buildPartialFirst();
            if (!first.isInitialized()) {
               throw new HttpErrorException();
            }

            return first;
         default:
            SecondDataMessage second = this.buildPartialSecond();
            if (!second.isInitialized()) {
               throw new HttpErrorException();
            }

            return second;
      }
   }
}
