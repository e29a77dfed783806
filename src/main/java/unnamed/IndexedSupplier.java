/*
 * Zero-argument lambda whose result depends on an index fixed at construction; the static
 * constants are shared instances for the indices in use. invoke switches on that index and returns
 * null, a logger, Unit, a config, a Gson type adapter, a long or a Boolean. Indices 24 and 25 both
 * go through createErrorAdapter, which switches on the same index again to pick the response
 * class. Cases 1, 23, 24 and 25 build a new object on every call, so callers never share those
 * results.
 */
package unnamed;

import com.api.core.backend.domain.models.resultModels.HttpErrorResponse;
import com.api.core.backend.domain.models.resultModels.StringCodeHttpErrorResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IndexedSupplier extends Lambda implements Function0 {
    public static final IndexedSupplier SUPPLIER_0 = new IndexedSupplier(0);
    public static final IndexedSupplier SUPPLIER_1 = new IndexedSupplier(1);
    public static final IndexedSupplier SUPPLIER_2 = new IndexedSupplier(2);
    public static final IndexedSupplier SUPPLIER_3 = new IndexedSupplier(3);
    public static final IndexedSupplier SUPPLIER_4 = new IndexedSupplier(4);
    public static final IndexedSupplier SUPPLIER_5 = new IndexedSupplier(5);
    public static final IndexedSupplier SUPPLIER_6 = new IndexedSupplier(6);
    public static final IndexedSupplier SUPPLIER_7 = new IndexedSupplier(7);
    public static final IndexedSupplier SUPPLIER_8 = new IndexedSupplier(8);
    public static final IndexedSupplier SUPPLIER_9 = new IndexedSupplier(9);
    public static final IndexedSupplier SUPPLIER_10 = new IndexedSupplier(10);
    public static final IndexedSupplier SUPPLIER_12 = new IndexedSupplier(12);
    public static final IndexedSupplier SUPPLIER_13 = new IndexedSupplier(13);
    public static final IndexedSupplier SUPPLIER_14 = new IndexedSupplier(14);
    public static final IndexedSupplier SUPPLIER_15 = new IndexedSupplier(15);
    public static final IndexedSupplier SUPPLIER_16 = new IndexedSupplier(16);
    public static final IndexedSupplier SUPPLIER_17 = new IndexedSupplier(17);
    public static final IndexedSupplier SUPPLIER_18 = new IndexedSupplier(18);
    public static final IndexedSupplier SUPPLIER_19 = new IndexedSupplier(19);
    public static final IndexedSupplier SUPPLIER_20 = new IndexedSupplier(20);
    public static final IndexedSupplier SUPPLIER_21 = new IndexedSupplier(21);
    public static final IndexedSupplier SUPPLIER_23 = new IndexedSupplier(23);
    public static final IndexedSupplier SUPPLIER_24 = new IndexedSupplier(24);
    public static final IndexedSupplier SUPPLIER_25 = new IndexedSupplier(25);
    public static final IndexedSupplier SUPPLIER_26 = new IndexedSupplier(26);
    public static final IndexedSupplier SUPPLIER_27 = new IndexedSupplier(27);
    public static final IndexedSupplier SUPPLIER_28 = new IndexedSupplier(28);
    public static final IndexedSupplier SUPPLIER_29 = new IndexedSupplier(29);
    /**
     * Selects the branch in both invoke and createErrorAdapter and stays fixed after construction.
     */
    public final int index;

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // Index 0 yields null, so whoever calls SUPPLIER_0 must accept a null result.
                return null;
            case 1:
                return new AndroidLogger();
            // Indices 2 to 21 here, like any index the switch does not name, such as 11, all
            // produce Unit.INSTANCE.
            case 2: return Unit.INSTANCE;
            case 3: return Unit.INSTANCE;
            case 4: return Unit.INSTANCE;
            case 5: return Unit.INSTANCE;
            case 6: return Unit.INSTANCE;
            case 7: return Unit.INSTANCE;
            case 8: return Unit.INSTANCE;
            case 9: return Unit.INSTANCE;
            case 10: return Unit.INSTANCE;
            case 12: return Unit.INSTANCE;
            case 13: return Unit.INSTANCE;
            case 14: return Unit.INSTANCE;
            case 15: return Unit.INSTANCE;
            case 16: return Unit.INSTANCE;
            case 17: return Unit.INSTANCE;
            case 18: return Unit.INSTANCE;
            case 19: return Unit.INSTANCE;
            case 20: return Unit.INSTANCE;
            case 21: return Unit.INSTANCE;
            case 23:
                // A new IntFlagConfig holding 300 and true is built on each call.
                return new IntFlagConfig(300, true);
            case 24:
                // 24 and 25 share the helper, which tells them apart by index: 24 gets the
                // HttpErrorResponse adapter and 25 the StringCodeHttpErrorResponse one.
                return createErrorAdapter();
            case 25:
                return createErrorAdapter();
            case 26:
                return -1L;
            // The inner switch tests index again: inside case 27 it always matches 27 and gives
            // FALSE, while inside case 28 it falls to default and gives TRUE.
            case 27: {
                Boolean b;
                switch (index) {
                    case 27:
                        b = Boolean.FALSE;
                        break;
                    default:
                        b = Boolean.TRUE;
                        break;
                }
                return b;
            }
            case 28: {
                Boolean b;
                switch (index) {
                    case 27:
                        b = Boolean.FALSE;
                        break;
                    default:
                        b = Boolean.TRUE;
                        break;
                }
                return b;
            }
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a fresh Gson and asks it for one error response class's adapter; index 24 picks
     * HttpErrorResponse and every other index, including 25 and any direct caller, gets
     * StringCodeHttpErrorResponse. A new Gson per call means no adapter cache carries over between
     * calls.
     */
    public final TypeAdapter createErrorAdapter() {
        switch (index) {
            case 24:
                return new Gson().getAdapter(TypeToken.get(HttpErrorResponse.class));
            default:
                return new Gson().getAdapter(TypeToken.get(StringCodeHttpErrorResponse.class));
        }
    }

    public IndexedSupplier(int index) {
        // Arity 0 tells the Lambda base this is a no-argument function.
        super(0);
        this.index = index;
    }
}
