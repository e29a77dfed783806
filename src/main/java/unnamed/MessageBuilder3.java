/*
 * Accumulates the fields of a Message, either parsed from a protobuf stream or merged from other
 * Message instances, and then produces a Message from them. Bits in flags record which fields have
 * been set and whether items is this builder's own mutable copy. buildPartial renumbers those bits
 * into the Message's own flag bits, and mergeFromPartial reads them back. Once both sides hold a
 * kind value, the two are merged through KindBuilder instead of one replacing the other.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder3 extends BuilderSource {
   /**
    * Bit 1 marks returnsMode as set, bit 2 marks items as this builder's own mutable list, bit 4
    * marks kind as set, and bit 8 marks delivery as set.
    */
   public int flags;
   public ReturnsMode returnsMode;
   public List items;
   public ItemKind kind;
   public DeliveryMode delivery;

   public MessageBuilder3() {
      this.returnsMode = ReturnsMode.RETURNS_CONSTANT;
      this.items = Collections.emptyList();
      this.kind = ItemKind.defaultInstance;
      this.delivery = DeliveryMode.AT_MOST_ONCE;
   }

   @Override
   public final AbstractPlan mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidMessageException {
      Message partial = null;

      Message parsed;
      try {
         Parser parser = Message.parser;
         parsed = (Message)parser.parsePartialFrom(input, registry);
      } catch (InvalidMessageException e) {
         // The message read up to the failure is remembered here so that the finally block merges
         // it into this builder before the exception leaves.
         parsed = (Message)e.unfinished;
         partial = parsed;
         throw e;
      } finally {
         // keep whatever was read before the failure
         if (partial != null) {
            this.mergeFromPartial(partial);
         }

      }

      this.mergeFromPartial(parsed);
      return this;
   }

   @Override
   public final NestedEntry build() {
      Message result = this.buildPartial();
      if (result.isInitialized()) {
         return result;
      } else {
         throw new HttpErrorException();
      }
   }

   public final Message buildPartial() {
      Message result = new Message(this);
      int bits = this.flags & 1;
      int resultFlags = 0;
      if (bits == 1) {
         resultFlags = 0 | 1;
      }

      result.returnsMode = this.returnsMode;
      // The list is handed to the result, so it is frozen and bit 2 is cleared; the next merge
      // that appends must then copy it instead of changing the built message.
      if ((this.flags & 2) == 2) {
         this.items = Collections.unmodifiableList(this.items);
         this.flags &= -3;
      }

      result.items = this.items;
      bits = resultFlags;
      // Builder bits 4 and 8 become message bits 2 and 4, so builder flags 13 (1|4|8) give result
      // flags 7 (1|2|4).
      if ((this.flags & 4) == 4) {
         bits = resultFlags | 2;
      }

      result.kind = this.kind;
      resultFlags = bits;
      if ((this.flags & 8) == 8) {
         resultFlags = bits | 4;
      }

      result.delivery = this.delivery;
      result.flags = resultFlags;
      return result;
   }

   @Override
   public final Object clone() {
      MessageBuilder3 copy = new MessageBuilder3();
      // Going through buildPartial also freezes this builder's items list, and the copy adopts
      // that list by reference, so both builders share it until either one appends.
      copy.mergeFromPartial(this.buildPartial());
      return copy;
   }

   @Override
   public final BuilderSource mergeFrom(GeneratedMessageBase other) {
      this.mergeFromPartial((Message)other);
      return this;
   }

   public final void mergeFromPartial(Message message) {
      if (message == Message.defaultInstance) {
         return;
      }

      boolean hasField;
      if ((message.flags & 1) == 1) {
         hasField = true;
      } else {
         hasField = false;
      }

      if (hasField) {
         ReturnsMode otherReturnsMode = message.returnsMode;
         this.flags |= 1;
         this.returnsMode = otherReturnsMode;
      }

      List currentItems;
      if (!message.items.isEmpty()) {
         currentItems = this.items;
         // An empty list here is replaced by the incoming one by reference, with bit 2 cleared so
         // that any later append copies it first.
         if (currentItems.isEmpty()) {
            this.items = message.items;
            this.flags &= -3;
         } else {
            // copy into a mutable list before appending
            if ((this.flags & 2) != 2) {
               ArrayList mutableItems = new ArrayList(this.items);
               this.items = (List)mutableItems;
               this.flags |= 2;
            }

            currentItems = this.items;
            currentItems.addAll(message.items);
         }
      }

      boolean hasKind;
      if ((message.flags & 2) == 2) {
         hasKind = true;
      } else {
         hasKind = false;
      }

      if (hasKind) {
         ItemKind otherKind = message.kind;
         // Replaces kind when this builder has none or holds the default; otherwise the existing
         // and incoming kinds are merged in that order into a new value.
         if ((this.flags & 4) != 4 || this.kind == ItemKind.defaultInstance) {
            this.kind = otherKind;
         } else {
            KindBuilder kindBuilder = new KindBuilder();
            kindBuilder.mergeFromPartial(this.kind);
            kindBuilder.mergeFromPartial(otherKind);
            this.kind = kindBuilder.buildPartial();
         }

         this.flags |= 4;
      }

      if ((message.flags & 4) == 4) {
         hasField = true;
      } else {
         hasField = false;
      }

      if (hasField) {
         DeliveryMode otherDelivery = message.delivery;
         this.flags |= 8;
         this.delivery = otherDelivery;
      }

      this.unknownFields = this.unknownFields.merge(message.unknownFields);
   }
}
