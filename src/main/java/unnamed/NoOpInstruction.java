/*
 * Serializable instruction base whose toString gives the runtime class name followed by "(NOP)".
 */
package unnamed;

import java.io.Serializable;

public abstract class NoOpInstruction implements Instruction, Serializable {
    @Override
    public final String toString() {
        return getClass().getName().concat("(NOP)");
    }
}
