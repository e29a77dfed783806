/*
 * Builds one of three protobuf-style message types, selected by kind: 0 builds a SimpleMessage, 1
 * a ListMessage, and any other value a PayloadMessage. Data arrives through mergeFromMessage or
 * parsePartialFrom, and both funnel into the kind-specific mergeFrom. The three shared fields,
 * presenceBits, container and cachedValue, have bit meanings that differ per kind. build and clone
 * go through buildSimple, buildList or buildPayload. These hand the current list to the new
 * message as a read-only view, so a later merge copies the list before appending to it.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VariantMessage extends BuilderSource {


    @Override
    public final BuilderSource mergeFromMessage(GeneratedMessageBase message) {
        // The cast follows kind, so passing a message of another type than this builder's kind
        // throws ClassCastException.
        switch (kind) {
            case 0: mergeFrom((SimpleMessage) message); break;
            case 1:  mergeFrom((ListMessage) message); break;
            default:  mergeFrom((PayloadMessage) message); break;
        }
        return this;
    }

    // 0: builds a SimpleMessage, 1: a ListMessage, anything else: a PayloadMessage
    public final int kind;
    /**
     * The bit meanings depend on kind. For kind 0, bit 1 means cachedValue is set and bit 2 means
     * container is a mutable list this builder owns. For kind 1 the two bits are swapped. For the
     * payload kind, bit 1 means the value is set and bit 2 means the payload is set.
     */
    public int presenceBits;
    // a List for kinds 0 and 1, a Payload otherwise
    public Object container = Collections.emptyList();
    /**
     * The starting value when no value has been merged. It is still copied into built messages,
     * whose own bit then says it is absent.
     */
    public int cachedValue = -1;


    public VariantMessage(int kind) {
        int i = kind;
        this.kind = i;
        // Kind 1 returns early and keeps the field initializer's empty list. Kind 2 needs a
        // Payload instead, because the payload methods cast container to Payload.
        switch (kind) {
            case 1:
                return;
            case 2:
                container = Payload.EMPTY;
                return;
            default: container = Collections.emptyList();
        }
    }


    @Override
    public final Object clone() {
        switch (this.kind) {
            // clone rebuilds a message without the isInitialized check and merges it into a fresh
            // builder of the same kind.
            case 0: {
                VariantMessage copy = new VariantMessage(0);
                copy.mergeFrom(buildSimple());
                return copy;
            }
            case 1: {
                VariantMessage copy = new VariantMessage(1);
                copy.mergeFrom(buildList());
                return copy;
            }
            default: {
                VariantMessage copy = new VariantMessage(2);
                copy.mergeFrom(buildPayload());
                return copy;
            }
        }
    }

    public final void mergeFrom(SimpleMessage message) {

        // Merging the default instance is a no-op.
        if (message == SimpleMessage.DEFAULT_INSTANCE) { return; }
        int i;
        if ((message.bits & 1) == 1) {
            int i2 = message.cachedValue;
            i = this.presenceBits;
            this.presenceBits = i | 1;
            i = i2;
            this.cachedValue = i;
        }

        // If the builder's list is empty, it shares the message's list and clears the ownership
        // bit. Example: merge [a], and the list is shared. Then merge [b]: bit 2 is clear, so [a]
        // is copied into an ArrayList, the bit is set, and the result is [a, b], while the first
        // message's list stays untouched.
        if (!message.container.isEmpty()) {
            if (((List) container).isEmpty()) {
                container = message.container;
                this.presenceBits &= -3;
            } else {
                // copy the shared list before appending to it
                if ((this.presenceBits & 2) != 2) {
                    container = new ArrayList((List) this.container);
                    this.presenceBits |= 2;
                }
                ((List) this.container).addAll(message.container);
            }
        }
        // Unknown fields are merged last, after the known fields.
        unknownFields = unknownFields.merge(message.unknownFields);
    }

    public final void mergeFrom(ListMessage message) {
        if (message == ListMessage.DEFAULT_INSTANCE) {
            return;
        }

        int i;

        // Same list rules as the SimpleMessage merge, except that ownership is bit 1 here.
        if (!message.container.isEmpty()) {
            if (((List) this.container).isEmpty()) {
                container = message.container;
                presenceBits &= -2;
            } else {
                // copy the shared list before appending to it
                if ((this.presenceBits & 1) != 1) {
                    container = new ArrayList((List) this.container);
                    presenceBits |= 1;
                }
                ((List) this.container).addAll(message.container);
            }
        }
        // For this kind, bit 2 records that cachedValue was set.
        if ((message.bits & 1) != 1) {
            i = 0;
        } else {
            i = 1;
        }
        if (i != 0) {
            int i2 = message.cachedValue;
            i = this.presenceBits;
            presenceBits = i | 2;
            cachedValue = i2;
        }
        unknownFields = unknownFields.merge(message.unknownFields);
        return;
    }

    public final void mergeFrom(PayloadMessage message) {
        if (message == PayloadMessage.DEFAULT_INSTANCE) {
            return;
        }
        int i;

        if ((message.bits & 1) != 1) {
            i = 0;
        } else {
            i = 1;
        }
        if (i != 0) {
            i = message.cachedValue;
            int i2 = this.presenceBits;
            this.presenceBits = i2 | 1;
            cachedValue = i;
        }
        // When a payload is already set and is not EMPTY, the new one is combined with it through
        // PayloadBuilder, with the current payload added first and the incoming one second.
        // Otherwise the incoming payload replaces the current one.
        if ((message.bits & 2) == 2) {
            Payload value = message.payload;
            Payload current;
            // append to an already set, non-empty payload
            if ((this.presenceBits & 2) == 2 && (current = (Payload) this.container) != Payload.EMPTY) {

                PayloadBuilder builder = new PayloadBuilder();
                builder.add(current);
                builder.add(value);
                container = builder.build();
            } else {
                container = value;
            }

            presenceBits |= 2;
        }
        unknownFields = unknownFields.merge(message.unknownFields);
    }




    @Override
    public final AbstractPlan parsePartialFrom(CodedInputStream input, QveC7KyQj8ahDFcFBo8WOB86SQX registry) throws InvalidMessageException {
        SimpleMessage parsedMessage;
        ListMessage parsedMessage1;
        PayloadMessage parsedPayload;
        SimpleMessage simpleMessage = null;
        ListMessage listMessage = null;
        PayloadMessage payloadMessage = null;


        // on failure, whatever was read before the error is still merged
        switch (this.kind) {

                case 0 :
                    try {
                        try {
                            parsedMessage = (SimpleMessage) SimpleMessage.PARSER.parsePartialFrom(input, registry);
                        } catch (InvalidMessageException e) {
                            simpleMessage = (SimpleMessage) e.unfinishedMessage;
                            throw e;
                        }
                    } catch (Throwable th) {
                        // Only an InvalidMessageException sets simpleMessage. Other errors, or one
                        // carrying no unfinished message, are rethrown without merging anything.
                        if (simpleMessage != null) {
                            mergeFrom(simpleMessage);
                        }
                        throw th;
                    }
                    mergeFrom(parsedMessage);
                    return this;

                case 1:
                    try {
                        try {
                            parsedMessage1 = (ListMessage) ListMessage.PARSER.parsePartialFrom(input, registry);
                        } catch (InvalidMessageException e) {
                            listMessage = (ListMessage) e.unfinishedMessage;
                            throw e;
                        }
                    } catch (Throwable th) {
                        if (listMessage != null) {
                            mergeFrom(listMessage);
                        }
                        throw th;
                    }
                    mergeFrom(parsedMessage1);
                    return this;

                default:
                    try {
                        try {
                            parsedPayload = (PayloadMessage) PayloadMessage.PARSER.parsePartialFrom(input, registry);
                        } catch (InvalidMessageException e) {
                            payloadMessage = (PayloadMessage) e.unfinishedMessage;
                            throw e;
                        }
                    } catch (Throwable th) {
                        if (payloadMessage != null) {
                            mergeFrom(payloadMessage);
                        }
                        throw th;
                    }
                    mergeFrom(parsedPayload);
                    return this;
        }
    }




    @Override
    public final NestedEntry build() {
        switch (this.kind){
            case 0:
                SimpleMessage simpleMessage = buildSimple();
                if (!simpleMessage.isInitialized()) {
                    throw new HttpErrorException();
                }
                return simpleMessage;

            case 1:
                ListMessage listMessage = buildList();
                if (!listMessage.isInitialized()) {
                    throw new HttpErrorException();
                }
                return listMessage;

            default:
                PayloadMessage payloadMessage = buildPayload();
                if (!payloadMessage.isInitialized()) {
                    throw new HttpErrorException();
                }
                return payloadMessage;

        }


    }

    public final SimpleMessage buildSimple() {
        SimpleMessage result = new SimpleMessage(this);
        int bits = this.presenceBits;
        int bits2 = 0;
        // Builder bit 1 maps directly to the message's bit 1.
        if ((bits & 1) == 1) {
            bits2 = 1;
        } else {
            bits2 = 0;
        }

        result.cachedValue = this.cachedValue;
        // An owned list is wrapped as unmodifiable and the ownership bit is cleared. The message
        // and the builder then share a read-only view, and the builder's next append copies it
        // first instead of changing the built message.
        int integers = bits & 2;
        if (integers == 2) {
            this.container = Collections.unmodifiableList((List) this.container);
            this.presenceBits &= -3;
        }
        result.container = (List) this.container;
        result.bits = bits2;
        return result;
    }

    public final ListMessage buildList() {
        ListMessage result = new ListMessage(this);
        int bits = this.presenceBits;
        int b = 1;
        // The message's bit 1 comes from builder bit 2, because bit 1 in this kind means list
        // ownership.
        if ((bits & 2) != 2) {
            b = 0;
        }
        if ((bits & 1) == 1) {
            this.container = Collections.unmodifiableList((List) this.container);
            this.presenceBits &= -2;
        }
        result.container = (List) this.container;
        result.cachedValue = this.cachedValue;
        result.bits = b;
        return result;
    }

    public final PayloadMessage buildPayload() {
        PayloadMessage result = new PayloadMessage(this);
        int bits = this.presenceBits;
        int b = 0;
        // Both presence bits carry over unchanged: bit 1 for the value and bit 2 for the payload.
        // The payload itself is passed through without any freezing step.
        if ((bits & 1) == 1) {
            b = 1;
        }
        result.cachedValue = this.cachedValue;
        int integers = bits & 2;
        if (integers == 2) {
            b |= 2;
        }
        result.payload = (Payload) this.container;
        result.bits = b;
        return result;
    }




}
