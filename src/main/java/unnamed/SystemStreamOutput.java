package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An OutputStream that forwards every write and flush to System.out when mode is 0, and to
 * System.err for any other mode. It keeps no buffer of its own, and because close is not
 * overridden, closing it leaves both system streams open.
 */
public final class SystemStreamOutput extends OutputStream {
    /**
     * Set once at construction. Each method reads it on every call, so one instance always targets
     * the same stream.
     */
    public final int mode;

    public SystemStreamOutput(int i) {
        this.mode = i;
    }

    @Override
    public final void write(int i) {
        int i2 = this.mode;
        switch (i2) {
            case 0:
                System.out.write(i);
                return;
            default:
                System.err.write(i);
                return;
        }
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        int i = this.mode;
        switch (i) {
            case 0:
                System.out.write(bArr);
                return;
            default:
                System.err.write(bArr);
                return;
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        int i3 = this.mode;
        switch (i3) {
            case 0:
                System.out.write(bArr, i, i2);
                return;
            default:
                System.err.write(bArr, i, i2);
                return;
        }
    }

    @Override
    public final void flush() {
        int i = this.mode;
        switch (i) {
            case 0:
                System.out.flush();
                return;
            default:
                System.err.flush();
                return;
        }
    }
}
