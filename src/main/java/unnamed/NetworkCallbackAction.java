/*
 * A zero-argument callback that, when invoked, hands its receiver an ACTIVE or INACTIVE value
 * chosen by the opcode fixed at construction. invoke always delegates to dispatch and returns
 * Unit, so only dispatch's switch decides what is sent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkCallbackAction extends Lambda implements Function0 {
    public final int opcode;
    public final OnboardingRequest receiver;

    @Override
    public final Object invoke() {
        // Every branch does the same thing, so the opcode matters only inside dispatch.
        switch (this.opcode) {
            case 0:
                dispatch();
                return Unit.INSTANCE;
            case 1:
                dispatch();
                return Unit.INSTANCE;
            default:
                dispatch();
                return Unit.INSTANCE;
        }
    }

    // Passes ACTIVE to the receiver for opcode 0 and INACTIVE otherwise.
    public final void dispatch() {
        ComparatorHolder active = ComparatorHolder.ACTIVE;
        ComparatorHolder inactive = ComparatorHolder.INACTIVE;
        switch (this.opcode) {
            case 0:
                // The receiver is stored as OnboardingRequest but used as Receiver; a receiver
                // that is not a Receiver throws ClassCastException here.
                Receiver target = (Receiver) this.receiver;
                target.accept(active);
                return;
            case 1:
                ((Receiver) this.receiver).accept(inactive);
                return;
            default:
                ((Receiver) this.receiver).accept(inactive);
                return;
        }
    }

    public NetworkCallbackAction(OnboardingRequest receiver, int opcode) {
        // Arity 0 matches Function0; opcode 1 and any other value both give INACTIVE, so opcode 5,
        // for example, sends INACTIVE.
        super(0);
        this.opcode = opcode;
        this.receiver = receiver;
    }
}
