/*
 * Dialog model built from raw title, icon and message resource ids, an optional positive button
 * id, a negative button label and a confirm callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FunctionCallWrapper extends DialogModel {
    public FunctionCallWrapper(final int titleRawResId, final int iconRawResId, final int msgRawResId, final Integer positiveBtnResId, final String negativeBtn, final Function0 onConfirm) {
        super(PreferenceKeys.create(new AlertButtonsDialogLambda(titleRawResId, iconRawResId, msgRawResId, positiveBtnResId, negativeBtn, onConfirm)));
    }
}
